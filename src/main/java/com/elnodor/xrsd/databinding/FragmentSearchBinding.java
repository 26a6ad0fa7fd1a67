/*
 * Binds the fragment_search layout to an object exposing its text view and RecyclerView, with no
 * variables or observed fields. The inflate overloads either go through DataBindingUtil or inflate
 * without a parent and hand the root to bind, which checks its layout tag before calling the
 * constructor. The constructor collects the views by slot, stores this binding on the root and
 * calls invalidateAll. invalidateAll sets a shared dirty word under the lock and requests a
 * rebind, and executeBindings only clears it, since nothing is bound to an expression.
 */
package com.elnodor.xrsd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.elnodor.xrsd.R;

public class FragmentSearchBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * search_txt goes to slot 1 and search_list to slot 2, after the root in slot 0; the
     * constructor casts by these numbers.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.search_txt, 1);
        sViewsWithIds.put(R.id.search_list, 2);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    public final android.support.v7.widget.RecyclerView searchList;
    public final android.widget.TextView searchTxt;

    public FragmentSearchBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root, the text view and the list.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The list comes from slot 2 even though its field is declared first; swapping the slots
        // would make these casts throw.
        this.searchList = (android.support.v7.widget.RecyclerView) bindings[2];
        this.searchTxt = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts fully set; the constructor's invalidateAll replaces it with the single full-rebind
     * bit 0x1, and zero means no pending work.
     */
    private long mDirtyFlags = -1L;
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // With no variables in this layout, every id is refused and false is returned.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so any change report is ignored and triggers no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so hasPendingBindings stays consistent with a
        // concurrent invalidateAll.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static FragmentSearchBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSearchBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Returns whatever binding DataBindingUtil creates for R.layout.fragment_search; the cast
        // assumes that layout maps to this class.
        return (FragmentSearchBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_search, root, attachToRoot, bindingComponent);
    }
    public static FragmentSearchBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSearchBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and validates the result through bind.
        return bind(inflater.inflate(R.layout.fragment_search, null, false), bindingComponent);
    }
    public static FragmentSearchBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSearchBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view from another layout, or one with a missing tag, throws here rather than being
        // cast to the wrong fields.
        if (!"layout/fragment_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSearchBinding(bindingComponent, view);
    }
}
