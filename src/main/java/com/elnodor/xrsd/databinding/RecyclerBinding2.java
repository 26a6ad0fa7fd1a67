/*
 * Gives field access to a refreshable list screen from the activity_recycler layout: a
 * MySwipRefreshLayout root wrapping a LinearLayout, a RelativeLayout header and a RecyclerView.
 * The constructor maps the tree into four slots, root at 0 and the three ID'd views at 1-3, and
 * then marks itself dirty. No variables or includes exist, so a rebind only clears the dirty flag,
 * and callers work with the public fields. Instances come from inflate or from bind, which first
 * checks the root tag.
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
import android.widget.RelativeLayout;

import com.elnodor.xrsd.R;

import cyw.itwukai.com.clibrary.widget.MySwipRefreshLayout;

public class RecyclerBinding2 extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slots 1-3 here must match the casts in the constructor, or a view goes into the wrong field
     * or fails its cast.
     */
    private static final SparseIntArray viewsWithIds;
    private long mDirtyFlags;
    public final RelativeLayout recyclerHead;
    public final LinearLayout recyclerLayout;
    public final RecyclerView recyclerList;
    public final MySwipRefreshLayout refreshLayout;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.recycler_layout, 1);
        viewsWithIds.put(R.id.recycler_head, 2);
        viewsWithIds.put(R.id.recycler_list, 3);
    }

    public RecyclerBinding2(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        this.mDirtyFlags = -1;
        // Four slots: root at 0 plus the three registered IDs.
        Object[] bindings = mapBindings(bindingComponent, view, 4, includedLayouts, viewsWithIds);
        this.recyclerHead = (RelativeLayout) bindings[2];
        this.recyclerLayout = (LinearLayout) bindings[1];
        this.recyclerList = (RecyclerView) bindings[3];
        // The root is the refresh layout itself, so the list and header sit inside the
        // swipe-refresh container.
        this.refreshLayout = (MySwipRefreshLayout) bindings[0];
        // Clears the root's marker tag; bind() on the same view would then throw because the tag
        // no longer matches.
        this.refreshLayout.setTag(null);
        setRootTag(view);
        // Sets the dirty flag and schedules a pass that has nothing to apply.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set under the same lock that executeBindings uses to read and clear it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // With no included bindings, pending work depends only on this flag.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every ID is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags; there are no expressions to evaluate.
        synchronized (this) {
            long j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static RecyclerBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast holds as long as activity_recycler maps to this class.
        return (RecyclerBinding2) DataBindingUtil.inflate(inflater, R.layout.activity_recycler, root, attachToRoot, bindingComponent);
    }

    public static RecyclerBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerBinding2 inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Goes through bind so the tag check runs on the fresh view.
        return bind(inflater.inflate(R.layout.activity_recycler, null, false), bindingComponent);
    }

    public static RecyclerBinding2 bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerBinding2 bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException with the actual tag whenever the view is not this layout's
        // root.
        if ("layout/activity_recycler_0".equals(view.getTag())) {
            return new RecyclerBinding2(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
