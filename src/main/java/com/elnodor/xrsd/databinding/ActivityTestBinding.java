/*
 * Gives typed access to the activity_test views: an EditText and a Button inside a LinearLayout
 * root, with no bound values. setVariable and onFieldChange refuse everything. invalidateAll sets
 * a single dirty bit and executeBindings only clears it, so after the first pass
 * hasPendingBindings returns false until invalidateAll runs again. The static inflate and bind
 * methods lead to the constructor, which finds the two children by id.
 */
package com.elnodor.xrsd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.elnodor.xrsd.R;

public class ActivityTestBinding extends ViewDataBinding
{
    private static final IncludedLayouts bindingIncludes;
    private static final SparseIntArray bindingViewIds;
    private long bindingDirtyFlags;
    @NonNull
    private final LinearLayout bindingRootLayout;
    @NonNull
    public final Button testBtn;
    @NonNull
    public final EditText testIp;
    
    static {
        // This layout has no included layouts.
        bindingIncludes = null;
        (bindingViewIds = new SparseIntArray()).put(R.id.test_ip, 1);
        // Slot 0 is the root; the EditText is found by id into slot 1 and the Button into slot 2.
        ActivityTestBinding.bindingViewIds.put(R.id.test_btn, 2);
    }
    
    public ActivityTestBinding(final DataBindingComponent componentRoot, final View viewRoot) {
        super(componentRoot, viewRoot, 0);
        this.bindingDirtyFlags = -1L;
        final Object[] mapBindings = mapBindings(componentRoot, viewRoot, 3, ActivityTestBinding.bindingIncludes, ActivityTestBinding.bindingViewIds);
        this.bindingRootLayout = (LinearLayout)mapBindings[0];
        // Only the root's tag is cleared; the two children found by id keep theirs.
        this.bindingRootLayout.setTag((Object)null);
        this.testBtn = (Button)mapBindings[2];
        this.testIp = (EditText)mapBindings[1];
        this.setRootTag(viewRoot);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag and marks a pass that has nothing to write.
            this.bindingDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.bindingDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    
    @Override
    public boolean setVariable(final int n, final Object o) {
        // No variables exist, so every id is refused.
        return false;
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass.
            final long bindingDirtyFlags = this.bindingDirtyFlags;
            this.bindingDirtyFlags = 0L;
        }
    }
    
    public static ActivityTestBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        // Uses the default DataBindingComponent from DataBindingUtil.
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }
    
    public static ActivityTestBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b, final DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_test into viewGroup, attaching it only when b is true,
        // and returns the binding created for it.
        return (ActivityTestBinding)DataBindingUtil.inflate(layoutInflater, R.layout.activity_test, viewGroup, b, bindingComponent);
    }
    
    public static ActivityTestBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    public static ActivityTestBinding inflate(final LayoutInflater layoutInflater, final DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then builds the binding through bind.
        return bind(layoutInflater.inflate(R.layout.activity_test, null, false), bindingComponent);
    }
    
    public static ActivityTestBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    public static ActivityTestBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // Refuses any view whose tag is not the activity_test root tag, and reports the tag that
        // was found.
        if (!"layout/activity_test_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTestBinding(bindingComponent, view);
    }
}
