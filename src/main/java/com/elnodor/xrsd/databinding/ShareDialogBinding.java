/*
 * Wraps the share dialog layout: two text share targets, a close button, and an included line
 * layout bound as LineBinding. The constructor maps five slots, with the include in slot 1 and the
 * three id-tagged views in slots 2 to 4. It then invalidates both itself and the child. The layout
 * has no variables, so every binding pass only clears this binding's flag and runs the child's
 * pending bindings.
 */
package com.elnodor.xrsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnodor.xrsd.R;

import cyw.itwukai.com.clibrary.databinding.LineBinding;

public class ShareDialogBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        // Slot 1 receives the line include from the root. IncludedLayouts is sized 5 to match the
        // slot count passed to mapBindings.
        sIncludes.setIncludes(0,
                new String[]{"line"},
                new int[]{1},
                new int[]{R.layout.line});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.share_wechat, 2);
        sViewsWithIds.put(R.id.share_qq, 3);
        // The close view is mapped to slot 4 and typed as Button, unlike the two TextView share
        // targets in slots 2 and 3.
        sViewsWithIds.put(R.id.share_close, 4);
    }
    // views
    private final LineBinding lineBinding;
    private final LinearLayout root;
    public final Button closeButton;
    public final TextView qqButton;
    public final TextView wechatButton;
    /**
     * Every bit stays set until the constructor's invalidateAll sets the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public ShareDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.lineBinding = (LineBinding) bindings[1];
        this.root = (LinearLayout) bindings[0];
        // The layout marker tag is removed from the root once mapping is done.
        this.root.setTag(null);
        this.closeButton = (Button) bindings[4];
        this.qqButton = (TextView) bindings[3];
        this.wechatButton = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Both this binding's flag and the included layout are marked, so the following pass
        // refreshes both.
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
        // Returns true while the line child still has work, so the parent is not reported idle
        // before its include is.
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
        // Runs after the flag swap, so the included layout is refreshed in every pass of the
        // parent.
        lineBinding.executePendingBindings();
    }
    // Inflating
    public static ShareDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ShareDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Passing a root lets the inflater resolve layout parameters against it, and attachToRoot
        // decides whether the view is also added to it.
        return (ShareDialogBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.dialog_share, root, attachToRoot, bindingComponent);
    }

    public static ShareDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ShareDialogBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent, so no parent's layout parameters apply, and bind then
        // verifies the tag.
        return bind(inflater.inflate(R.layout.dialog_share, null, false), bindingComponent);
    }

    public static ShareDialogBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ShareDialogBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view from any other layout, or with no tag, fails here with a RuntimeException.
        if (!"layout/dialog_share_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShareDialogBinding(bindingComponent, view);
    }
    
}
