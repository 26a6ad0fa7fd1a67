/*
 * Wraps the send item layout and exposes a root RelativeLayout plus two ImageViews, one for the
 * image and one for the cancel control. The constructor maps the views once. invalidateAll marks
 * the binding dirty, and executeBindings clears that mark without touching any view. setVariable
 * accepts variable id 6 and reports it as set, but the value is thrown away, so getState stays
 * null.
 */
package com.elnodor.xrsd.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnodor.xrsd.R;

public class SendItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.send_item_img, 1);
        // The image takes slot 1 and the cancel view slot 2; slot 0 is the root found by its
        // layout tag.
        sViewsWithIds.put(R.id.send_item_cancel, 2);
    }
    
    // views
    public final android.widget.ImageView cancel;
    public final android.widget.ImageView image;
    public final android.widget.RelativeLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = -1L;

    public SendItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Builds three slots from the root tag and the two ids; the casts depend on those slot
        // numbers matching sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.cancel = (android.widget.ImageView) bindings[2];
        this.image = (android.widget.ImageView) bindings[1];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This binding uses bit 0x2, but hasPendingBindings only checks whether any bit is
                // nonzero, so the exact value does not matter.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // the state variable is accepted but not bound to any view
        boolean variableSet = true;
        // Example: setVariable(6, 3) returns true and setVariable(7, x) returns false; neither
        // call stores the value or marks the flags.
        if (6 != variableId) {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Ignores its argument and asks for no rebind.
     */
    public void setState(Integer State) {
    }
    /**
     * Returns null whatever setState was given.
     */
    public Integer getState() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock; nothing is read from the snapshot,
            // because no view depends on data.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    public static SendItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SendItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate gives back the binding made for send_item, and the cast relies
        // on that layout mapping to this class.
        return (SendItemBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.send_item, root, attachToRoot, bindingComponent);
    }
    public static SendItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SendItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.send_item, null, false), bindingComponent);
    }
    public static SendItemBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SendItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root that carries the send_item layout tag is accepted; any other view, including
        // one with a null tag, throws.
        if (!"layout/send_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SendItemBinding(bindingComponent, view);
    }
}
