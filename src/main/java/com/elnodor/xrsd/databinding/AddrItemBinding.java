/*
 * Shows one Addr2's address in a single TextView. setAddr stores the bean and sets dirty bit 0x1,
 * and invalidateAll sets bit 0x2. executeBindings clears the bits and, if either was set, reads
 * getAddress() and passes it to BindingUtils.bindText. No observables are registered, so later
 * edits to the bean's address appear only after another setAddr or invalidateAll.
 */
package com.elnodor.xrsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnodor.xrsd.R;

public class AddrItemBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = null;
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView titleText;
    // variables
    private com.elnodor.xrsd.bean.Addr2 addr;

    public AddrItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, which is why onFieldChange below has nothing to route.
        super(bindingComponent, root, 0);
        // Two slots, 0 the root layout and 1 the title text, both found by binding tag since no
        // view-id map is given.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 alone falls within the 0x3 mask, so the next pass rebinds the text.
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
            default:
                variableSet = false;
                break;
            // Variable id 1 is addr. Other ids return false.
            case 1 :
                setAddr((com.elnodor.xrsd.bean.Addr2) variable);
        }
        return variableSet;
    }



    public void setAddr(com.elnodor.xrsd.bean.Addr2 addr) {
        this.addr = addr;
        synchronized(this) {
            // There is no equality check, so setting the same instance again still marks the
            // binding dirty and rebinds.
            mDirtyFlags |= 0x1L;
        }
        // Reports property id 1, matching the id setVariable maps to this setter.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public com.elnodor.xrsd.bean.Addr2 getAddr() {
        return addr;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked here, so every change report is declined.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared under the lock so a setAddr arriving during binding
            // triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String addrAddress = null;
        com.elnodor.xrsd.bean.Addr2 addr = this.addr;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null addr leaves addrAddress null, which is then what bindText receives.
                if (addr != null) {
                    // read addr.address
                    addrAddress = addr.getAddress();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.elnodor.xrsd.util.BindingUtils.bindText(this.titleText, addrAddress);
        }
    }

    public static AddrItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AddrItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (AddrItemBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.addr_item, root, attachToRoot, bindingComponent);
    }
    public static AddrItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AddrItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.addr_item, null, false), bindingComponent);
    }
    public static AddrItemBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AddrItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for the addr_item layout is accepted; anything else throws
        // RuntimeException.
        if (!"layout/addr_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddrItemBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): addr
        flag 1 (0x2L): null
    flag mapping end*/
}
