/*
 * Binds the fragment_classify layout. mapBindings returns two slots: the root MySwipRefreshLayout
 * at 0 and the ViewPager at 1, which is found by its id. The constructor exposes both as fields.
 * No variables or observed fields exist, so the binding lifecycle only sets and clears one dirty
 * bit, and nothing is written to the views. Callers get an instance from the static inflate
 * methods, or by passing an inflated root to bind, which checks the layout tag first.
 */
package com.elnodor.xrsd.databinding;

import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnodor.xrsd.R;

import cyw.itwukai.com.clibrary.widget.MySwipRefreshLayout;

public class FragmentClassifyBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ViewPager classifyViewPager;
    public final MySwipRefreshLayout refreshLayout;
    private long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ViewPager goes to slot 1; slot 0 is the root.
        sViewsWithIds.put(R.id.classify_vg, 1);
    }

    public FragmentClassifyBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // All bits are set until invalidateAll narrows the value to bit 1.
        this.dirtyFlags = -1;
        Object[] binding_2_tmp = mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds);
        this.refreshLayout = (MySwipRefreshLayout) binding_2_tmp[0];
        // Clears the root's binding tag so the tag can hold other data.
        this.refreshLayout.setTag(null);
        this.classifyViewPager = (ViewPager) binding_2_tmp[1];
        // Records this binding on the root so it can be found again from that view.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; it just marks a rebind as pending.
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
        // No variables are declared, so every id is refused.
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
            // Clearing the flags under the lock is all a rebind does here.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static FragmentClassifyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentClassifyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_classify into root and returns the matching binding.
        return (FragmentClassifyBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_classify, root, attachToRoot, bindingComponent);
    }

    public static FragmentClassifyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentClassifyBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and does not attach; the caller adds the root to a container.
        return bind(inflater.inflate(R.layout.fragment_classify, null, false), bindingComponent);
    }

    public static FragmentClassifyBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentClassifyBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root from any other layout is rejected with a RuntimeException that shows the tag it
        // carries.
        if (!"layout/fragment_classify_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentClassifyBinding(bindingComponent, view);
    }
}
