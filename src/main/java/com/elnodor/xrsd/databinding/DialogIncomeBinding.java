/*
 * Binds a layout that holds two RecyclerViews, incomeYearList at index 1 and incomeMonthList at
 * index 2, under a root LinearLayout. It has no variables, includes or observed fields. A binding
 * pass does nothing but clear the single dirty bit. The caller drives both lists through the
 * public fields.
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

import com.elnodor.xrsd.R;

public class DialogIncomeBinding extends ViewDataBinding {
    private static final IncludedLayouts includes = null;
    /**
     * Both RecyclerViews are found only by id through this map; the root at index 0 is found
     * through its tag.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags;
    public final RecyclerView incomeMonthList;
    public final RecyclerView incomeYearList;
    private final LinearLayout rootLayout;

    static {
        viewsWithIds.put(R.id.income_year, 1);
        viewsWithIds.put(R.id.income_month, 2);
    }

    public DialogIncomeBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots: no field is ever registered, so onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        // Three entries: the root plus the two id-listed lists.
        Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.incomeMonthList = (RecyclerView) bindings[2];
        this.incomeYearList = (RecyclerView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag only served to locate it during mapBindings and is cleared afterwards.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag, standing for invalidate-all.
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
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id returns false.
        switch (variableId) {
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared and the copy is not used; no view is written during a pass.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static DialogIncomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogIncomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (DialogIncomeBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_income, root, attachToRoot, bindingComponent);
    }

    public static DialogIncomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogIncomeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_income, null, false), bindingComponent);
    }

    public static DialogIncomeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogIncomeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged layout/dialog_income_0 is accepted; any other view, including one
        // with a null tag, throws with that tag in the message.
        if ("layout/dialog_income_0".equals(view.getTag())) {
            return new DialogIncomeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
