/*
 * Gives direct field access to the views of the activity_question layout and to four nested
 * LineBinding instances included from the line layout, so callers never look views up by ID. The
 * constructor maps the inflated hierarchy into a 17-slot array: slot 0 is the root LinearLayout,
 * slots 1-4 are the included line bindings, and slots 5-16 are the views listed in viewsWithIds.
 * The binding has no variables, so a rebind only sets its own dirty flag and forwards
 * invalidation, pending checks and execution to the four line bindings. Instances come from the
 * inflate overloads or from bind, which accepts only a view carrying this layout's root tag.
 */
package com.elnodor.xrsd.databinding;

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

import cyw.itwukai.com.clibrary.databinding.LineBinding;

public class QuestionBinding extends ViewDataBinding {
    /**
     * Records which slots hold included layouts; its size of 17 must equal the slot count passed
     * to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps each layout ID to a fixed slot in the bindings array; these slot numbers must agree
     * with the indexes cast in the constructor, or a view lands in the wrong field or fails its
     * cast.
     */
    private static final SparseIntArray viewsWithIds;
    public final TextView become;
    public final TextView becomeDescription;
    public final ImageView becomeImage;
    public final TextView identify;
    public final TextView identifyDescription;
    public final ImageView identifyImage;
    private final LineBinding line1;
    private final LineBinding line2;
    private final LineBinding line3;
    private final LineBinding line4;
    /**
     * Pending-rebind bits, read and written only under synchronized(this); nonzero means
     * executeBindings still has work to do, and only bit 1 is ever set.
     */
    private long mDirtyFlags;
    public final TextView pass;
    public final TextView passDescription;
    public final ImageView passImage;
    public final TextView privilege;
    public final TextView privilegeDescription;
    public final ImageView privilegeImage;
    private final LinearLayout rootLayout;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(17);
        // The root view (index 0) includes four "line" layouts at indexes 1-4
        includedLayouts.setIncludes(0, new String[]{"line", "line", "line", "line"}, new int[]{1, 2, 3, 4}, new int[]{R.layout.line, R.layout.line, R.layout.line, R.layout.line});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.question_identify, 5);
        viewsWithIds.put(R.id.question_identify_img, 6);
        viewsWithIds.put(R.id.question_identify_txt, 7);
        viewsWithIds.put(R.id.question_privilege, 8);
        viewsWithIds.put(R.id.question_privilege_img, 9);
        viewsWithIds.put(R.id.question_privilege_txt, 10);
        viewsWithIds.put(R.id.question_become, 11);
        viewsWithIds.put(R.id.question_become_img, 12);
        viewsWithIds.put(R.id.question_become_txt, 13);
        viewsWithIds.put(R.id.question_pass, 14);
        viewsWithIds.put(R.id.question_pass_img, 15);
        viewsWithIds.put(R.id.question_pass_txt, 16);
    }

    public QuestionBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        this.mDirtyFlags = -1;
        // Walks the view tree and returns an array indexed by the slots declared in the static
        // block; the count 17 must exceed the highest slot used, 16.
        Object[] bindings = mapBindings(bindingComponent, view, 17, includedLayouts, viewsWithIds);
        this.line1 = (LineBinding) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout marker tag from the root, so a later bind() on this same view fails
        // the tag check (null never equals the expected string).
        this.rootLayout.setTag(null);
        this.line2 = (LineBinding) bindings[2];
        this.line3 = (LineBinding) bindings[3];
        this.line4 = (LineBinding) bindings[4];
        this.become = (TextView) bindings[11];
        this.becomeImage = (ImageView) bindings[12];
        this.becomeDescription = (TextView) bindings[13];
        this.identify = (TextView) bindings[5];
        this.identifyImage = (ImageView) bindings[6];
        this.identifyDescription = (TextView) bindings[7];
        this.pass = (TextView) bindings[14];
        this.passImage = (ImageView) bindings[15];
        this.passDescription = (TextView) bindings[16];
        this.privilege = (TextView) bindings[8];
        this.privilegeImage = (ImageView) bindings[9];
        this.privilegeDescription = (TextView) bindings[10];
        // Attaches this binding to its root view.
        setRootTag(view);
        // Marks everything dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier bits with the single full-invalidation bit.
            this.mDirtyFlags = 1;
        }
        // Each included binding keeps its own dirty state, so all four must be invalidated here or
        // their views would not refresh.
        this.line1.invalidateAll();
        this.line2.invalidateAll();
        this.line3.invalidateAll();
        this.line4.invalidateAll();
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks this binding's own flag under the lock; the four children are queried
            // afterwards, outside it.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // True as soon as any line binding reports pending work, in order line1 to line4, stopping
        // at the first true.
        return this.line1.hasPendingBindings() || this.line2.hasPendingBindings() || this.line3.hasPendingBindings() || this.line4.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every variable ID is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change notification never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the flags in one locked step means hasPendingBindings reports
            // false from here on unless a new invalidation arrives.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Runs the included bindings' pending work now, so their views are current when this call
        // returns.
        this.line1.executePendingBindings();
        this.line2.executePendingBindings();
        this.line3.executePendingBindings();
        this.line4.executePendingBindings();
    }

    public static QuestionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static QuestionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.activity_question and creates its binding; the cast
        // relies on that layout mapping to this class.
        return (QuestionBinding) DataBindingUtil.inflate(inflater, R.layout.activity_question, root, attachToRoot, bindingComponent);
    }

    public static QuestionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static QuestionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the root tag check still
        // applies.
        return bind(inflater.inflate(R.layout.activity_question, null, false), bindingComponent);
    }

    public static QuestionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static QuestionBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the layout root carries this marker tag; any other view, or one whose tag was
        // already cleared, is rejected with a RuntimeException showing the tag it found.
        if (!"layout/activity_question_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QuestionBinding(bindingComponent, view);
    }
}
