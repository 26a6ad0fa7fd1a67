/*
 * Binds the line layout, a LinearLayout root with one TextView child, and has no variables. The
 * constructor maps both views and requests one binding pass. executeBindings only clears the dirty
 * flags. The class therefore mainly gives typed access to the root and the TextView through its
 * static inflate and bind factories.
 */
package cyw.itwukai.com.clibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cyw.itwukai.com.clibrary.R;

public class LineBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps R.id.line to slot 1 of the bindings array, which is how mapBindings finds the TextView
     * by its id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.line, 1);
    }

    public final LinearLayout root;
    public final TextView line;
    // bindings
    private long mDirtyFlags = -1L;

    public LineBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        // The TextView is found by id rather than by a binding tag, so unlike the root its tag is
        // not cleared.
        this.line = (TextView) bindings[1];
        setRootTag(root);
        this.invalidateAll();
        }

        /**
         * One bit is enough because there is no variable. Setting it to 1 just marks the layout
         * for another binding pass.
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
         * The layout declares no variable ids, so every call returns false and changes nothing.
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
 * Only resets the flags to zero, which makes hasPendingBindings false. No view is written.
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
public static LineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
public static LineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (LineBinding)DataBindingUtil.inflate(inflater, R.layout.line, root, attachToRoot, bindingComponent);
        }
public static LineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }
public static LineBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the attributes of the XML root that depend on a parent are
        // not applied until the caller adds the view somewhere.
        return bind(inflater.inflate(R.layout.line, null, false), bindingComponent);
        }
public static LineBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
        }
public static LineBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects, with a RuntimeException, any view whose tag is not this layout's marker,
        // including a view with a null tag.
        if (!"layout/line_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LineBinding(bindingComponent, view);
        }
        /* flag mapping
            flag 0 (0x1L): null
                        flag mapping end*/
        }
