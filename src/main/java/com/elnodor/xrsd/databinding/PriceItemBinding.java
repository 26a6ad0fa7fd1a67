/*
 * Puts one String, the price text, on the CheckBox of price_item through BindingUtils.bindText.
 * setPriceText stores the text, sets bit 0x1 and schedules a rebind; invalidateAll sets bit 0x2.
 * executeBindings writes the text when either bit is set. Nothing is observed and no layouts are
 * included.
 */
package com.elnodor.xrsd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.elnodor.xrsd.R;
import com.elnodor.xrsd.util.BindingUtils;

public class PriceItemBinding extends ViewDataBinding {

    /**
     * Both are null because the two views are found only by their binding tags.
     */
    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    public final CheckBox priceCheckBox;
    private final LinearLayout priceRoot;

    private String priceText;
    private long mDirtyFlags = -1L;

    public PriceItemBinding(DataBindingComponent bindingComponent, View root) {
        // There are zero observable slots, since the only value is a plain String.
        super(bindingComponent, root, 0);
        // Slot 0 is the root layout and slot 1 is the check box; both have their binding tags
        // cleared.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.priceCheckBox = (CheckBox) bindings[1];
        this.priceCheckBox.setTag(null);
        this.priceRoot = (LinearLayout) bindings[0];
        this.priceRoot.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit, and it matches the same 0x3 mask as a price change.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll or setPriceText until the next pass clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 32 is the price text. Other ids return false and leave state alone.
            case 32:
                setPriceText((String) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x1 is set before notifyPropertyChanged and requestRebind() run.
     */
    public void setPriceText(String priceText) {
        this.priceText = priceText;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    public String getPriceText() {
        return priceText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is ever registered, so no field change is handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears under the lock, so a setPriceText call during this pass leaves 0x1
            // set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String priceText = this.priceText;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so the
        // check box gets the current text, which is still null if no price was set.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingUtils.bindText(this.priceCheckBox, priceText);
        }
    }
    public static PriceItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PriceItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (PriceItemBinding)DataBindingUtil.inflate(inflater, R.layout.price_item, root, attachToRoot, bindingComponent);
    }
    public static PriceItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PriceItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the tag and binds.
        return bind(inflater.inflate(R.layout.price_item, null, false), bindingComponent);
    }
    public static PriceItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PriceItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/price_item_0".equals(view.getTag())) {
            // Only a root tagged for price_item is accepted; anything else throws.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PriceItemBinding(bindingComponent, view);
    }
}
