/*
 * Binds comment_item, a RelativeLayout with four TextViews, to one Comment variable, and keeps
 * each text in step with the Comment's ObservableField members. setComment or setVariable stores
 * the Comment and sets its flag. A change inside any observed field arrives through onFieldChange,
 * which sets that field's own bit. executeBindings snapshots the bits and, for each affected
 * field, re-registers the observable in its local slot (0 reply, 1 time, 2 content, 3 name), reads
 * it and writes only the matching view. All reads and writes of dirtyFlags happen under the
 * object's lock.
 */
package com.elnodor.xrsd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnodor.xrsd.R;
import com.elnodor.xrsd.bean.Comment;
import com.elnodor.xrsd.util.BindingUtils;

public class CommentItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * No view has an id-based slot. Every mapped view, the root in slot 0 and the four TextViews
     * in slots 1 to 4, comes from binding tags instead.
     */
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView contentView;
    public final TextView nameView;
    public final TextView replyView;
    public final TextView timeView;
    private final RelativeLayout rootLayout;
    private Comment comment;
    // 0x1 reply, 0x2 time, 0x4 content, 0x8 name, 0x10 comment, 0x20 all
    private long dirtyFlags = -1;

    public CommentItemBinding(DataBindingComponent bindingComponent, View root) {
        // Declares four local observable fields, one slot for each ObservableField of the Comment
        // that updateRegistration watches.
        super(bindingComponent, root, 4);

        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);

        this.contentView = (TextView) bindings[3];
        this.contentView.setTag(null);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        this.replyView = (TextView) bindings[4];
        this.replyView.setTag(null);
        this.timeView = (TextView) bindings[2];
        this.timeView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);

        // Sets 0x20, the "all" bit, so the first executeBindings reads all four fields and fills
        // all four views.
        invalidateAll();
    }

    public static CommentItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CommentItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                             DataBindingComponent bindingComponent) {
        return (CommentItemBinding) DataBindingUtil.inflate(inflater, R.layout.comment_item, root, attachToRoot, bindingComponent);
    }

    public static CommentItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CommentItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.comment_item, null, false), bindingComponent);
    }

    public static CommentItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CommentItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, including a null tag, with a
        // RuntimeException.
        if (!"layout/comment_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommentItemBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask in executeBindings (0x31, 0x32, 0x34, 0x38), so a full
            // invalidate refreshes every view.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 12 is the same id setComment passes to notifyPropertyChanged. Any other
            // id returns false so the caller knows the variable is not used here. A non-Comment
            // value throws ClassCastException.
            case 12:
                setComment((Comment) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setComment(Comment comment) {
        // The field is assigned outside the lock. Only the dirty bit is guarded, and
        // executeBindings reads the field after it has taken the bits.
        this.comment = comment;
        synchronized (this) {
            // 0x10 is in every mask, so replacing the Comment, even with null, rewrites all four
            // views and moves all four registrations to the new object's fields.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public Comment getComment() {
        return comment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, so slot 0 must
        // stay reply, 1 time, 2 content and 3 name. If the slots and these cases disagree, a
        // change would mark the wrong view dirty.
        switch (localFieldId) {
            case 0:
                return onChangeReply((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeTime((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeContent((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeName((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeReply(ObservableField<String> reply, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets the bit, the id reported when the whole observable changes, as
            // with ObservableField.set. Other ids return false and schedule nothing.
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeTime(ObservableField<String> time, int fieldId) {
        switch (fieldId) {
            // Sets bit 0x2. Only the time mask 0x32 contains that bit, so a change to comment.time
            // refreshes timeView alone.
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeContent(ObservableField<String> content, int fieldId) {
        switch (fieldId) {
            // Sets bit 0x4, which only the content mask 0x34 contains.
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeName(ObservableField<String> name, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Sets bit 0x8, which only the name mask 0x38 contains.
                    dirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared atomically. A field change that arrives while the
            // views are being written sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.databinding.ObservableField<String> replyComment = null;
        java.lang.String timeCommentJavaLangStringTime = null;
        java.lang.String nameCommentJavaLangStringName = null;
        java.lang.String reply = null;
        // The Comment is read once into a local, so every block in this pass uses the same object
        // even if setComment runs at the same time.
        com.elnodor.xrsd.bean.Comment comment = this.comment;
        java.lang.String contentCommentJavaLangStringContent = null;
        android.databinding.ObservableField<String> timeComment = null;
        android.databinding.ObservableField<String> contentComment = null;
        android.databinding.ObservableField<String> nameComment = null;
        // read comment.reply
        if ((dirtyFlags & 0x31L) != 0) {


            // Each of the four blocks follows the same steps: read the field only when comment is
            // non-null, register it, then read its value only when the field is non-null. A null
            // Comment or null field leaves the text null, and registering null drops the old
            // listener for that slot.
            if (comment != null) {
                // read comment.reply
                replyComment = comment.reply;
            }
            // Registration happens on every pass in which this block runs. That moves the listener
            // in slot 0 to the current Comment's reply field, so a replaced Comment's old field
            // stops marking this binding dirty.
            updateRegistration(0, replyComment);


            if (replyComment != null) {
                // read comment.reply.get()
                reply = replyComment.get();
            }
        }
        // read comment.time
        if ((dirtyFlags & 0x32L) != 0) {


            if (comment != null) {
                // read comment.time
                timeComment = comment.time;
            }
            updateRegistration(1, timeComment);


            if (timeComment != null) {
                // read comment.time.get()
                timeCommentJavaLangStringTime = timeComment.get();
            }
        }
        // read comment.content
        if ((dirtyFlags & 0x34L) != 0) {


            if (comment != null) {
                // read comment.content
                contentComment = comment.content;
            }
            updateRegistration(2, contentComment);


            if (contentComment != null) {
                // read comment.content.get()
                contentCommentJavaLangStringContent = contentComment.get();
            }
        }
        // read comment.name
        if ((dirtyFlags & 0x38L) != 0) {


            if (comment != null) {
                // read comment.name
                nameComment = comment.name;
            }
            updateRegistration(3, nameComment);


            if (nameComment != null) {
                // read comment.name.get()
                nameCommentJavaLangStringName = nameComment.get();
            }
        }
        // Each view is written under the same mask as its read block. For example, flags 0x2 pass
        // only 0x32, so contentView, nameView and replyView keep their text.
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.contentView, contentCommentJavaLangStringContent);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.nameView, nameCommentJavaLangStringName);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The reply text goes through BindingUtils.setReplyTxt rather than the plain text
            // adapter the other three views use.
            BindingUtils.setReplyTxt(this.replyView, reply);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.timeView, timeCommentJavaLangStringTime);
        }
    }
}
