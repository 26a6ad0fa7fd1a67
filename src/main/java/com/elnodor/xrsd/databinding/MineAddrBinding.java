/*
 * Binds one address entry to a row layout that shows either the address details or, when no
 * address is set, an empty hint. The Addr comes in through setAddr or setVariable. Its name,
 * isCheck, isDefault and phone observables are registered in slots 0 to 3, so each change marks
 * its own bit. executeBindings snapshots the flags and reads the dirty fields. It turns the two
 * booleans and the presence of an address into view visibilities, then writes the texts through
 * BindingUtils. The static inflate and bind methods build the binding from the mine_addr layout.
 */
package com.elnodor.xrsd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnodor.xrsd.R;
import com.elnodor.xrsd.bean.Addr;
import com.elnodor.xrsd.util.BindingUtils;

/**
 * Keeps the row's view references, the current Addr and the dirty bits that executeBindings
 * consumes.
 */
public class MineAddrBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Registers three views that carry no expression by id, at slots 8, 9 and 10, so mapBindings
     * can reach them.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private Addr addr;
    /**
     * Bits: 1 name, 2 isCheck, 4 isDefault, 8 phone, 16 the addr variable and 32 a full
     * invalidation. The constructor replaces the all-ones start value with 32.
     */
    private long mDirtyFlags = -1;
    public final TextView addrText;
    public final TextView checkIcon;
    public final TextView defaultTag;
    public final ImageView editIcon;
    public final TextView lineView;
    public final TextView nameText;
    public final TextView emptyHint;
    public final TextView phoneText;
    private final LinearLayout rootLayout;
    public final RelativeLayout contentLayout;
    public final ImageView goIcon;

    static {
        sViewsWithIds.put(R.id.addr_edit, 8);
        sViewsWithIds.put(R.id.addr_line, 9);
        sViewsWithIds.put(R.id.mine_addr_go, 10);
    }

    public MineAddrBinding(DataBindingComponent bindingComponent, View root) {
        // Four observable slots, one for each field registered in executeBindings.
        super(bindingComponent, root, 4);
        // Eleven slots in all, with the root at 0 and the content layout at 1.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.addrText = (TextView) bindings[6];
        this.addrText.setTag(null);
        this.checkIcon = (TextView) bindings[2];
        this.checkIcon.setTag(null);
        this.defaultTag = (TextView) bindings[3];
        this.defaultTag.setTag(null);
        // The id-mapped views (editIcon, lineView and goIcon) are not bound, so their tags are
        // left in place.
        this.editIcon = (ImageView) bindings[8];
        this.lineView = (TextView) bindings[9];
        this.nameText = (TextView) bindings[4];
        this.nameText.setTag(null);
        this.emptyHint = (TextView) bindings[7];
        this.emptyHint.setTag(null);
        this.phoneText = (TextView) bindings[5];
        this.phoneText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.goIcon = (ImageView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, since bit 32 alone passes every mask in executeBindings.
        synchronized (this) {
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 1:
                setAddr((Addr) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setAddr(Addr addr) {
        // Sets only bit 16. Listeners move to the new address's fields during the next
        // executeBindings pass.
        this.addr = addr;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public Addr getAddr() {
        return this.addr;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onNameChanged((ObservableField) object, fieldId);
            case 1:
                return onCheckChanged((ObservableBoolean) object, fieldId);
            case 2:
                return onDefaultChanged((ObservableBoolean) object, fieldId);
            case 3:
                return onPhoneChanged((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onNameChanged(ObservableField<String> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onCheckChanged(ObservableBoolean ObservableBoolean, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onDefaultChanged(ObservableBoolean ObservableBoolean, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onPhoneChanged(ObservableField<String> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int addrOptional3Visiblity = 0;
        int addrOptional2Visiblity = 0;
        int addrOptional1Visiblity = 0;
        String nameStr = null;
        String phoneStr = null;
        boolean isCheck = false;
        int checkVisibility = 0;
        ObservableBoolean isDefault = null;
        boolean isDefaultAddr = false;
        ObservableField<String> name = null;
        // Snapshot and reset happen under the lock, so changes arriving during the pass mark fresh
        // bits and schedule another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Addr addr = this.addr;
        // 63 spans all six bits, so nothing is read when the snapshot is clean.
        if ((63 & dirtyFlags) != 0) {
            if ((49 & dirtyFlags) != 0) {
                if (addr != null) {
                    name = addr.name;
                }
                updateRegistration(0, name);
                if (name != null) {
                    nameStr = name.get();
                }
            }
            // Whether an address is present decides which half of the row shows. With addr null,
            // emptyHint becomes visible (0) and contentLayout gone (8); with an address, the
            // reverse.
            if ((48 & dirtyFlags) != 0) {
                boolean equals;
                if (addr == null) {
                    equals = true;
                } else {
                    equals = false;
                }
                if ((48 & dirtyFlags) != 0) {
                    if (equals) {
                        dirtyFlags |= 128;
                        dirtyFlags |= 2048;
                    } else {
                        dirtyFlags |= 64;
                        dirtyFlags |= 1024;
                    }
                }
                if (equals) {
                    addrOptional3Visiblity = 0;
                } else {
                    addrOptional3Visiblity = 8;
                }
                if (equals) {
                    addrOptional2Visiblity = 8;
                } else {
                    addrOptional2Visiblity = 0;
                }
            }
            // A null addr or a missing isCheck field leaves isCheck false, which hides the check
            // icon.
            if ((50 & dirtyFlags) != 0) {
                ObservableBoolean isCheckField = null;
                if (addr != null) {
                    isCheckField = addr.isCheck;
                }
                // When addr is null this registers null, which removes the listener from the
                // previous address's isCheck.
                updateRegistration(1, isCheckField);
                if (isCheckField != null) {
                    isCheck = isCheckField.get();
                }
                if ((50 & dirtyFlags) != 0) {
                    if (isCheck) {
                        dirtyFlags |= 512;
                    } else {
                        dirtyFlags |= 256;
                    }
                }
                if (isCheck) {
                    checkVisibility = 0;
                } else {
                    checkVisibility = 8;
                }
            }
            if ((52 & dirtyFlags) != 0) {
                if (addr != null) {
                    isDefault = addr.isDefault;
                }
                updateRegistration(2, isDefault);
                if (isDefault != null) {
                    isDefaultAddr = isDefault.get();
                }
                if ((52 & dirtyFlags) != 0) {
                    if (isDefaultAddr) {
                        dirtyFlags |= 8192;
                    } else {
                        dirtyFlags |= 4096;
                    }
                }
                // The default tag shows only when isDefault holds true; a null addr keeps it
                // hidden.
                if (isDefaultAddr) {
                    addrOptional1Visiblity = 0;
                } else {
                    addrOptional1Visiblity = 8;
                }
            }
            if ((56 & dirtyFlags) != 0) {
                ObservableField<String> phone;
                if (addr != null) {
                    phone = addr.phone;
                } else {
                    phone = null;
                }
                updateRegistration(3, phone);
                if (phone != null) {
                    phoneStr = phone.get();
                }
            }
        }
        // The full address text is rewritten only for a new addr or an invalidation. It receives
        // the Addr itself, possibly null, and no observable change triggers it.
        if ((dirtyFlags & 48) != 0) {
            BindingUtils.setAddrTxtAll(this.addrText, addr);
            this.emptyHint.setVisibility(addrOptional3Visiblity);
            this.contentLayout.setVisibility(addrOptional2Visiblity);
        }
        if ((dirtyFlags & 50) != 0) {
            this.checkIcon.setVisibility(checkVisibility);
        }
        if ((dirtyFlags & 52) != 0) {
            this.defaultTag.setVisibility(addrOptional1Visiblity);
        }
        // When there is no address, name and phone are rebound with null, because their reads
        // found no field.
        if ((dirtyFlags & 49) != 0) {
            BindingUtils.bindText(this.nameText, nameStr);
        }
        if ((dirtyFlags & 56) != 0) {
            BindingUtils.bindText(this.phoneText, phoneStr);
        }
    }

    public static MineAddrBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MineAddrBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (MineAddrBinding) DataBindingUtil.inflate(inflater, R.layout.mine_addr, root, attachToRoot, bindingComponent);
    }

    public static MineAddrBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MineAddrBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and binds the result.
        return bind(inflater.inflate(R.layout.mine_addr, null, false), bindingComponent);
    }

    public static MineAddrBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MineAddrBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for mine_addr is accepted; otherwise a RuntimeException reports the
        // tag it found.
        if ("layout/mine_addr_0".equals(view.getTag())) {
            return new MineAddrBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
