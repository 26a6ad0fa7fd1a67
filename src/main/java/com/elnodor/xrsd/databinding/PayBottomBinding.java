/*
 * Shows the time value of a CartItem in two text views of the pay_bottom layout. setOrder() and
 * setVariable() store the item and set a dirty bit, and a change in the item's time field reaches
 * onFieldChange() through the listener registered in slot 0. executeBindings() takes and clears
 * the bits under the object's lock, re-registers that listener on the current item's time field
 * and passes the long value to BindingUtils.setHhmmss for both views. OrderItemBinding includes
 * this layout, calls setOrder() with its own item and runs this binding's pending pass at the end
 * of its own.
 */
package com.elnodor.xrsd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableLong;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnodor.xrsd.R;
import com.elnodor.xrsd.bean.CartItem;
import com.elnodor.xrsd.util.BindingUtils;

/**
 * Binds the order's time field to pay_bottom. Dirty bits: 1 = the time field changed, 2 = the
 * order was replaced, 4 = full rebind set by invalidateAll().
 */
public class PayBottomBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Ids of views with no binding expression, mapped in the static block to slots 3 to 5; those
     * views keep their tags.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView mOrderDetailBtn;
    public final TextView mAmountText;
    public final TextView mAmountLabel;
    public final RelativeLayout mRootView;
    public final TextView mRefundBtn;
    public final TextView mTips;
    /**
     * Read once per pass; when it is null, the time listener is dropped and both views are given
     * 0.
     */
    private CartItem mOrder;
    private long mDirtyFlags;

    public PayBottomBinding(DataBindingComponent bindingComponent, View root) {
        // One observed slot, for the order's time field.
        super(bindingComponent, root, 1);
        // Every bit is set until invalidateAll() at the end of the constructor narrows the flags
        // to 4.
        this.mDirtyFlags = -1L;

        // Six slots: 0 is the root, 1 and 2 are the views bound to the time value, whose binding
        // tags are cleared below, and 3 to 5 come from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);

        this.mOrderDetailBtn = ((TextView) bindings[5]);
        this.mAmountText = ((TextView) bindings[1]);
        this.mAmountText.setTag(null);
        this.mAmountLabel = ((TextView) bindings[2]);
        this.mAmountLabel.setTag(null);
        this.mRootView = ((RelativeLayout) bindings[0]);
        this.mRootView.setTag(null);
        this.mRefundBtn = ((TextView) bindings[4]);
        this.mTips = ((TextView) bindings[3]);

        setRootTag(root);

        // Must follow the field assignments, because the rebind it requests writes to mAmountText
        // and mAmountLabel.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 lies inside the 0x7 mask in executeBindings(), so it alone forces a full refresh.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Also checked by OrderItemBinding.hasPendingBindings(), so pending work here keeps
            // the parent pending.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 27 routes to setOrder(), the same id OrderItemBinding uses for its order.
            case 27:
                setOrder((CartItem) variable);
                break;

            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setOrder(CartItem Order) {
        this.mOrder = Order;
        synchronized (this) {
            // Bit 2 lies in the 0x7 mask, so the next pass rereads the new order's time field.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public CartItem getOrder() {
        return this.mOrder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean fieldChanged = false;
        switch (localFieldId) {
            case 0:
                // The cast must match the ObservableLong time field that executeBindings()
                // registers in slot 0.
                fieldChanged = onChangeAmount((ObservableLong) object, fieldId);
        }

        return fieldChanged;
    }

    private boolean onChangeAmount(ObservableLong Amount, int fieldId) {
        boolean fieldChanged = true;
        switch (fieldId) {
            // Only fieldId 0, the whole-value change, marks bit 1; other ids return false and
            // schedule nothing.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                break;
            default:
                fieldChanged = false;
        }

        return fieldChanged;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Copying and zeroing under the lock lets a change during the pass set bits for the
            // next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ObservableLong Amount = null;
        long timeGet = 0L;
        CartItem order = this.mOrder;

        // Bits 1, 2 and 4 all lie in 0x7, so any pending change runs both the read and the writes.
        // Example: after setOrder(null) the flags are 2, the listener on the old time field is
        // dropped and both views get 0.
        if ((dirtyFlags & 0x7) != 0L) {
            if (order != null) {
                Amount = order.time;
            }
            // Runs even when Amount is null, so the listener on a previous order's time field is
            // dropped.
            updateRegistration(0, Amount);
            if (Amount != null) {
                timeGet = Amount.get();
            }
        }
        if ((dirtyFlags & 0x7) != 0L) {
            // Both views receive the same value.
            BindingUtils.setHhmmss(this.mAmountText, timeGet);
            BindingUtils.setHhmmss(this.mAmountLabel, timeGet);
        }
    }

    public static PayBottomBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PayBottomBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (PayBottomBinding) DataBindingUtil.inflate(inflater, R.layout.pay_bottom, root, attachToRoot, bindingComponent);
    }

    public static PayBottomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PayBottomBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params apply, then binds the new root
        // directly.
        return bind(inflater.inflate(R.layout.pay_bottom, null, false), bindingComponent);
    }

    public static PayBottomBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PayBottomBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of pay_bottom carries this tag; any other view throws a RuntimeException
        // showing the tag found.
        if (!"layout/pay_bottom_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PayBottomBinding(bindingComponent, view);
    }

    static {
        // sViewsWithIds is final and assigned only here, so this runs at class initialization,
        // before any constructor passes it to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pay_tips, 3);
        sViewsWithIds.put(R.id.pay_th_btn, 4);
        sViewsWithIds.put(R.id.order_detail_w_btn, 5);
    }
}
