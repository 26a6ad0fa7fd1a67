/*
 * Gives typed access to the activity_splash views: a RelativeLayout root, an ImageView and a
 * ViewPager. No values or observed fields are declared, so setVariable and onFieldChange always
 * return false. executeBindings only clears the single dirty bit that invalidateAll sets, after
 * which hasPendingBindings reports false until the next invalidateAll. The static inflate and bind
 * methods lead to the constructor, which finds the two children by id.
 */
package com.elnodor.xrsd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elnodor.xrsd.R;

public class ActivitySplashBinding extends ViewDataBinding
{
    private static final IncludedLayouts bindingIncludes;
    private static final SparseIntArray bindingViewIds;
    private long bindingDirtyFlags;
    @NonNull
    private final RelativeLayout bindingRootLayout;
    @NonNull
    public final ImageView splashImg;
    @NonNull
    public final ViewPager splashViewpager;
    
    static {
        bindingIncludes = null;
        // Slot 0 is the root; the image is found by id into slot 1 and the pager into slot 2.
        bindingViewIds = new SparseIntArray();
        ActivitySplashBinding.bindingViewIds.put(R.id.splash_img, 1);
        ActivitySplashBinding.bindingViewIds.put(R.id.splash_viewpager, 2);
    }
    
    public ActivitySplashBinding(final DataBindingComponent componentRoot, final View viewRoot) {
        super(componentRoot, viewRoot, 0);
        // invalidateAll, at the end of the constructor, replaces this with 1.
        this.bindingDirtyFlags = -1L;
        final Object[] mapBindings = mapBindings(componentRoot, viewRoot, 3, ActivitySplashBinding.bindingIncludes, ActivitySplashBinding.bindingViewIds);
        this.bindingRootLayout = (RelativeLayout)mapBindings[0];
        this.bindingRootLayout.setTag((Object)null);
        this.splashImg = (ImageView)mapBindings[1];
        this.splashViewpager = (ViewPager)mapBindings[2];
        this.setRootTag(viewRoot);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag; it marks a pass that has nothing to write.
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
        // Clearing the flag is the whole pass.
        synchronized (this) {
            final long bindingDirtyFlags = this.bindingDirtyFlags;
            this.bindingDirtyFlags = 0L;
        }
    }
    
    public static ActivitySplashBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        // Uses the default DataBindingComponent from DataBindingUtil.
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }
    
    public static ActivitySplashBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b, final DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_splash into viewGroup, attaching it only when b is
        // true, and returns the binding created for it.
        return (ActivitySplashBinding)DataBindingUtil.inflate(layoutInflater, R.layout.activity_splash, viewGroup, b, bindingComponent);
    }
    
    public static ActivitySplashBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    public static ActivitySplashBinding inflate(final LayoutInflater layoutInflater, final DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then builds the binding through bind.
        return bind(layoutInflater.inflate(R.layout.activity_splash, null, false), bindingComponent);
    }
    
    public static ActivitySplashBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    public static ActivitySplashBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // Refuses any view whose tag is not the activity_splash root tag, and reports the tag that
        // was found.
        if (!"layout/activity_splash_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySplashBinding(bindingComponent, view);
    }
}
