/*
 * Looks up the image and the button of one guide page and exposes them as fields; no variables are
 * bound, so each refresh pass has nothing to write and callers set the image and click handling on
 * the views themselves.
 */
package com.elnodor.xrsd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.elnodor.xrsd.R;

/**
 * Binding for R.layout.splash_item: one guide page, an image and the start button.
 */
public class SplashItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Index 0 is the root; the image and the button get indexes 1 and 2 so the constructor can
        // find them by id in the array mapBindings returns.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.splash_img, 1);
        sViewsWithIds.put(R.id.splash_btn, 2);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView splashBtn;
    public final android.widget.ImageView splashImg;
    // values
    private long mDirtyFlags = -1L;

    public SplashItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Only the root's tag is cleared; the two child views were located by id.
        this.rootLayout.setTag(null);
        this.splashBtn = (android.widget.TextView) bindings[2];
        this.splashImg = (android.widget.ImageView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single full-refresh bit; the pass it schedules only clears the flags
                // again.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between an invalidation and the next pass, since no setter exists to set
            // any other bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is declared, so every id falls to the default and returns false.
        boolean variableSet = true;
        switch(variableId) {
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered (the constructor passes 0 to super), so a field change
        // never calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are still taken and zeroed under the lock, so hasPendingBindings reports false
        // once the pass has run.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    public static SplashItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static SplashItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (SplashItemBinding)DataBindingUtil.inflate(inflater, R.layout.splash_item, root, attachToRoot, bindingComponent);
    }
    public static SplashItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static SplashItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent before binding, so the caller decides where the root
        // goes.
        return bind(inflater.inflate(R.layout.splash_item, null, false), bindingComponent);
    }
    public static SplashItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SplashItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Refuses any root whose tag is not exactly this string, throwing with the tag it found.
        if (!"layout/splash_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SplashItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
