/*
 * Binds a Notice's observable title and content to the two text views of question_item, alongside
 * one included line binding. Setting the Notice sets bit 0x4, and a change in the title or content
 * sets 0x1 or 0x2; each of these schedules a rebind. executeBindings reads, registers and writes
 * only the fields whose own bit, the Notice bit or the full-refresh bit 0x8 is set, then flushes
 * the line's pending work.
 */
package com.elnodor.xrsd.databinding;

import android.databinding.ObservableField;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnodor.xrsd.R;
import com.elnodor.xrsd.bean.Notice;
import com.elnodor.xrsd.util.BindingUtils;
import cyw.itwukai.com.clibrary.databinding.LineBinding;

public class QuestionItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = new IncludedLayouts(5);

    private static final SparseIntArray sViewsWithIds;

    static {
        // The root in slot 0 includes a line binding held in slot 3.
        sIncludes.setIncludes(0, new String[]{"line"}, new int[]{3}, new int[]{R.layout.line});

        sViewsWithIds = new SparseIntArray();
        // The image view sits in slot 4 and is found by id, not by a binding tag.
        sViewsWithIds.put(R.id.question_img, 4);
    }

    private final LinearLayout questionRoot;
    private final LineBinding lineInclude;
    public final TextView questionAnswer;
    /**
     * Looked up by id only. executeBindings() never writes to it.
     */
    public final ImageView questionImage;
    public final TextView questionTitle;

    private Notice notice;
    private long mDirtyFlags = -1L;

    public QuestionItemBinding(DataBindingComponent bindingComponent, View root) {
        // There are two observable slots: 0 for the title field and 1 for the content field.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Slots 0 to 2 are tagged views, slot 3 is the included line and slot 4 is the id-mapped
        // image; only the tagged views have their tags cleared.
        this.questionRoot = (LinearLayout) bindings[0];
        this.questionRoot.setTag(null);
        this.lineInclude = (LineBinding) bindings[3];
        this.questionAnswer = (TextView) bindings[2];
        this.questionAnswer.setTag(null);
        this.questionImage = (ImageView) bindings[4];
        this.questionTitle = (TextView) bindings[1];
        this.questionTitle.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, because 0x8 alone passes both field masks, so the title
            // and content are both re-read.
            mDirtyFlags = 0x8L;
        }
        // The line binding keeps its own flags, so it is invalidated separately.
        this.lineInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if any local bit is set or the included line has work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (lineInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 33 is the Notice. Other ids return false, and a value of another type fails the
            // cast.
            case 33:
                setQuestion((Notice) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setQuestion(Notice question) {
        // Stored before 0x4 is set, so the pass that bit schedules reads this Notice.
        this.notice = question;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        // Bit 0x4 lies in both field masks, so the next pass re-reads and re-registers both the
        // title and the content of the new Notice.
        super.requestRebind();
    }

    public Notice getQuestion() {
        return notice;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration slots in executeBindings: 0 is the title and 1 is
        // the content. Other ids return false.
        switch (localFieldId) {
            case 0:
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onContentChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onTitleChanged(ObservableField<String> questionTitle, int fieldId) {
        switch (fieldId) {
            // Field id 0 is a change to the observable as a whole; other ids return false and set
            // nothing.
            case 0:
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onContentChanged(ObservableField<String> questionAnswer, int fieldId) {
        switch (fieldId) {
            // Same rule for the content: only field id 0 sets bit 0x2.
            case 0:
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and cleared in one locked step, so a field change landing
            // mid-pass keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> questionContent1 = null;
        java.lang.String questionContentGet = null;
        android.databinding.ObservableField<java.lang.String> questionTitle = null;
        com.elnodor.xrsd.bean.Notice question = this.notice;
        java.lang.String questionTitleGet = null;

        // 0xf covers all four bits. 0xd is the title (0x1), the Notice (0x4) and full refresh
        // (0x8); 0xe is the content (0x2) with the same two. Example: a content-only change gives
        // 0x2, which matches 0xe but not 0xd, so only the answer view is rewritten.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (question != null) {
                    // read question.title
                    questionTitle = question.title;
                }
                // Re-points slot 0 at the current Notice's title so that its changes reach
                // onTitleChanged. With no Notice, the title text stays null.
                updateRegistration(0, questionTitle);

                if (questionTitle != null) {
                    // read question.title.get()
                    questionTitleGet = questionTitle.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (question != null) {
                    // read question.content
                    questionContent1 = question.content;
                }
                // Slot 1 is re-pointed the same way at the content field; with no Notice, the
                // answer text stays null.
                updateRegistration(1, questionContent1);

                if (questionContent1 != null) {
                    // read question.content.get()
                    questionContentGet = questionContent1.get();
                }
            }
        }
        // Views are written only after every read, each under the mask that guarded its read.
        if ((dirtyFlags & 0xeL) != 0) {
            BindingUtils.bindText(this.questionAnswer, questionContentGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            BindingUtils.bindText(this.questionTitle, questionTitleGet);
        }
        // The included line is flushed on every pass.
        this.lineInclude.executePendingBindings();
    }
    public static QuestionItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static QuestionItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (QuestionItemBinding)DataBindingUtil.inflate(inflater, R.layout.question_item, root, attachToRoot, bindingComponent);
    }
    public static QuestionItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static QuestionItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so parent layout parameters are not applied before binding.
        return bind(inflater.inflate(R.layout.question_item, null, false), bindingComponent);
    }
    public static QuestionItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static QuestionItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root carries the question_item layout tag.
        if (!"layout/question_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QuestionItemBinding(bindingComponent, view);
    }
}
