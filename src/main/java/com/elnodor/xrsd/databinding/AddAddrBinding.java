/*
 * Binds an address-editing screen to an Addr bean. Each setter or observable change ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings later snapshots and clears those bits. It
 * re-reads only the affected name, detail or phone ObservableField, re-registers listeners on it,
 * and pushes the strings into the inputs through BindingUtils. Local field ids 0, 1 and 2 are
 * registered only in executeBindings and come back through onFieldChange, so a change to addr.name
 * sets bit 0x1 and only the name input is refreshed on the next pass.
 */
package com.elnodor.xrsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnodor.xrsd.R;

public class AddAddrBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewIdMap;

    static {
        // Twelve binding slots: 0 is the scroll root and 1 its content layout, and 2 to 5 are the
        // tagged text views. Slots 6 to 9 are the included line layouts placed inside slot 1, and
        // 10 and 11 are the views found by resource id.
        includedLayouts = new android.databinding.ViewDataBinding.IncludedLayouts(12);
        includedLayouts.setIncludes(
                1,
                new String[] {"line", "line", "line", "line"},
                new int[] {6, 7, 8, 9},
                new int[] {R.layout.line,
                        R.layout.line,
                        R.layout.line,
                        R.layout.line});
        viewIdMap = new android.util.SparseIntArray();
        // These views are matched by view id rather than by binding tag, so the checkbox and the
        // delete text keep their own tags and the constructor does not clear them.
        viewIdMap.put(R.id.addr_default, 10);
        viewIdMap.put(R.id.addr_delete, 11);
    }
    // views
    public final android.widget.CheckBox addrDefault;
    public final android.widget.TextView addrDelete;
    public final android.widget.EditText detailInput;
    private final android.widget.ScrollView rootScroll;
    private final android.widget.LinearLayout contentLayout;
    private final cyw.itwukai.com.clibrary.databinding.LineBinding line1;
    private final cyw.itwukai.com.clibrary.databinding.LineBinding line2;
    private final cyw.itwukai.com.clibrary.databinding.LineBinding line3;
    private final cyw.itwukai.com.clibrary.databinding.LineBinding line4;
    public final android.widget.TextView addrText;
    public final android.widget.EditText nameInput;
    public final android.widget.EditText phoneInput;
    // variables
    private com.elnodor.xrsd.bean.Addr addr;

    public AddAddrBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observable slots, matching local field ids 0 to 2 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap);
        this.addrDefault = (android.widget.CheckBox) bindings[10];
        this.addrDelete = (android.widget.TextView) bindings[11];
        this.detailInput = (android.widget.EditText) bindings[5];
        // Clears the tag that mapBindings used to find this view, leaving the tag free for app
        // code.
        this.detailInput.setTag(null);
        this.addrText = (android.widget.TextView) bindings[4];
        this.addrText.setTag(null);
        this.nameInput = (android.widget.EditText) bindings[2];
        this.nameInput.setTag(null);
        this.phoneInput = (android.widget.EditText) bindings[3];
        this.phoneInput.setTag(null);
        this.rootScroll = (android.widget.ScrollView) bindings[0];
        this.rootScroll.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.line1 = (cyw.itwukai.com.clibrary.databinding.LineBinding) bindings[6];
        this.line2 = (cyw.itwukai.com.clibrary.databinding.LineBinding) bindings[7];
        this.line3 = (cyw.itwukai.com.clibrary.databinding.LineBinding) bindings[8];
        this.line4 = (cyw.itwukai.com.clibrary.databinding.LineBinding) bindings[9];
        // setRootTag stores this binding on the root view so it can be looked up from the view
        // later; invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the whole mask, including its all-ones start value, with bit 0x10 alone.
            // That start value is applied right after super() and before the constructor body, so
            // this call overwrites it. Every mask in executeBindings includes 0x10, so the next
            // pass refreshes all four text views.
            mDirtyFlags = 0x10L;
        }
        // Included layouts keep their own dirty state, so they must be invalidated separately or
        // they would not rebind.
        line1.invalidateAll();
        line2.invalidateAll();
        line3.invalidateAll();
        line4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work here or in any of the four included lines counts; the lock guards
            // against setters running on other threads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (line1.hasPendingBindings()) {
            return true;
        }
        if (line2.hasPendingBindings()) {
            return true;
        }
        if (line3.hasPendingBindings()) {
            return true;
        }
        if (line4.hasPendingBindings()) {
            return true;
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
            case 1 :
                // The cast throws ClassCastException when the value is not an Addr; case 1 is the
                // last label, so no break is needed.
                setAddr((com.elnodor.xrsd.bean.Addr) variable);
        }
        return variableSet;
    }



    public void setAddr(com.elnodor.xrsd.bean.Addr addr) {
        this.addr = addr;
        // Only bit 0x8 is set here; listeners move to the new addr's fields later, when
        // executeBindings calls updateRegistration.
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners of property id 1, the same id setVariable accepts for this setter.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public com.elnodor.xrsd.bean.Addr getAddr() {
        return addr;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local ids follow the updateRegistration calls in executeBindings: 0 is
                // addr.name, 1 addr.detail and 2 addr.phone. Returning true tells the base class
                // the binding is dirty.
                return onChangeName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDetail((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangePhone((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeName(android.databinding.ObservableField<java.lang.String> name, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the whole-value change an ObservableField reports when set; any other
            // id is ignored and returns false.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDetail(android.databinding.ObservableField<java.lang.String> detail, int fieldId) {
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
    private boolean onChangePhone(android.databinding.ObservableField<java.lang.String> phone, int fieldId) {
        switch (fieldId) {
            case 0: {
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
            // Copying and zeroing the flags under the lock means a change arriving while views
            // update sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        android.databinding.ObservableField<java.lang.String> addrName = null;
        java.lang.String detailGet = null;
        android.databinding.ObservableField<java.lang.String> addrDetail = null;
        java.lang.String nameGet = null;
        com.elnodor.xrsd.bean.Addr addr = this.addr;
        android.databinding.ObservableField<java.lang.String> addrPhone = null;
        java.lang.String phoneGet = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x10 | 0x8 | 0x1: a full invalidate, a new addr, or a name change. For
            // example, flags 0x4 (phone only) skip this block and the detail block and run only
            // the 0x1c block.
            if ((dirtyFlags & 0x19L) != 0) {


                    if (addr != null) {
                        // read addr.name
                        addrName = addr.name;
                    }
                // Runs even when addr is null, so setting a null addr drops the listener from the
                // previous addr's name field; nameGet then stays null.
                updateRegistration(0, addrName);


                if (addrName != null) {
                    // read addr.name.get()
                    nameGet = addrName.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (addr != null) {
                        // read addr.detail
                        addrDetail = addr.detail;
                    }
                updateRegistration(1, addrDetail);


                if (addrDetail != null) {
                    // read addr.detail.get()
                    detailGet = addrDetail.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (addr != null) {
                        // read addr.phone
                        addrPhone = addr.phone;
                    }
                updateRegistration(2, addrPhone);


                if (addrPhone != null) {
                    // read addr.phone.get()
                    phoneGet = addrPhone.get();
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            com.elnodor.xrsd.util.BindingUtils.bindText(this.detailInput, detailGet);
        }
        // 0x18 covers only a full invalidate or a new addr, so edits to name, detail or phone
        // alone do not refresh this text.
        if ((dirtyFlags & 0x18L) != 0) {

            com.elnodor.xrsd.util.BindingUtils.setAddrTxt(this.addrText, addr);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            com.elnodor.xrsd.util.BindingUtils.bindText(this.nameInput, nameGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            com.elnodor.xrsd.util.BindingUtils.bindText(this.phoneInput, phoneGet);
        }
        // process included layout
        line1.executePendingBindings();
        line2.executePendingBindings();
        line3.executePendingBindings();
        line4.executePendingBindings();
    }

    public static AddAddrBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AddAddrBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // With a parent, inflation goes through DataBindingUtil; the overloads without a parent
        // inflate a detached view and then call bind.
        return (AddAddrBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_add_addr, root, attachToRoot, bindingComponent);
    }
    public static AddAddrBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AddAddrBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_add_addr, null, false), bindingComponent);
    }
    public static AddAddrBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AddAddrBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; any other view, including one with no
        // tag, throws here before the constructor runs.
        if (!"layout/activity_add_addr_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddAddrBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): addr.name
        flag 1 (0x2L): addr.detail
        flag 2 (0x4L): addr.phone
        flag 3 (0x8L): addr
        flag 4 (0x10L): null
    flag mapping end*/
}
