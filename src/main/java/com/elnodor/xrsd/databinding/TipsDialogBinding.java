/*
 * Wraps the tips dialog layout and exposes as public fields a message text, a button block holding
 * cancel and center texts, and a further button text. The constructor maps six slots from the ids
 * in sViewsWithIds and then marks itself dirty. The layout has no variables, so setVariable and
 * onFieldChange always return false, and a binding pass only clears the flag. The static inflate
 * and bind overloads all end in the constructor, and bind rejects any view whose tag is not the
 * dialog_tips layout marker.
 */
package com.elnodor.xrsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnodor.xrsd.R;

public class TipsDialogBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tips_txt, 1);
        sViewsWithIds.put(R.id.tips_btn_block, 2);
        sViewsWithIds.put(R.id.tips_cancel, 3);
        sViewsWithIds.put(R.id.tips_center, 4);
        // Slot numbers decide the casts in the constructor. Slot 5 is the button text, slot 2 is
        // the LinearLayout block, and slots 1, 3 and 4 are the other texts.
        sViewsWithIds.put(R.id.tips_btn, 5);
    }
    // views
    public final TextView tipsButton;
    public final LinearLayout tipsButtonBlock;
    public final TextView cancelButton;
    public final TextView centerText;
    private final LinearLayout root;
    public final TextView tipsText;
    /**
     * Stays at -1 until invalidateAll in the constructor sets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public TipsDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.tipsButton = (TextView) bindings[5];
        this.tipsButtonBlock = (LinearLayout) bindings[2];
        this.cancelButton = (TextView) bindings[3];
        this.centerText = (TextView) bindings[4];
        this.root = (LinearLayout) bindings[0];
        // The root's layout marker tag is cleared once mapping is done.
        this.root.setTag(null);
        this.tipsText = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it here, so
        // hasPendingBindings reports true until that pass clears the flag.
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
            // Clearing the flag is the whole pass, because no view in this layout is written by
            // the binding.
            mDirtyFlags = 0;
        }
    }
    // Inflating
    public static TipsDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static TipsDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // A root lets the inflater resolve layout parameters against it, and attachToRoot decides
        // whether the view is also added to it.
        return (TipsDialogBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.dialog_tips, root, attachToRoot, bindingComponent);
    }

    public static TipsDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static TipsDialogBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then routes through bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.dialog_tips, null, false), bindingComponent);
    }

    public static TipsDialogBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static TipsDialogBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view from another layout, or one with a null tag, throws a RuntimeException that shows
        // the tag found.
        if (!"layout/dialog_tips_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TipsDialogBinding(bindingComponent, view);
    }
    
}
