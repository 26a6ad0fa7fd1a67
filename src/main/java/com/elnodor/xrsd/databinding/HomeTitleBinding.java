/*
 * Shows a title string in a small header layout that also holds a search view. setTitle stores the
 * string, sets bit 1 and requests a rebind. executeBindings then hands the title to
 * BindingUtils.setTitleAddr. Nothing is observed, so only setTitle or invalidateAll cause an
 * update.
 */
package com.elnodor.xrsd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnodor.xrsd.R;
import com.elnodor.xrsd.util.BindingUtils;

public class HomeTitleBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Lets mapBindings place the search view, which has no bound expression, at slot 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private String title;
    /**
     * Bit 1 marks a new title and bit 2 a full invalidation. The constructor replaces the all-ones
     * start value with 2.
     */
    private long mDirtyFlags = -1;
    public final TextView titleText;
    public final TextView searchText;
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.home_title_search, 2);
    }

    public HomeTitleBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, since the only input is a plain String.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.searchText = (TextView) bindings[2];
        // searchText is found by id only, so its tag is left unchanged.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 3:
                setTitle((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public String getTitle() {
        return this.title;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String title = this.title;
        // Mask 3 joins both bits, so either a new title or invalidateAll rewrites the text. A null
        // title is passed on as it is.
        if ((dirtyFlags & 3) != 0) {
            BindingUtils.setTitleAddr(this.titleText, title);
        }
    }

    /**
     * The overloads without a component fall back to DataBindingUtil's default component.
     */
    public static HomeTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HomeTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (HomeTitleBinding) DataBindingUtil.inflate(inflater, R.layout.home_title, root, attachToRoot, bindingComponent);
    }

    public static HomeTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static HomeTitleBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.home_title, null, false), bindingComponent);
    }

    public static HomeTitleBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HomeTitleBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for home_title is accepted; any other tag raises a RuntimeException.
        if ("layout/home_title_0".equals(view.getTag())) {
            return new HomeTitleBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
