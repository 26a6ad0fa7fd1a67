/*
 * Binds the fragment_order layout. mapBindings returns two slots: the root SwipeRefreshLayout at 0
 * and the order RecyclerView at 1, found by its id. The constructor exposes both as fields. The
 * layout has no variables or observed fields, so the binding only sets and clears one dirty bit,
 * and a rebind writes nothing to the views. Instances come from the static inflate methods, or
 * from bind on a root that carries this layout's tag.
 */
package com.elnodor.xrsd.databinding;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnodor.xrsd.R;

public class FragmentOrderBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final RecyclerView orderList;
    public final SwipeRefreshLayout refreshLayout;
    private long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The list goes to slot 1; slot 0 is the root.
        sViewsWithIds.put(R.id.order_list, 1);
    }

    public FragmentOrderBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // All bits are set until invalidateAll narrows the value to bit 1.
        this.dirtyFlags = -1;
        Object[] binding_2_tmp = mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds);
        this.orderList = (RecyclerView) binding_2_tmp[1];
        this.refreshLayout = (SwipeRefreshLayout) binding_2_tmp[0];
        // Clears the root's binding tag so the tag can hold other data.
        this.refreshLayout.setTag(null);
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
            dirtyFlags = this.dirtyFlags;
            // Clearing the flags under the lock is all a rebind does here.
            this.dirtyFlags = 0;
        }
    }

    public static FragmentOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_order into root and returns the matching binding.
        return (FragmentOrderBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_order, root, attachToRoot, bindingComponent);
    }

    public static FragmentOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentOrderBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and does not attach; the caller adds the root to a container.
        return bind(inflater.inflate(R.layout.fragment_order, null, false), bindingComponent);
    }

    public static FragmentOrderBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentOrderBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root from any other layout is rejected with a RuntimeException that shows the tag it
        // carries.
        if (!"layout/fragment_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOrderBinding(bindingComponent, view);
    }
}
