/*
 * Binds the activity_addr layout: mapBindings finds the root LinearLayout, a RecyclerView and a
 * SideBar once in the view tree, and the constructor exposes the two children as public fields.
 * The static tables tell mapBindings which id goes to which array slot. The constructor then marks
 * the binding dirty and schedules a rebind. The layout declares no variables, so a rebind only
 * clears the dirty flag and writes nothing to the views. Instances come from the static inflate
 * methods, or from bind on a root that carries this layout's tag.
 */
package com.elnodor.xrsd.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elnodor.xrsd.R;

import cyw.itwukai.com.clibrary.widget.SideBar;

public class ActivityAddrBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because this layout has no include tags.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the array that mapBindings returns; slot 0 is the root, so the
     * ids start at 1.
     */
    private static final SparseIntArray sViewsWithIds;
    public final RecyclerView addrList;
    public final SideBar addrSide;
    private final LinearLayout mboundView0;
    private long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.addr_list, 1);
        sViewsWithIds.put(R.id.addr_side, 2);
    }

    public ActivityAddrBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // All bits are set here until invalidateAll below narrows the value to the single
        // full-rebind bit.
        this.dirtyFlags = -1;
        // Walks the tree once and returns 3 slots: 0 is the root, 1 the list and 2 the side bar.
        // The casts below depend on these slots matching the layout.
        Object[] binding_3_tmp = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);
        this.addrList = (RecyclerView) binding_3_tmp[1];
        this.addrSide = (SideBar) binding_3_tmp[2];
        this.mboundView0 = (LinearLayout) binding_3_tmp[0];
        // Clears the binding tag on the root so the view's tag is free for other use.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag access is guarded by this object's lock, the same lock executeBindings takes when
        // it reads and clears the flags.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared for this layout, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the pending flags under the lock, so hasPendingBindings reports
            // false afterwards.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static ActivityAddrBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAddrBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_addr into root and builds the binding for the inflated
        // tree.
        return (ActivityAddrBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_addr, root, attachToRoot, bindingComponent);
    }

    public static ActivityAddrBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAddrBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, so the caller must add the root view to a
        // container itself.
        return bind(inflater.inflate(R.layout.activity_addr, null, false), bindingComponent);
    }

    public static ActivityAddrBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAddrBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the activity_addr layout tag. A view from any other layout fails
        // here with a RuntimeException that shows the tag it has.
        if (!"layout/activity_addr_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddrBinding(bindingComponent, view);
    }
}
