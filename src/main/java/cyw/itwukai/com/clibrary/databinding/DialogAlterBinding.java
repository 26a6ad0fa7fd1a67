/*
 * Holds the views of an alert dialog and writes two string variables into them: title into
 * titleText and content into messageText. setTitle and setContent, or setVariable with ids 41 and
 * 15, store the value, set bit 0x1 or 0x2 and request a rebind. invalidateAll sets bit 0x4.
 * executeBindings reads and clears the flags under the lock and writes each text whose own bit or
 * bit 0x4 is set. The button views carry no bindings and are left for callers to wire.
 */
package cyw.itwukai.com.clibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import cyw.itwukai.com.clibrary.R;

/**
 * Binding for R.layout.dialog_alter: a title, a message and either the pair of buttons in
 * buttonLayout (closeButton, cancelOrderButton) or the single confirmButton.
 */
public class DialogAlterBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with no binding expression are found by id: the button row goes to slot 3,
        // alter_cancel to 4, alter_confirm to 5 and alter_ok to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.alter_buttons, 3);
        sViewsWithIds.put(R.id.alter_cancel, 4);
        sViewsWithIds.put(R.id.alter_confirm, 5);
        sViewsWithIds.put(R.id.alter_ok, 6);
    }
    // views
    public final android.widget.LinearLayout buttonLayout;
    public final android.widget.TextView cancelOrderButton;
    public final android.widget.TextView closeButton;
    public final android.widget.TextView confirmButton;
    public final android.widget.TextView messageText;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView titleText;
    // variables
    private String mTitle;
    private String mContent;
    // values
    private long mDirtyFlags = -1L;

    public DialogAlterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.buttonLayout = (android.widget.LinearLayout) bindings[3];
        // cancelOrderButton is the alter_confirm view (slot 5), and closeButton is the
        // alter_cancel view (slot 4).
        this.cancelOrderButton = (android.widget.TextView) bindings[5];
        this.closeButton = (android.widget.TextView) bindings[4];
        // confirmButton is the alter_ok view, slot 6.
        this.confirmButton = (android.widget.TextView) bindings[6];
        this.messageText = (android.widget.TextView) bindings[2];
        // Only the message, the root and the title are bound views, and their tags are reset to
        // null once they are mapped.
        this.messageText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The title view is private, so callers change the title only through setTitle.
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass writes both texts even if neither setter has
        // been called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means rebind all; both masks in executeBindings include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first pass, and after any setter until the
            // next one.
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
            // 41 and 15 are the ids that setTitle and setContent report; a value that is not a
            // String throws ClassCastException, and any other id returns false.
            case 41 :
                setTitle((String) variable);
                break;
            case 15 :
                setContent((String) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setTitle(String Title) {
        // The value is stored before its bit is set, so a pass that sees bit 0x1 reads the new
        // title.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    public String getTitle() {
        return mTitle;
    }
    public void setContent(String Content) {
        // Same order as setTitle, so a pass that sees bit 0x2 reads the new content.
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public String getContent() {
        return mContent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields, so no change is ever handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared together under the lock, so a setter called during
            // the pass marks its bit again for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = mTitle;
        String content = mContent;
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, content);
        }
    }

    public static DialogAlterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DialogAlterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (DialogAlterBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_alter, root, attachToRoot, bindingComponent);
    }
    public static DialogAlterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DialogAlterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.dialog_alter, null, false), bindingComponent);
    }
    public static DialogAlterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DialogAlterBinding bind(View view, DataBindingComponent bindingComponent) {
        // After inflation the root of dialog_alter carries this tag; any other view is refused
        // with an exception that names its tag.
        if (!"layout/dialog_alter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogAlterBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): content
        flag 2 (0x4L): null
    flag mapping end*/
}
