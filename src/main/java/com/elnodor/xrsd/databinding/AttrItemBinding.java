/*
 * Shows a Contact's name and phone in two TextViews and keeps them current as the bean's
 * ObservableFields change. setAttr sets bit 0x4 and invalidateAll sets bit 0x8. executeBindings
 * then reads attr.name and attr.phone, registers listeners on them as local fields 0 and 1, and
 * writes the strings with TextViewBindingAdapter.setText. Later set calls on either field come
 * back through onFieldChange as bit 0x1 or 0x2, so only that one text view is refreshed on the
 * following pass.
 */
package com.elnodor.xrsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnodor.xrsd.R;

public class AttrItemBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = null;
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView nameText;
    public final android.widget.TextView valueText;
    // variables
    private com.elnodor.xrsd.bean.Contact attr;

    public AttrItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observable slots: local field 0 is attr.name and 1 is attr.phone.
        super(bindingComponent, root, 2);
        // Three slots found by binding tag: 0 the root layout, 1 the name text, 2 the value text.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.valueText = (android.widget.TextView) bindings[2];
        this.valueText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x8 is in both masks 0xd and 0xe, so the next pass sets both texts.
            mDirtyFlags = 0x8L;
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
            default:
                variableSet = false;
                break;
            case 5 :
                // The variable id here is 5, and setAttr notifies property id 5 as well. A
                // non-Contact value throws ClassCastException.
                setAttr((com.elnodor.xrsd.bean.Contact) variable);
        }
        return variableSet;
    }



    public void setAttr(com.elnodor.xrsd.bean.Contact attr) {
        this.attr = attr;
        synchronized(this) {
            // Listeners move to the new contact's fields only when executeBindings calls
            // updateRegistration.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public com.elnodor.xrsd.bean.Contact getAttr() {
        return attr;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeValue((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeName(android.databinding.ObservableField<java.lang.String> name, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the whole-value change an ObservableField reports; other ids are
            // ignored.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeValue(android.databinding.ObservableField<java.lang.String> value, int fieldId) {
        switch (fieldId) {
            case 0: {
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
        synchronized(this) {
            // Snapshot and clear under the lock, so a change during binding marks bits for a later
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String attrNameGet = null;
        java.lang.String attrPhoneGet = null;
        com.elnodor.xrsd.bean.Contact attr = this.attr;
        android.databinding.ObservableField<java.lang.String> attrName = null;
        android.databinding.ObservableField<java.lang.String> attrPhone = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x8 | 0x4 | 0x1. Example: a phone edit sets only 0x2, which misses 0xd. The
            // name is then neither re-read nor re-registered, and only the 0xe block runs.
            if ((dirtyFlags & 0xdL) != 0) {


                    if (attr != null) {
                        // read attr.name
                        attrName = attr.name;
                    }
                // Called even with a null field, which removes the listener left on the previous
                // contact's name.
                updateRegistration(0, attrName);


                if (attrName != null) {
                    // read attr.name.get()
                    attrNameGet = attrName.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {


                    if (attr != null) {
                        // read attr.phone
                        attrPhone = attr.phone;
                    }
                updateRegistration(1, attrPhone);


                if (attrPhone != null) {
                    // read attr.phone.get()
                    attrPhoneGet = attrPhone.get();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, attrNameGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The value text shows the contact's phone field.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, attrPhoneGet);
        }
    }

    public static AttrItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AttrItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (AttrItemBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.attr_item, root, attachToRoot, bindingComponent);
    }
    public static AttrItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AttrItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.attr_item, null, false), bindingComponent);
    }
    public static AttrItemBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AttrItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for attr_item is accepted; other views throw RuntimeException.
        if (!"layout/attr_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AttrItemBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): attr.name
        flag 1 (0x2L): attr.phone
        flag 2 (0x4L): attr
        flag 3 (0x8L): null
    flag mapping end*/
}
