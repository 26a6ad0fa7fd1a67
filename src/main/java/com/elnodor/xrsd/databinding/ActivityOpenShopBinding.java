/*
 * Binds the open-shop screen. A ScrollView root sits in slot 0, and four views found by id fill
 * slots 1 to 4: a background image, a name field, a phone field and a text used as a button. There
 * are no includes and no variables, so the rebind methods only set, test and clear one flag, and
 * executeBindings() changes no view.
 */
package com.elnodor.xrsd.databinding;

import android.view.View;

import com.elnodor.xrsd.R;

public class ActivityOpenShopBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because the layout has no includes, so mapBindings() resolves only the id table.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    
    public final android.widget.ImageView           openShopBg;
    public final android.widget.TextView            openShopBtn;
    public final android.widget.EditText            openShopName;
    public final android.widget.EditText            openShopPhone;
    /**
     * The ScrollView root is private; callers reach it through getRoot().
     */
    private final android.widget.ScrollView         mboundView0;
    static {
        // Slots 1 to 4 must stay below the array size of 5 given to mapBindings().
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.open_shop_bg, 1);
        sViewsWithIds.put(R.id.open_shop_name, 2);
        sViewsWithIds.put(R.id.open_shop_phone, 3);
        sViewsWithIds.put(R.id.open_shop_btn, 4);
    }
    /**
     * All bits stay set until the constructor's call to invalidateAll() replaces them with 0x1.
     */
    private long mDirtyFlags = -1;
    
    public ActivityOpenShopBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.openShopBg = (android.widget.ImageView) bindings[1];
        this.openShopBtn = (android.widget.TextView) bindings[4];
        this.openShopName = (android.widget.EditText) bindings[2];
        this.openShopPhone = (android.widget.EditText) bindings[3];
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Only the root's marker tag is cleared, because slots 1 to 4 are located by id instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Puts the binding into the pending state with a rebind requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // There are no child bindings, so there is nothing to forward before requesting the pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, whether 0x1 or the starting -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, and nothing changes.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The only effect of a pass is that the flags return to 0 under the lock.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityOpenShopBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOpenShopBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityOpenShopBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_open_shop, root, attachToRoot, bindingComponent);
    }
    public static ActivityOpenShopBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOpenShopBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Passes a null parent and false, so the view is not attached anywhere, and bind() then
        // checks its tag.
        return bind(inflater.inflate(R.layout.activity_open_shop, null, false), bindingComponent);
    }
    public static ActivityOpenShopBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOpenShopBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag is checked before construction, so mapBindings() never runs on a view from some
        // other layout.
        if (!"layout/activity_open_shop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOpenShopBinding(bindingComponent, view);
    }
}
