/*
 * Wraps the activity_regular layout, whose only mapped view is a NestedScrollView root. With no
 * IDs, includes or variables, the binding uses one slot, clears the root tag, and treats rebinds
 * as clearing a dirty flag. Callers get instances from inflate or from bind, which requires the
 * layout's root tag.
 */
package com.elnodor.xrsd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnodor.xrsd.R;

public class RegularBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Null because no child view of this layout is mapped to a slot.
     */
    private static final SparseIntArray viewsWithIds;
    private long mDirtyFlags;
    private final NestedScrollView scrollView;

    static {
        viewsWithIds = null;
    }

    public RegularBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        this.mDirtyFlags = -1;
        // One slot, holding only the root.
        Object[] bindings = mapBindings(bindingComponent, view, 1, includedLayouts, viewsWithIds);
        this.scrollView = (NestedScrollView) bindings[0];
        // Clears the root's marker tag, so bind() on this view afterwards fails the tag check.
        this.scrollView.setTag(null);
        setRootTag(view);
        // Sets the dirty flag and schedules a pass that has nothing to apply.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work depends only on this flag, as there are no included bindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every ID returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags; no expressions are bound to the scroll view.
        synchronized (this) {
            long j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static RegularBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RegularBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast relies on activity_regular mapping to this class.
        return (RegularBinding) DataBindingUtil.inflate(inflater, R.layout.activity_regular, root, attachToRoot, bindingComponent);
    }

    public static RegularBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static RegularBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Goes through bind so the tag check runs.
        return bind(inflater.inflate(R.layout.activity_regular, null, false), bindingComponent);
    }

    public static RegularBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RegularBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view that is not this layout's root with a RuntimeException naming its tag.
        if ("layout/activity_regular_0".equals(view.getTag())) {
            return new RegularBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
