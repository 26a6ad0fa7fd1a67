/*
 * Wraps the shop detail title bar and exposes a back ImageView, a search TextView and a collect
 * CheckBox, while the root LinearLayout stays private. The constructor locates all four views in a
 * single mapBindings walk and then invalidates itself. No variables or observables are bound, so
 * the dirty flag only tracks whether a rebind is pending, and executeBindings clears it without
 * writing to any view.
 */
package com.elnodor.xrsd.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elnodor.xrsd.R;

public class ShopDetailTitleBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shop_detail_title_back, 1);
        sViewsWithIds.put(R.id.shop_detail_title_search, 2);
        // Back, search and collect take slots 1, 2 and 3, in the order they appear in this map.
        sViewsWithIds.put(R.id.shop_detail_title_collect, 3);
    }
    
    // views
    public final android.widget.ImageView back;
    public final android.widget.CheckBox collect;
    public final android.widget.TextView search;
    private final LinearLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ShopDetailTitleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Asks for four slots: the tagged root plus the three id-only views above.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.back = (android.widget.ImageView) bindings[1];
        this.collect = (android.widget.CheckBox) bindings[3];
        this.search = (android.widget.TextView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root had a binding tag, so it is the only view whose tag is cleared.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // A single bit marks the binding dirty, and this is the only place that sets it.
                mDirtyFlags = 0x1L;
        }
        // Schedules the pass that resets the flag to zero.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // unused
        return false;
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
            // Reads and clears the flags while holding the lock, so a later invalidateAll starts a
            // new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    public static ShopDetailTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ShopDetailTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Casts the result of DataBindingUtil.inflate, which relies on shop_detail_title mapping
        // to this class.
        return (ShopDetailTitleBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.shop_detail_title, root, attachToRoot, bindingComponent);
    }
    public static ShopDetailTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ShopDetailTitleBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then sends the view through the tag check in bind.
        return bind(inflater.inflate(R.layout.shop_detail_title, null, false), bindingComponent);
    }
    public static ShopDetailTitleBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ShopDetailTitleBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view that is not the tagged root of shop_detail_title, including one with a null
        // tag, throws RuntimeException.
        if (!"layout/shop_detail_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShopDetailTitleBinding(bindingComponent, view);
    }
}
