/*
 * Holds typed references into the inflated leaks-back layout and runs an empty rebind cycle.
 * invalidateAll() sets one flag and requests a pass, hasPendingBindings() reports whether the flag
 * is still set, and executeBindings() clears it. Instances come from the static inflate methods,
 * from bind() on a view carrying the matching root tag, or from the public constructor.
 */
package com.elnodor.xrsd.databinding;

import android.view.View;

import com.elnodor.xrsd.R;

/**
 * Binding for R.layout.activity_leaks_back: a root LinearLayout plus a tab strip and a pager found
 * by id. It has no variables, so setVariable refuses every id by returning false.
 */
public class LeaksBackBinding extends android.databinding.ViewDataBinding {

    /**
     * This layout has no includes, so mapBindings() uses only the id table.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    
    public final android.support.design.widget.TabLayout    leakTab;
    public final android.support.v4.view.ViewPager         leakViewpager;
    private final android.widget.LinearLayout mboundView0;
    static {
        // The tab strip and pager take slots 1 and 2. Slot 0 is the root, found by its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.leaks_back_tab, 1);
        sViewsWithIds.put(R.id.leaks_back_viewpager, 2);
    }
    /**
     * Starts with every bit set. The constructor's call to invalidateAll() replaces this with 0x1 before it
     * returns.
     */
    private long mDirtyFlags = -1;
    
    public LeaksBackBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // There are 0 observed fields, so onFieldChange() has nothing to dispatch.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.leakTab = (android.support.design.widget.TabLayout) bindings[1];
        this.leakViewpager = (android.support.v4.view.ViewPager) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root had a marker tag to clear.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Requests a pass without running it, so the flag stays 0x1 until executeBindings().
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Answers from this level only, since there are no child bindings to consult.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports every field change as unhandled.
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the flag under the lock so hasPendingBindings() turns false. No view is touched.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static LeaksBackBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LeaksBackBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The cast depends on R.layout.activity_leaks_back being registered with this binding
        // class.
        return (LeaksBackBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_leaks_back, root, attachToRoot, bindingComponent);
    }
    public static LeaksBackBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LeaksBackBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // With a null parent and no attaching, the new view is detached and is then checked by
        // bind().
        return bind(inflater.inflate(R.layout.activity_leaks_back, null, false), bindingComponent);
    }
    public static LeaksBackBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LeaksBackBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view from another layout fails the tag check here, before mapBindings() could cast its
        // children.
        if (!"layout/activity_leaks_back_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LeaksBackBinding(bindingComponent, view);
    }
}
