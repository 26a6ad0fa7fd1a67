/*
 * Wraps the sort item layout and exposes the root LinearLayout along with catalog and title
 * TextViews. The constructor maps the three views once and marks the binding dirty, and
 * executeBindings only clears that mark. setVariable accepts variable id 34 and reports success,
 * but setItem stores nothing and getItem always returns null, so no SortItem data reaches the
 * views through this class.
 */
package com.elnodor.xrsd.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elnodor.xrsd.R;

public class SortItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.catalog, 1);
        // Catalog takes slot 1 and title slot 2; slot 0 is the root found by its tag.
        sViewsWithIds.put(R.id.title, 2);
    }
    
    // views
    public final android.widget.TextView catalog;
    /**
     * Unlike the title bindings, this class makes the root public.
     */
    public final LinearLayout rootLayout;
    public final android.widget.TextView title;
    // dirty flag
    private long mDirtyFlags = -1L;

    public SortItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the tagged root and the two views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.catalog = (android.widget.TextView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root had its binding tag, so only its tag is cleared.
        this.rootLayout.setTag(null);
        this.title = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Uses bit 0x2; any nonzero value counts as pending.
                mDirtyFlags = 0x2L;
        }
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
        // the item variable is accepted but not bound to any view
        boolean variableSet = true;
        // Example: setVariable(34, anything) returns true and any other id returns false; in
        // neither case is anything stored or a rebind requested.
        if (34 != variableId) {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Ignores the SortItem it is given.
     */
    public void setItem(cyw.itwukai.com.clibrary.bean.SortItem Item) {
    }
    public cyw.itwukai.com.clibrary.bean.SortItem getItem() {
        // Returns null even after setItem has been called.
        return null;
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
            // Reads and clears the flags under the lock; the snapshot is never used, because no
            // view is bound.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    public static SortItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SortItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The cast relies on sort_item mapping to this binding class.
        return (SortItemBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.sort_item, root, attachToRoot, bindingComponent);
    }
    public static SortItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SortItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.sort_item, null, false), bindingComponent);
    }
    public static SortItemBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SortItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root with the sort_item layout tag is accepted; any other view, including one
        // with a null tag, throws RuntimeException.
        if (!"layout/sort_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SortItemBinding(bindingComponent, view);
    }
}
