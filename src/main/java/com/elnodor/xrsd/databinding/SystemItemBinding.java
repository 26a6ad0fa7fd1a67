/*
 * Shows one message from a Comment whose name, time and content are each an observable string, so
 * the three texts update on their own when those fields change. Each field has its own dirty bit
 * (0x1, 0x2, 0x4) and listener slot (0, 1, 2); replacing the Comment sets 0x8 and a full
 * invalidation sets 0x10. In executeBindings each field is re-read, re-registered and written only
 * when its own bit, the Comment bit or the full bit is set, so a change to one field touches one
 * view.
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
import com.elnodor.xrsd.BR;
import com.elnodor.xrsd.R;
import com.elnodor.xrsd.bean.Comment;

/**
 * Binding for R.layout.system_item: one system message with its title, time and text, each
 * following the Comment's observable field.
 */
public class SystemItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null: all four views are located by their binding tags, none by id alone.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.TextView contentText;
    /**
     * The root is public so callers can act on the whole row; the three texts stay private and
     * change only through the bound Comment.
     */
    public final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView timeText;
    private final android.widget.TextView titleText;
    // variables
    private Comment mComment;
    // values
    private long mDirtyFlags = -1L;

    public SystemItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three listener slots, one for each observable field of the Comment.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.contentText = (android.widget.TextView) bindings[3];
        this.contentText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeText = (android.widget.TextView) bindings[2];
        this.timeText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit and appears in all three masks, so the first pass
                // fills every text.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // The id setComment passes to notifyPropertyChanged; other ids return false, and a
            // non-Comment throws ClassCastException.
            case 37 :
                setComment((Comment) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setComment(Comment Comment) {
        this.mComment = Comment;
        synchronized(this) {
            // 0x8 makes all three fields be re-read and their listeners moved to the new Comment's
            // fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    public Comment getComment() {
        return mComment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases follow the slots passed to updateRegistration; the casts are unchecked, so the
        // slot number alone decides which field is assumed.
        switch (localFieldId) {
            case 0 :
                return onChangeCommentName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeCommentTime((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeCommentContent((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommentName(ObservableField<String> commentName, int fieldId) {
        switch (fieldId) {
            // Only a whole-value change (BR._all, reported by set on an ObservableField) marks the
            // title dirty; other field ids return false, so no pass is scheduled.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCommentTime(ObservableField<String> commentTime, int fieldId) {
        switch (fieldId) {
            // Same rule for the time, with bit 0x2.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCommentContent(ObservableField<String> commentContent, int fieldId) {
        switch (fieldId) {
            // Same rule for the content, with bit 0x4.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Comment comment = mComment;
        ObservableField<String> commentName = null;
        String commentNameGet = null;
        ObservableField<String> commentTime = null;
        String commentTimeGet = null;
        ObservableField<String> commentContent = null;
        String commentContentGet = null;

        // 0x19 is name (0x1), Comment (0x8) or full refresh (0x10); a change to the time alone
        // gives 0x2, which misses this mask, so the name is neither re-read nor re-set.
        if ((dirtyFlags & 0x19L) != 0) {
                if (comment != null) {
                    // read comment.name
                    commentName = comment.name;
                }
                // Moves listener slot 0 to the current Comment's name, or leaves it empty when
                // there is no Comment, so changes on a previous Comment stop reaching this row.
                updateRegistration(0, commentName);

                if (commentName != null) {
                    // read comment.name.get()
                    commentNameGet = commentName.get();
                }
        }

        // 0x1a is time (0x2), Comment or full refresh.
        if ((dirtyFlags & 0x1aL) != 0) {
                if (comment != null) {
                    // read comment.time
                    commentTime = comment.time;
                }
                updateRegistration(1, commentTime);

                if (commentTime != null) {
                    // read comment.time.get()
                    commentTimeGet = commentTime.get();
                }
        }

        // 0x1c is content (0x4), Comment or full refresh.
        if ((dirtyFlags & 0x1cL) != 0) {
                if (comment != null) {
                    // read comment.content
                    commentContent = comment.content;
                }
                updateRegistration(2, commentContent);

                if (commentContent != null) {
                    // read comment.content.get()
                    commentContentGet = commentContent.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {
            // Views are written only after every read, using the same masks; a null Comment or
            // field passes null as the text.
            TextViewBindingAdapter.setText(this.titleText, commentNameGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.timeText, commentTimeGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The content goes to contentText, the view at binding index 3.
            TextViewBindingAdapter.setText(this.contentText, commentContentGet);
        }
    }

    public static SystemItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static SystemItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (SystemItemBinding)DataBindingUtil.inflate(inflater, R.layout.system_item, root, attachToRoot, bindingComponent);
    }
    public static SystemItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static SystemItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without parent or attachment before binding.
        return bind(inflater.inflate(R.layout.system_item, null, false), bindingComponent);
    }
    public static SystemItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SystemItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root's tag is exactly this string, reporting the tag found.
        if (!"layout/system_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SystemItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): comment.name
        flag 1 (0x2L): comment.time
        flag 2 (0x4L): comment.content
        flag 3 (0x8L): comment
        flag 4 (0x10L): null
    flag mapping end*/
}
