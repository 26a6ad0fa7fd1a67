/*
 * Gives typed access to the recycler_footer layout: a RelativeLayout root and a TextView exposed
 * as tips, found through the footer_tips id. With no variables, binding passes only clear the
 * dirty flag. The inflate overloads either go through DataBindingUtil or inflate directly and then
 * call bind, which checks the root tag before constructing.
 */
package cyw.itwukai.com.clibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cyw.itwukai.com.clibrary.R;

public class RecyclerFooterBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Places the footer_tips view in slot 1 of the array that mapBindings fills, next to the
        // root in slot 0.
        sViewsWithIds.put(R.id.footer_tips, 1);
    }

    /**
     * Public so callers can set the footer text directly. Nothing in this binding writes to it.
     */
    public final TextView tips;
    private final RelativeLayout root;
    // bindings
    private long mDirtyFlags = -1L;

    public RecyclerFooterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the id-mapped TextView and the root. The order of the assignments below does
        // not matter, because both read from the finished array.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.tips = (TextView) bindings[1];
        this.root = (RelativeLayout) bindings[0];
        // Clears the root's layout marker tag after mapping. setRootTag then records this binding
        // on the root view.
        this.root.setTag(null);
        setRootTag(root);
        this.invalidateAll();
        }

        /**
         * Marks the single bit so the next pass runs. That pass has nothing to evaluate.
         */
        @Override
public void invalidateAll() {
        synchronized (this) {
        mDirtyFlags = 1;
        }
        requestRebind();
        }

        @Override
public boolean hasPendingBindings() {
        synchronized (this) {
        return mDirtyFlags != 0;
        }
        }

        /**
         * Always returns false, because the layout declares no variables.
         */
        @Override
public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
        default:
        variableSet = false;
        }
        return variableSet;
        }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
        }

/**
 * Swaps the flags to zero under the lock and stops there. There are no expressions to evaluate and
 * no views to update.
 */
@Override
protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
        }
        // batch finished
        }
public static RecyclerFooterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
public static RecyclerFooterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (RecyclerFooterBinding)DataBindingUtil.inflate(inflater, com.elnodor.xrsd.R.layout.recycler_footer, root, attachToRoot, bindingComponent);
        }
public static RecyclerFooterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }
public static RecyclerFooterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is inflated with no parent and then passed to bind, so the layout marker tag
        // check applies here too.
        return bind(inflater.inflate(com.elnodor.xrsd.R.layout.recycler_footer, null, false), bindingComponent);
        }
public static RecyclerFooterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
        }
public static RecyclerFooterBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag does not exactly match this layout's marker, for example one inflated
        // from another layout, causes a RuntimeException instead of a binding.
        if (!"layout/recycler_footer_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerFooterBinding(bindingComponent, view);
        }
        /* flag mapping
            flag 0 (0x1L): null
                        flag mapping end*/
        }
