/*
 * Gives field access to the FrameLayout container of the activity_search layout, inside a
 * LinearLayout root. The constructor maps two slots, root at 0 and the container at 1, clears the
 * root tag and marks itself dirty. No variables or includes exist, so a rebind only clears the
 * dirty flag. Instances come from inflate or from bind, which first checks the root tag.
 */
package com.elnodor.xrsd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.elnodor.xrsd.R;

public class SearchBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;
    private long mDirtyFlags;
    private final LinearLayout rootLayout;
    public final FrameLayout searchLayout;

    static {
        viewsWithIds = new SparseIntArray();
        // Slot 1 must match the index cast to FrameLayout in the constructor.
        viewsWithIds.put(R.id.search_layout, 1);
    }

    public SearchBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        this.mDirtyFlags = -1;
        // Two slots: the root and the single registered ID.
        Object[] bindings = mapBindings(bindingComponent, view, 2, includedLayouts, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's marker tag; calling bind() on this view again would then throw.
        this.rootLayout.setTag(null);
        this.searchLayout = (FrameLayout) bindings[1];
        setRootTag(view);
        // Sets the dirty flag and schedules an initial pass with nothing to apply.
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
            // Pending work depends only on this binding's flag, since nothing is included.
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
        // Clears the flags; there are no expressions to push into views.
        synchronized (this) {
            long j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static SearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Works only while activity_search maps to this class.
        return (SearchBinding) DataBindingUtil.inflate(inflater, R.layout.activity_search, root, attachToRoot, bindingComponent);
    }

    public static SearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SearchBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then binds, so the tag check applies.
        return bind(inflater.inflate(R.layout.activity_search, null, false), bindingComponent);
    }

    public static SearchBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SearchBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException with the found tag for any view other than this layout's root.
        if ("layout/activity_search_0".equals(view.getTag())) {
            return new SearchBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
