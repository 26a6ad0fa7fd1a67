/*
 * Holds the views of one text row and writes its text variable into labelText. setText, or
 * setVariable with id 38, stores the string, sets dirty bit 0x1 and requests a rebind.
 * invalidateAll sets bit 0x2 instead. executeBindings then reads and clears the flags under the
 * object's lock and writes the label when either bit is set. The static inflate and bind methods
 * build the binding, and bind rejects a view whose root tag is not this layout's.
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
 * Binding for R.layout.text_item: one selectable text row with a radio button and a bottom line.
 */
public class TextItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with no binding expression are found by id: the radio button goes to slot 2 and
        // the bottom line to slot 3 of the array the constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_item_radio, 2);
        sViewsWithIds.put(R.id.text_item_line, 3);
    }
    // views
    public final android.widget.TextView labelText;
    public final android.widget.RelativeLayout rootLayout;
    public final View textLine;
    public final android.widget.RadioButton textRadio;
    // variables
    private String mText;
    // values
    private long mDirtyFlags = -1L;

    public TextItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots, matching the casts below: 0 is the root, 1 the label, 2 the radio button and
        // 3 the line.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.labelText = (android.widget.TextView) bindings[1];
        // Only the label and the root are bound views, and their tags are reset to null once they
        // are mapped; the radio button and the line, found by id, keep their tags.
        this.labelText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textLine = (View) bindings[3];
        this.textRadio = (android.widget.RadioButton) bindings[2];
        setRootTag(root);
        // Marks everything dirty, so the first pass writes the label even if setText has not been
        // called yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending 0x1 bit is dropped;
                // executeBindings' mask 0x3 still covers the text through bit 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first pass, and after each setText until
            // the next one.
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
            // 38 is the id that setText reports through notifyPropertyChanged; a value that is not
            // a String throws ClassCastException, and any other id returns false with nothing
            // changed.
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
        // The text is stored before its bit is set, so a pass that sees bit 0x1 reads the new
        // value.
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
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
        synchronized(this) {
            // The flags are read and cleared together under the lock, so a setText during the pass
            // sets bit 0x1 again and is picked up by a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String text = mText;
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, text);
        }
    }

    public static TextItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static TextItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (TextItemBinding)DataBindingUtil.inflate(inflater, R.layout.text_item, root, attachToRoot, bindingComponent);
    }
    public static TextItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static TextItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.text_item, null, false), bindingComponent);
    }
    public static TextItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static TextItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // After inflation the root of text_item carries this tag; any other view is refused with
        // an exception that names its tag.
        if (!"layout/text_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TextItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): null
    flag mapping end*/
}
