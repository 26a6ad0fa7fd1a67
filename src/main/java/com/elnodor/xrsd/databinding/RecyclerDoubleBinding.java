/*
 * Gives callers the recycler_double layout's root, a tips text view and two RecyclerViews as
 * public fields. No view is written by this binding. The flags only record that a pass is due:
 * invalidateAll sets 0x2, hasPendingBindings reports it, and executeBindings clears it.
 */
package com.elnodor.xrsd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnodor.xrsd.R;

public class RecyclerDoubleBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    /**
     * Slots 1 to 3 are the two lists and the tips view, all found by id; only the root in slot 0
     * is found by its binding tag.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shop_detail_types, 1);
        sViewsWithIds.put(R.id.shop_detail_lists, 2);
        sViewsWithIds.put(R.id.recycler_tips, 3);
    }

    public final LinearLayout recyclerRoot;
    public final TextView tipsText;
    public final RecyclerView shopDetailLists;
    public final RecyclerView shopDetailTypes;

    /**
     * All ones until the constructor's invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public RecyclerDoubleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are four slots, and only the root's tag is cleared because the other three were
        // not found by tag.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.recyclerRoot = (LinearLayout) bindings[0];
        this.recyclerRoot.setTag(null);
        this.tipsText = (TextView) bindings[3];
        this.shopDetailLists = (RecyclerView) bindings[2];
        this.shopDetailTypes = (RecyclerView) bindings[1];

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit ever set, and it marks one pass as due.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 40 returns true without setting a flag or requesting a rebind.
            case 40:
                // The variable is accepted but not bound to any view.
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setTextValue(String textValue) {
    }

    public String getTextValue() {
        // Returns null whatever was passed to setTextValue or setVariable.
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the entire pass.
            mDirtyFlags = 0;
        }
    }
    public static RecyclerDoubleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static RecyclerDoubleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates recycler_double through DataBindingUtil and casts the result to this type.
        return (RecyclerDoubleBinding)DataBindingUtil.inflate(inflater, R.layout.recycler_double, root, attachToRoot, bindingComponent);
    }
    public static RecyclerDoubleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static RecyclerDoubleBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no parent layout parameters are applied.
        return bind(inflater.inflate(R.layout.recycler_double, null, false), bindingComponent);
    }
    public static RecyclerDoubleBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static RecyclerDoubleBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root carries the recycler_double layout tag.
        if (!"layout/recycler_double_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerDoubleBinding(bindingComponent, view);
    }
}
