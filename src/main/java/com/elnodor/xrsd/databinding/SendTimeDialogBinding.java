/*
 * Wraps the send-time dialog layout: two wheel views for date and time, cancel and confirm text
 * buttons, and an included line layout bound as its own LineBinding. Construction maps six slots,
 * with the include in slot 1 and the id-tagged views in slots 2 to 5. No variables exist, so
 * binding work consists of clearing the dirty bit. Invalidation, pending checks and execution are
 * each forwarded to the line child.
 */
package com.elnodor.xrsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnodor.xrsd.R;

import cyw.itwukai.com.clibrary.databinding.LineBinding;
import cyw.itwukai.com.clibrary.widget.wheel.LoopView;

public class SendTimeDialogBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        // The include that sits directly in the root (index 0) is named line and is bound with
        // R.layout.line into slot 1. This is why the constructor casts bindings[1] to LineBinding.
        sIncludes.setIncludes(0,
                new String[]{"line"},
                new int[]{1},
                new int[]{R.layout.line});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.send_time_date, 2);
        sViewsWithIds.put(R.id.send_time_time, 3);
        sViewsWithIds.put(R.id.sendTimeCancel, 4);
        sViewsWithIds.put(R.id.sendTimeConfirm, 5);
    }
    // views
    private final LineBinding lineBinding;
    private final LinearLayout root;
    public final TextView cancelButton;
    public final TextView confirmButton;
    public final LoopView dateLoop;
    public final LoopView timeLoop;
    private long mDirtyFlags = -1L;

    public SendTimeDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0, the include at 1, and the four views listed in sViewsWithIds
        // at 2 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.lineBinding = (LineBinding) bindings[1];
        this.root = (LinearLayout) bindings[0];
        // Drops the layout marker tag that bind checked, now that the root has been mapped.
        this.root.setTag(null);
        this.cancelButton = (TextView) bindings[4];
        this.confirmButton = (TextView) bindings[5];
        this.dateLoop = (LoopView) bindings[2];
        this.timeLoop = (LoopView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The child is invalidated too, so a full rebind also refreshes the included layout.
        lineBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, even when this binding's own
        // flag is already clear.
        if (lineBinding.hasPendingBindings()) {
            return true;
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
            mDirtyFlags = 0;
        }
        // Runs after this binding's flag is cleared, so each pass of the parent also brings the
        // included layout up to date.
        lineBinding.executePendingBindings();
    }
    // Inflating
    public static SendTimeDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static SendTimeDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Unlike the parentless overloads below, this path lets the inflater use root for the
        // layout parameters and, if attachToRoot is true, attach the result to it.
        return (SendTimeDialogBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.dialog_send_time, root, attachToRoot, bindingComponent);
    }

    public static SendTimeDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static SendTimeDialogBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then routes through bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.dialog_send_time, null, false), bindingComponent);
    }

    public static SendTimeDialogBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static SendTimeDialogBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from dialog_send_time, including a view whose tag is null,
        // by throwing a RuntimeException that shows the tag found.
        if (!"layout/dialog_send_time_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SendTimeDialogBinding(bindingComponent, view);
    }
    
}
