/*
 * Wraps an inflated search title layout and exposes its EditText and cancel TextView as fields, so
 * callers reach them without findViewById. Every static inflate and bind path ends in the
 * constructor, which walks the view tree once through mapBindings. No variable or observable is
 * bound, so executeBindings only clears the dirty flag that invalidateAll sets and
 * hasPendingBindings reads.
 */
package com.elnodor.xrsd.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnodor.xrsd.R;

public class SearchTitleBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array: the search field takes slot 1 and the
     * cancel text slot 2, while slot 0 is left for the root.
     */
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_title, 1);
        sViewsWithIds.put(R.id.search_cancel, 2);
    }
    
    // views
    private final LinearLayout rootLayout;
    public final TextView searchCancel;
    public final EditText searchTitle;
    // dirty flag
    private long mDirtyFlags = -1L;

    public SearchTitleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills a three-slot array, finding the root by its layout tag and the other two views by
        // the ids in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that located the root, now that mapping is done.
        this.rootLayout.setTag(null);
        this.searchCancel = (TextView) bindings[2];
        this.searchTitle = (EditText) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // A single bit is enough, because no other method here ever marks this binding
                // dirty.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which resets the flag to zero.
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
            // Copies and clears the flags under the lock, so a change made while binding marks a
            // fresh pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    public static SearchTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SearchTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (SearchTitleBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.search_title, root, attachToRoot, bindingComponent);
    }
    public static SearchTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SearchTitleBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then lets bind check the root tag.
        return bind(inflater.inflate(R.layout.search_title, null, false), bindingComponent);
    }
    public static SearchTitleBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SearchTitleBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only this layout's root, recognised by its tag. A view with no tag or with
        // another layout's tag throws, and the message shows that tag, which may be null.
        if (!"layout/search_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchTitleBinding(bindingComponent, view);
    }
}
