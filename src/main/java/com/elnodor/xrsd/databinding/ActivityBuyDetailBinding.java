/*
 * Keeps the buy-detail layout in step with two values: text goes to the payRadio button, and price
 * goes to priceText through BindingUtils.setMoney. Each setter stores its value, sets one dirty
 * bit and requests a rebind. executeBindings later takes and clears all bits under the lock and
 * updates only the views whose bit, or the all-values bit, is set. The static map gives the views
 * found only by id fixed slots in the array that mapBindings fills.
 */
package com.elnodor.xrsd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.elnodor.xrsd.R;
import com.elnodor.xrsd.util.BindingUtils;

/**
 * Binding for R.layout.activity_buy_detail: the consumption records list with the chosen month
 * (text, shown on the month toggle) and the total of the loaded records (price).
 */
public class ActivityBuyDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views found only by id get slots 3 to 5, after the root (0) and the two bound views (1
        // and 2), so all six slots are filled.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.buy_detail_block, 3);
        sViewsWithIds.put(R.id.buy_detail_tips, 4);
        sViewsWithIds.put(R.id.buy_detail_list, 5);
    }
    // views
    public final android.widget.LinearLayout blockMsgLayout;
    public final android.support.v7.widget.RecyclerView buyDetailList;
    public final android.widget.RadioButton payRadio;
    private final android.widget.TextView priceText;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView tipsText;
    // variables
    private String mText;
    /**
     * Stored unboxed; setVariable unboxes the Double it is given, so passing a null price that way
     * throws.
     */
    private double mPrice;
    // values
    private long mDirtyFlags = -1L;

    public ActivityBuyDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills a 6-slot array of views from the layout, using the bound views' tags for slots 0
        // to 2 and the id map for slots 3 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.blockMsgLayout = (android.widget.LinearLayout) bindings[3];
        this.buyDetailList = (android.support.v7.widget.RecyclerView) bindings[5];
        this.payRadio = (android.widget.RadioButton) bindings[1];
        // Clears the tag used for mapping; setRootTag below then marks the root so this binding
        // can be found from it.
        this.payRadio.setTag(null);
        this.priceText = (android.widget.TextView) bindings[2];
        this.priceText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tipsText = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // Schedules the first full bind, so both views are set even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the all-values bit; every mask in executeBindings includes it, so both
                // views update on the next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 38 and 32 are the generated ids for text and price; any other id returns false, telling
        // the caller this layout has no such variable.
        boolean variableSet = true;
        switch(variableId) {
            case 38 :
                setText((String) variable);
                break;
            case 32 :
                setPrice((Double) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setText(String Text) {
        this.mText = Text;
        synchronized(this) {
            // Bit 0x1 marks text; if text is set again before the rebind runs, only the newest
            // value is shown.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    public String getText() {
        return mText;
    }
    public void setPrice(double Price) {
        this.mPrice = Price;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners with price's id, then asks for a rebind, which runs later rather than
        // at once.
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    public double getPrice() {
        return mPrice;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and zeroing them under one lock means a setter that runs during the
            // view updates sets a new bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String text = mText;
        double price = mPrice;
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // Runs when 0x1 (text) or 0x4 (all) is set. For example, after setText alone the flags
            // are 0x1, so 0x1 & 0x5 is nonzero here while 0x1 & 0x6 is zero, and priceText is left
            // alone.
            TextViewBindingAdapter.setText(this.payRadio, text);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Runs for 0x2 (price) or 0x4 (all); how the amount is formatted is left to
            // BindingUtils.
            BindingUtils.setMoney(this.priceText, price);
        }
    }

    public static ActivityBuyDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBuyDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityBuyDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_buy_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityBuyDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBuyDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds the result, so the view is not attached to any view
        // group.
        return bind(inflater.inflate(R.layout.activity_buy_detail, null, false), bindingComponent);
    }
    public static ActivityBuyDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBuyDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag; any other view is rejected
        // before any cast is done.
        if (!"layout/activity_buy_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBuyDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): price
        flag 2 (0x4L): null
    flag mapping end*/
}
