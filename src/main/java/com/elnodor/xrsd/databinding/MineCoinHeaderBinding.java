/*
 * Shows a coin total as text in a header layout that embeds the line layout through an include.
 * setCoin stores the number, marks bit 1 and requests a rebind. executeBindings converts the
 * number with String.valueOf, sets the text, then always runs the included binding's pending work.
 * Invalidation and the pending-bindings check are both passed on to the included binding, so the
 * header counts as dirty while either part is.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnodor.xrsd.R;
import cyw.itwukai.com.clibrary.databinding.LineBinding;

public class MineCoinHeaderBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = new IncludedLayouts(4);
    /**
     * Maps the detail text, which has no expression, to slot 3.
     */
    private static final SparseIntArray sViewsWithIds;
    private long coin;
    /**
     * Bit 1 marks a new coin value and bit 2 a full invalidation. The constructor replaces the
     * all-ones start value with 2.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;
    /**
     * The child binding for the included line layout, placed by mapBindings from the include entry
     * at slot 2.
     */
    private final LineBinding lineInclude;
    public final TextView detailText;
    public final TextView coinText;

    static {
        // the "line" layout is included into the root at binding index 2
        sIncludes.setIncludes(0, new String[]{"line"}, new int[]{2}, new int[]{R.layout.line});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mine_coin_detail, 3);
    }

    public MineCoinHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // No observable slots, since the coin is a plain long.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.lineInclude = (LineBinding) bindings[2];
        this.detailText = (TextView) bindings[3];
        this.coinText = (TextView) bindings[1];
        this.coinText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // The included layout is invalidated too; otherwise a full refresh would leave its views
        // untouched.
        this.lineInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside this binding's lock, so pending work in the included layout also makes
        // the header report true.
        if (this.lineInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 11:
                setCoin(((Long) variable).longValue());
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setCoin(long coin) {
        this.coin = coin;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    public long getCoin() {
        return this.coin;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String coinStr = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        long coin = this.coin;
        // Before any setCoin, coin is 0, so the first pass after construction (bit 2) shows "0".
        // setCoin(1500) sets bit 1, and the next pass shows "1500".
        if ((dirtyFlags & 3) != 0) {
            coinStr = String.valueOf(coin);
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.coinText, coinStr);
        }
        // Runs on every pass, whatever the flags, so changes pending in the line layout are
        // flushed along with the header.
        this.lineInclude.executePendingBindings();
    }

    public static MineCoinHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MineCoinHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (MineCoinHeaderBinding) DataBindingUtil.inflate(inflater, R.layout.mine_coin_header, root, attachToRoot, bindingComponent);
    }

    public static MineCoinHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MineCoinHeaderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and binds the result.
        return bind(inflater.inflate(R.layout.mine_coin_header, null, false), bindingComponent);
    }

    public static MineCoinHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MineCoinHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for mine_coin_header is accepted; any other raises a
        // RuntimeException.
        if ("layout/mine_coin_header_0".equals(view.getTag())) {
            return new MineCoinHeaderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
