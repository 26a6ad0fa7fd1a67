/*
 * Binds a plain String title to the check box of the classify_shop layout, exposes the shop
 * RecyclerView found by id, and carries one included line layout. The title is not observable, so
 * the view changes only through setTitle, or setVariable with id 42; both set bit 0x1 and request
 * a rebind. executeBindings writes the title when a bit is set and always lets the included line
 * binding flush its own work.
 */
package com.elnodor.xrsd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.elnodor.xrsd.R;
import cyw.itwukai.com.clibrary.databinding.LineBinding;

public class ClassifyShopBinding extends ViewDataBinding {

    /**
     * Index 1 (contentLayout) includes the line layout once, and its binding lands at index 3; the
     * list is found by id at index 4.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(1, new String[]{"line"}, new int[]{3}, new int[]{R.layout.line});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.classify_shop_list, 4);
    }
    // views
    public final CheckBox checkBox;
    public final RecyclerView shopList;
    private final LinearLayout rootLayout;
    private final LinearLayout contentLayout;
    private final LineBinding lineDivider;
    // variables
    private String mTitle;
    // values
    private long mDirtyFlags = -1L;

    public ClassifyShopBinding(DataBindingComponent bindingComponent, View root) {
        // No listener slots are reserved because nothing here is observable; onFieldChange
        // therefore always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.checkBox = (CheckBox) bindings[2];
        this.checkBox.setTag(null);
        this.shopList = (RecyclerView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.lineDivider = (LineBinding) bindings[3];
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the invalidate-all bit 0x2 once
        // every field is set.
        invalidateAll();
    }

    /**
     * Also invalidates the included line binding, so both redraw on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        lineDivider.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has a dirty bit or the included line binding has
     * pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (lineDivider.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 42 :
                setTitle((String) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting the title rewrites the check box only, because mask 0x3 is the single guard in
     * executeBindings.
     */
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    public String getTitle() {
        return mTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String Title = mTitle;

        // 0x3 passes for a title change (0x1) or an invalidate-all (0x2). CheckBox is a TextView,
        // so the text adapter sets its label, and a null title is passed on as is.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.checkBox, Title);
        }
        lineDivider.executePendingBindings();
    }
    public static ClassifyShopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ClassifyShopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ClassifyShopBinding)DataBindingUtil.inflate(inflater, R.layout.classify_shop, root, attachToRoot, bindingComponent);
    }
    public static ClassifyShopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ClassifyShopBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.classify_shop, null, false), bindingComponent);
    }
    public static ClassifyShopBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ClassifyShopBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a root whose tag is not this layout's with a RuntimeException.
        if (!"layout/classify_shop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ClassifyShopBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
