/*
 * Binds the order screen: a LinearLayout root with a TabLayout and a ViewPager found by id. With
 * no variables, its rebind cycle only changes one private flag. invalidateAll() sets it and
 * requests a pass, hasPendingBindings() tests it, and executeBindings() clears it. Instances come
 * from the static inflate methods or from bind() on a view with the matching root tag.
 */
package com.elnodor.xrsd.databinding;

import android.view.View;

import com.elnodor.xrsd.R;

public class ActivityOrderBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    
    /**
     * The root, in slot 0, is private and reachable through getRoot().
     */
    private final android.widget.LinearLayout mboundView0;
    public final android.support.design.widget.TabLayout             orderTab;
    public final android.support.v4.view.ViewPager                   orderViewpage;
    static {
        // Two slots are mapped by id, which with the root gives the 3 passed to mapBindings().
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.order_tab, 1);
        sViewsWithIds.put(R.id.order_viewpage, 2);
    }
    private long mDirtyFlags = -1;
    
    public ActivityOrderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 matches onFieldChange, which handles no local field ids.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag used to locate the root during mapping.
        this.mboundView0.setTag(null);
        this.orderTab = (android.support.design.widget.TabLayout) bindings[1];
        this.orderViewpage = (android.support.v4.view.ViewPager) bindings[2];
        setRootTag(root);
        // Without this call the flag would stay at -1, but no rebind would have been requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x1 under the same monitor that executeBindings() uses to read and clear
                // the flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, because this layout has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // After this, hasPendingBindings() returns false until invalidateAll() runs again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityOrderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOrderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The cast holds because DataBindingUtil creates the binding class registered for
        // R.layout.activity_order.
        return (ActivityOrderBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_order, root, attachToRoot, bindingComponent);
    }
    public static ActivityOrderBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOrderBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_order, null, false), bindingComponent);
    }
    public static ActivityOrderBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOrderBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged layout/activity_order_0 is accepted. Any other tag, including none,
        // ends in a RuntimeException.
        if (!"layout/activity_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderBinding(bindingComponent, view);
    }
}
