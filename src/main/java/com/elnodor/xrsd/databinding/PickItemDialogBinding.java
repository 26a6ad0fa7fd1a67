/*
 * Wraps the inflated pick-item dialog layout and exposes its single wheel view as pickLoop. The
 * static factories either inflate the layout through DataBindingUtil, or check the tag of an
 * already inflated view, and both paths end in the constructor. The constructor maps the root and
 * the wheel into slots 0 and 1. The layout declares no variables, so setVariable and onFieldChange
 * always return false, and the invalidateAll, hasPendingBindings and executeBindings cycle only
 * sets and clears one bit.
 */
package com.elnodor.xrsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elnodor.xrsd.R;

import cyw.itwukai.com.clibrary.widget.wheel.LoopView;

public class PickItemDialogBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The wheel is the only view mapped by id, and the root takes slot 0, so mapBindings is
        // asked for 2 slots.
        sViewsWithIds.put(R.id.pick_loop, 1);
    }
    // views
    private final LinearLayout root;
    public final LoopView pickLoop;
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x1
     * before any pass runs.
     */
    private long mDirtyFlags = -1L;

    public PickItemDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        // The root's tag held the layout marker that bind checked, and it is cleared once the view
        // has been mapped.
        this.root.setTag(null);
        this.pickLoop = (LoopView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flag is all this pass does, and it is what makes hasPendingBindings
            // return false afterwards.
            mDirtyFlags = 0;
        }
    }
    // Inflating
    public static PickItemDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static PickItemDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (PickItemDialogBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.dialog_pick_item, root, attachToRoot, bindingComponent);
    }

    public static PickItemDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static PickItemDialogBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then goes through bind, so the tag check in bind
        // applies here as well.
        return bind(inflater.inflate(R.layout.dialog_pick_item, null, false), bindingComponent);
    }

    public static PickItemDialogBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static PickItemDialogBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view not inflated from this layout, including one whose tag is null, fails the equals
        // test and throws. A null view throws from getTag.
        if (!"layout/dialog_pick_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PickItemDialogBinding(bindingComponent, view);
    }
    
}
