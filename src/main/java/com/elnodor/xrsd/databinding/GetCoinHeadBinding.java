/*
 * Binds the get_coin_head layout, exposing a banner, a label, a button and a value text, and shows
 * one long variable, the coin count, as text in coinValue. Callers set the count through setCoin
 * or setVariable: setCoin stores it, marks bit 0x1 in the shared dirty word, notifies listeners
 * and requests a rebind. executeBindings later snapshots and clears that word and writes
 * String.valueOf(coin) into coinValue when bit 0x1 or the full-rebind bit 0x2 is set. The static
 * inflate and bind overloads end in the constructor, which maps the views, stores this binding on
 * the root and schedules a first full pass.
 */
package com.elnodor.xrsd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.elnodor.xrsd.R;

public class GetCoinHeadBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 2 to 4 are found by id; slot 1, coinValue, has no id entry and is found through its
     * layout tag instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.get_coin_mine_txt, 2);
        sViewsWithIds.put(R.id.get_coint_btn, 3);
        sViewsWithIds.put(R.id.get_coin_banner, 4);
    }
    // views
    public final cyw.itwukai.com.clibrary.widget.MyBanner banner;
    public final android.widget.TextView coinButton;
    public final android.widget.TextView coinValue;
    public final android.widget.TextView mineTxt;
    private final android.widget.LinearLayout rootLayout;
    // variables
    private long mCoin;

    public GetCoinHeadBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root, coinValue and the three id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, sViewsWithIds);
        this.banner = (cyw.itwukai.com.clibrary.widget.MyBanner) bindings[4];
        this.coinValue = (android.widget.TextView) bindings[1];
        // Only coinValue and the root carry binding tags to clear; the id-mapped views are not
        // tagged.
        this.coinValue.setTag(null);
        this.mineTxt = (android.widget.TextView) bindings[2];
        this.coinButton = (android.widget.TextView) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Bit 0x1 marks a changed coin and bit 0x2 a full rebind; the initial -1 lasts only until the
     * constructor's invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1L;
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 11 :
                // The cast unboxes a Long, so a null or non-Long value throws instead of returning
                // false.
                setCoin((long) variable);
                variableSet= true;
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setCoin(long Coin) {
        // The value is stored before the flag is raised, so the rebind the flag leads to reads the
        // new count.
        this.mCoin = Coin;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told about id 11, the same id setVariable accepts.
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public long getCoin() {
        return mCoin;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setCoin that lands during this pass leaves
            // its bit set for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String CoinJavaLangStringR = null;
        // mCoin starts at 0, so the first pass shows "0" if setCoin was never called.
        long coin = mCoin;

        // Either bit passes the 0x3 mask: after setCoin(1500) the flags are 0x1 and coinValue
        // shows "1500"; after invalidateAll they are 0x2 and the current count is redrawn.
        if ((dirtyFlags & 0x3L) != 0) {
            CoinJavaLangStringR = java.lang.String.valueOf(coin);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.coinValue, CoinJavaLangStringR);
        }
    }
    public static GetCoinHeadBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static GetCoinHeadBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (GetCoinHeadBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.get_coin_head, root, attachToRoot, bindingComponent);
    }
    public static GetCoinHeadBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static GetCoinHeadBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.get_coin_head, null, false), bindingComponent);
    }
    public static GetCoinHeadBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static GetCoinHeadBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view throws rather than being bound.
        if (!"layout/get_coin_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GetCoinHeadBinding(bindingComponent, view);
    }
}
