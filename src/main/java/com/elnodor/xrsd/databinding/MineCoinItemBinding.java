/*
 * Connects a Coupon to the views of the mine_coin_item layout and keeps them in step with two of
 * the coupon's observable fields. Callers get an instance from inflate() or bind(), which check
 * the root view's layout tag before the constructor runs. setCoin(), setVariable() and the
 * field-change callbacks only set bits in mDirtyFlags and request a rebind. The later
 * executeBindings() pass takes and clears those bits, re-registers listeners on the coupon's title
 * and validity fields and hands their strings to BindingUtils.bindText. Every read and write of
 * mDirtyFlags happens inside synchronized (this), so a flag update cannot interleave with the
 * pass's read-and-clear.
 */
package com.elnodor.xrsd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnodor.xrsd.R;
import com.elnodor.xrsd.bean.Coupon;
import com.elnodor.xrsd.util.BindingUtils;

/**
 * Binds one Coupon to the mine_coin_item layout. Dirty bits: 1 = the coupon's title field changed,
 * 2 = its validity field changed, 4 = the coupon itself was replaced, 8 = full rebind set by invalidateAll().
 */
public class MineCoinItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that carry no binding expression to their slots in the mapBindings array;
     * the static block puts mine_coin_money at slot 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final TextView mCoinMoney;
    public final TextView mCoinNumber;
    public final TextView mCoinTitle;
    private final RelativeLayout mRootView;

    /**
     * Read once at the start of each pass; when it is null, both field registrations are dropped
     * and both texts are bound as null.
     */
    private Coupon mCoin;

    /**
     * Starts with every bit set, so the binding counts as pending until invalidateAll() in the constructor
     * narrows it to the full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.mine_coin_money, 3);
    }

    public MineCoinItemBinding(DataBindingComponent bindingComponent, View root) {
        // 2 is the number of observed-field slots. It must match the localFieldId cases 0 and 1 in
        // onFieldChange and the slots passed to updateRegistration in executeBindings().
        super(bindingComponent, root, 2);
        // Four slots: 0 is the root, 1 and 2 are the views whose binding tags are cleared below,
        // and 3 is the money view found through sViewsWithIds, which keeps its tag.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);

        this.mRootView = ((RelativeLayout) bindings[0]);
        this.mRootView.setTag(null);

        this.mCoinMoney = ((TextView) bindings[3]);
        this.mCoinNumber = ((TextView) bindings[1]);
        this.mCoinNumber.setTag(null);
        this.mCoinTitle = ((TextView) bindings[2]);
        this.mCoinTitle.setTag(null);

        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);

        // Must come after every view field is assigned, because the rebind it requests writes to
        // those views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 alone forces a full rebind because every mask in executeBindings() (0xF, 0xD, 0xE) contains it.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until a pass clears the flags, and true again after any
            // setter or field callback.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 10 routes to setCoin(); any other id returns false, telling the caller this
            // layout has no such variable.
            case 10:
                setCoin((Coupon) variable);
                break;

            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setCoin(Coupon Coin) {
        this.mCoin = Coin;
        synchronized (this) {
            // The bit is set before requestRebind() is called, so the next executeBindings() pass sees the new coupon.
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public Coupon getCoin() {
        return this.mCoin;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean fieldChanged = false;
        // Slot 0 is registered on the coupon's title field and slot 1 on its validity field in
        // executeBindings(), so each cast must match that slot's type.
        switch (localFieldId) {
            case 0:
                fieldChanged = onChangeCoinNumber((ObservableField) object, fieldId);
                break;
            case 1:
                fieldChanged = onChangeCoinTitle((ObservableField) object, fieldId);
        }

        return fieldChanged;
    }

    private boolean onChangeCoinNumber(ObservableField<String> CoinNumber, int fieldId) {
        boolean fieldChanged = true;
        // Only fieldId 0, the whole-value change of an ObservableField, marks bit 1; other ids
        // return false, so no rebind is scheduled for them.
        switch (fieldId) {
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

    private boolean onChangeCoinTitle(ObservableField<String> CoinTitle, int fieldId) {
        boolean fieldChanged = true;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
                break;
            default:
                fieldChanged = false;
        }

        return fieldChanged;
    }

    @Override
    protected void executeBindings() {
        ObservableField CoinNumber = null;
        String CoinNumber1 = null;
        String CoinTitle1 = null;

        long dirtyFlags = 0L;
        synchronized (this) {
            // Copying and zeroing under the lock means a change that arrives during the pass sets
            // bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Coupon Coin = this.mCoin;

        // Example: after setCoin() alone the flags are 4, which meets both 0xD (1+4+8) and 0xE
        // (2+4+8), so both fields are re-registered and both texts rebound; a title change alone
        // (1) meets only 0xD.
        if ((dirtyFlags & 0xF) != 0L) {
            if ((dirtyFlags & 0xD) != 0L) {
                if (Coin != null) {
                    CoinNumber = Coin.title;
                }
                // Runs even when Coin is null, so the listener on a previous coupon's field is
                // dropped.
                updateRegistration(0, CoinNumber);
                if (CoinNumber != null) {
                    CoinNumber1 = (String) CoinNumber.get();
                }
            }
            if ((dirtyFlags & 0xE) != 0L) {
                // CoinNumber is reused here for the validity field; its string ends up in
                // CoinTitle1.
                CoinNumber = Coin != null ? Coin.validity : null;
                updateRegistration(1, CoinNumber);
                if (CoinNumber != null) {
                    CoinTitle1 = (String) CoinNumber.get();
                }
            }
        }

        if ((dirtyFlags & 0xD) != 0L) {
            BindingUtils.bindText(this.mCoinNumber, CoinNumber1);
        }
        if ((dirtyFlags & 0xE) != 0L) {
            BindingUtils.bindText(this.mCoinTitle, CoinTitle1);
        }
    }

    public static MineCoinItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MineCoinItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (MineCoinItemBinding) DataBindingUtil.inflate(inflater, R.layout.mine_coin_item, root, attachToRoot, bindingComponent);
    }

    public static MineCoinItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MineCoinItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied, then binds the new root
        // directly.
        return bind(inflater.inflate(R.layout.mine_coin_item, null, false), bindingComponent);
    }

    public static MineCoinItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MineCoinItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of mine_coin_item carries this tag; any other view fails here with a
        // RuntimeException that shows the tag it found.
        if (!"layout/mine_coin_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MineCoinItemBinding(bindingComponent, view);
    }
}
