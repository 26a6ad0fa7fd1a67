/*
 * Gives typed access to the recycler_header layout, whose only mapped view is its RelativeLayout
 * root. There are no variables and no child views to track, so binding passes simply reset a
 * one-bit dirty flag. The static inflate and bind factories check the layout marker on the root
 * tag and hand the view to the constructor.
 */
package cyw.itwukai.com.clibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cyw.itwukai.com.clibrary.R;

public class RecyclerHeaderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no child is looked up by id, which matches the single-slot mapping below.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final RelativeLayout root;
    // bindings
    private long mDirtyFlags = -1L;

    public RecyclerHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A one-slot array: only the root is mapped, at index 0.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.root = (RelativeLayout) bindings[0];
        // Clears the layout marker tag that bind checked. setRootTag then ties the root view to
        // this binding instance.
        this.root.setTag(null);
        setRootTag(root);
        this.invalidateAll();
        }

        /**
         * Raising the only bit schedules a pass, though the pass has no views to write.
         */
        @Override
public void invalidateAll() {
        synchronized (this) {
        mDirtyFlags = 1;
        }
        requestRebind();
        }

        @Override
public boolean hasPendingBindings() {
        synchronized (this) {
        return mDirtyFlags != 0;
        }
        }

        /**
         * No variable ids exist for this layout, so every id is refused with false.
         */
        @Override
public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
        default:
        variableSet = false;
        }
        return variableSet;
        }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
        }

/**
 * Resets the flags under the lock. Afterwards hasPendingBindings returns false until invalidateAll
 * runs again.
 */
@Override
protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
        }
        // batch finished
        }
public static RecyclerHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
public static RecyclerHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.recycler_header and returns its binding. The cast
        // assumes that binding is this class.
        return (RecyclerHeaderBinding)DataBindingUtil.inflate(inflater, R.layout.recycler_header, root, attachToRoot, bindingComponent);
        }
public static RecyclerHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }
public static RecyclerHeaderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.recycler_header, null, false), bindingComponent);
        }
public static RecyclerHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
        }
public static RecyclerHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the exact marker string for this layout passes. A null tag or any other tag throws
        // a RuntimeException.
        if (!"layout/recycler_header_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerHeaderBinding(bindingComponent, view);
        }
        /* flag mapping
            flag 0 (0x1L): null
                        flag mapping end*/
        }
