/*
 * Binds comment_list, a LinearLayout with a count TextView, a RecyclerView and an included line
 * layout, to one int variable, count. setCount or setVariable sets the count flag. executeBindings
 * writes the count through BindingUtils.setCommentNum and then runs the included LineBinding's
 * pending work. invalidateAll and hasPendingBindings also pass through to the included binding, so
 * the parent and child stay in step.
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
import android.widget.TextView;

import com.elnodor.xrsd.R;
import com.elnodor.xrsd.util.BindingUtils;

import cyw.itwukai.com.clibrary.databinding.LineBinding;

public class CommentListBinding extends ViewDataBinding {

    /**
     * Four slots: the root (0), countView (1), the included line layout (2) and the RecyclerView
     * (3).
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds;

    static {
        // Registers the "line" include under the root (index 0) in slot 2 with the line layout.
        // mapBindings then places a LineBinding, not a plain View, in that slot.
        sIncludes.setIncludes(0, new String[]{"line"}, new int[]{2}, new int[]{R.layout.line});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.comment_list, 3);
    }

    public final RecyclerView commentList;
    public final TextView countView;
    public final LinearLayout rootLayout;
    private final LineBinding lineBinding;
    private int count;
    /**
     * Bit 0x1 means count changed and bit 0x2 means all. The initial -1 is replaced by the
     * constructor's invalidateAll.
     */
    private long dirtyFlags = -1;

    public CommentListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.commentList = (RecyclerView) bindings[3];
        this.countView = (TextView) bindings[1];
        this.countView.setTag(null);
        this.lineBinding = (LineBinding) bindings[2];

        setRootTag(root);

        invalidateAll();
    }

    public static CommentListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CommentListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                             DataBindingComponent bindingComponent) {
        return (CommentListBinding) DataBindingUtil.inflate(inflater, R.layout.comment_list, root, attachToRoot, bindingComponent);
    }

    public static CommentListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CommentListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.comment_list, null, false), bindingComponent);
    }

    public static CommentListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CommentListBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/comment_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommentListBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so a full refresh of this layout also refreshes
        // the line layout.
        lineBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work in either this binding or the included one counts. The child is checked
            // outside the lock because its state is not guarded by this object.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (lineBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // The value is cast to Integer and unboxed. A null value therefore throws
            // NullPointerException, and a non-Integer value throws ClassCastException.
            case 13:
                setCount((Integer) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setCount(int count) {
        this.count = count;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public int getCount() {
        return count;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local observable fields exist (the constructor passes 0), so there is nothing to
        // route and the result is always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int count = this.count;
        // Mask 0x3 covers both the count bit and the all bit. Example: after setCount(5) the flags
        // are 0x1, and 0x1 & 0x3 is non-zero, so countView is rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingUtils.setCommentNum(this.countView, count);
        }
        // Runs even when this binding's own flags were clear, so pending work in the included line
        // layout still gets flushed.
        lineBinding.executePendingBindings();
    }
}
