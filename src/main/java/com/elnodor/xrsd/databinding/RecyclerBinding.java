/*
 * Gives callers the recycler layout's root and its list view so they can configure them. The only
 * dirty bit is 0x1, set by invalidateAll in the constructor; hasPendingBindings reports it until a
 * pass takes the flags. setVariable returns false for every id.
 */
package com.elnodor.xrsd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elnodor.xrsd.R;

/**
 * Holds the recycler layout's root and list. No variables or observables are bound, so executeBindings() only
 * clears the flags.
 */
public class RecyclerBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    /**
     * The list is found by id in slot 1; the root is slot 0 and is found by its binding tag.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_list, 1);
    }

    public final RecyclerView recyclerList;
    private final LinearLayout recyclerRoot;

    /**
     * Starts as all ones; the constructor's invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;

    public RecyclerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are two slots, the tagged root and the id-mapped list, and only the root's tag is
        // cleared.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.recyclerRoot = (LinearLayout) bindings[0];
        this.recyclerRoot.setTag(null);
        this.recyclerList = (RecyclerView) bindings[1];

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit, and it just marks that one binding pass is due.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings clears the flags.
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
            // No case exists, so every id falls to default and returns false.
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing the flags is the whole pass; after it, hasPendingBindings returns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static RecyclerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static RecyclerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates the recycler layout through DataBindingUtil and casts the result to this type.
        return (RecyclerBinding)DataBindingUtil.inflate(inflater, R.layout.recycler, root, attachToRoot, bindingComponent);
    }
    public static RecyclerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static RecyclerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so parent layout parameters are not applied.
        return bind(inflater.inflate(R.layout.recycler, null, false), bindingComponent);
    }
    public static RecyclerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static RecyclerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root carries the recycler layout tag.
        if (!"layout/recycler_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerBinding(bindingComponent, view);
    }
}
