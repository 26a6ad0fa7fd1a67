/*
 * Binds one string to a single text view inside a linear root. setText stores the string and sets
 * bit 0x1, a full invalidation sets 0x2, and executeBindings copies the string to the view when
 * either bit is set. With no observable inside, changes arrive only through setText or
 * setVariable.
 */
package com.elnodor.xrsd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.elnodor.xrsd.R;

/**
 * Binding for R.layout.standard_type_item: one selectable spec label.
 */
public class StandardTypeItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because no view is found by id alone; both views are located by their binding tags
        // at indexes 0 and 1.
        sViewsWithIds = null;
    }
    // views
    public final android.widget.TextView contentText;
    private final android.widget.LinearLayout rootLayout;
    // variables
    private String mText;
    // values
    private long mDirtyFlags = -1L;

    public StandardTypeItemBinding(DataBindingComponent bindingComponent, View root) {
        // No listener slots: the string is a plain value, so nothing is registered for field
        // changes.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.contentText = (android.widget.TextView) bindings[1];
        // The lookup tags are cleared once both views are held in their fields.
        this.contentText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-refresh bit; the mask 0x3 in executeBindings includes it, so the first pass
                // writes the text, null included.
                mDirtyFlags = 0x2L;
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
            // The id setText passes to notifyPropertyChanged; other ids return false, and a
            // non-String value throws ClassCastException.
            case 38 :
                setText((String) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setText(String Text) {
        this.mText = Text;
        synchronized(this) {
            // Set under the lock so it cannot slip between executeBindings reading and zeroing the
            // flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        // Schedules a pass rather than writing now; several calls before it runs leave only the
        // last string shown.
        super.requestRebind();
    }
    public String getText() {
        return mText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared together; a setText racing with this pass sets a new bit and
        // gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String text = mText;
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs when 0x3 matches, that is after setText (0x1) or invalidateAll (0x2).
            TextViewBindingAdapter.setText(this.contentText, text);
        }
    }

    public static StandardTypeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static StandardTypeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (StandardTypeItemBinding)DataBindingUtil.inflate(inflater, R.layout.standard_type_item, root, attachToRoot, bindingComponent);
    }
    public static StandardTypeItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static StandardTypeItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without parent or attachment, then binds the detached tree.
        return bind(inflater.inflate(R.layout.standard_type_item, null, false), bindingComponent);
    }
    public static StandardTypeItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static StandardTypeItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag must equal this string exactly; otherwise the call throws and reports the
        // tag it found.
        if (!"layout/standard_type_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StandardTypeItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): null
    flag mapping end*/
}
