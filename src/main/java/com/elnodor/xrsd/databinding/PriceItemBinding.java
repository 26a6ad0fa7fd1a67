package com.elnodor.xrsd.databinding;

import android.databinding.d;
import android.databinding.e;
import android.databinding.p;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.elnodor.xrsd.R;
import com.elnodor.xrsd.util.BindingUtils;

/**
 * Binds priceText to the checkbox label in price_item. There are no includes and no views looked
 * up by id, so the slot array holds only the root and the checkbox.
 */
public class PriceItemBinding extends p {

    private static final b sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    public final CheckBox priceCheckBox;
    private final LinearLayout priceRoot;

    private String priceText;
    private long mDirtyFlags = -1L;

    public PriceItemBinding(d bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = a(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.priceCheckBox = (CheckBox) bindings[1];
        this.priceCheckBox.setTag(null);
        this.priceRoot = (LinearLayout) bindings[0];
        this.priceRoot.setTag(null);

        a(root);
        e();
    }

    @Override
    public void e() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        i();
    }

    @Override
    public boolean f() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean a(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 32:
                setPriceText((String) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x1 is set before notifyPropertyChanged and i() run.
     */
    public void setPriceText(String priceText) {
        this.priceText = priceText;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.i();
    }

    public String getPriceText() {
        return priceText;
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void d() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String priceText = this.priceText;

        if ((dirtyFlags & 0x3L) != 0) {
            BindingUtils.bindText(this.priceCheckBox, priceText);
        }
    }
    public static PriceItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, e.a());
    }
    public static PriceItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, d bindingComponent) {
        return (PriceItemBinding)e.a(inflater, R.layout.price_item, root, attachToRoot, bindingComponent);
    }
    public static PriceItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, e.a());
    }
    public static PriceItemBinding inflate(LayoutInflater inflater, d bindingComponent) {
        return bind(inflater.inflate(R.layout.price_item, null, false), bindingComponent);
    }
    public static PriceItemBinding bind(View view) {
        return bind(view, e.a());
    }
    public static PriceItemBinding bind(View view, d bindingComponent) {
        // Precondition: the view's tag must be exactly "layout/price_item_0", or this throws.
        if (!"layout/price_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PriceItemBinding(bindingComponent, view);
    }
}
