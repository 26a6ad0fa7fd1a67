/*
 * Binds a screen with a title text and an included mine_addr layout. setTitle and setAddr store
 * values and OR bits 0x4 and 0x2 into mDirtyFlags. executeBindings writes the title through
 * BindingUtils.bindText, hands addr down to the included MineAddrBinding, then flushes that
 * binding. The list, tip and retry views are only located and exposed for code elsewhere to fill.
 */
package com.elnodor.xrsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnodor.xrsd.R;

public class AddrTitleLayoutBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewIdMap;

    static {
        // Nine slots: 0 is the root layout, which holds the include at slot 2, and 1 is the title
        // text. Slots 3 to 8 are located by resource id.
        includedLayouts = new android.databinding.ViewDataBinding.IncludedLayouts(9);
        includedLayouts.setIncludes(
                0,
                new String[] {"mine_addr"},
                new int[] {2},
                new int[] {R.layout.mine_addr});
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.addr_again, 3);
        viewIdMap.put(R.id.addr_locate_tips, 4);
        viewIdMap.put(R.id.addr_locate_list, 5);
        viewIdMap.put(R.id.addr_history_tips, 6);
        viewIdMap.put(R.id.addr_history_list, 7);
        viewIdMap.put(R.id.addr_hot_list, 8);
    }
    // views
    public final android.widget.TextView titleText;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView againButton;
    public final android.support.v7.widget.RecyclerView historyList;
    public final android.widget.TextView historyTips;
    public final android.support.v7.widget.RecyclerView hotList;
    public final android.support.v7.widget.RecyclerView locateList;
    public final android.widget.TextView locateTips;
    public final com.elnodor.xrsd.databinding.MineAddrBinding mineAddrBinding;
    // variables
    private com.elnodor.xrsd.bean.Addr addr;
    private java.lang.String title;

    public AddrTitleLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, local field 0, which onFieldChange treats as the included mine_addr
        // binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        // Views matched by id keep their tags; only tag-located views such as the title and the
        // root are cleared.
        this.againButton = (android.widget.TextView) bindings[3];
        this.historyList = (android.support.v7.widget.RecyclerView) bindings[7];
        this.historyTips = (android.widget.TextView) bindings[6];
        this.hotList = (android.support.v7.widget.RecyclerView) bindings[8];
        this.locateList = (android.support.v7.widget.RecyclerView) bindings[5];
        this.locateTips = (android.widget.TextView) bindings[4];
        this.mineAddrBinding = (com.elnodor.xrsd.databinding.MineAddrBinding) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x8 alone is in both masks in executeBindings, so the next pass sets the title
            // and forwards addr.
            mDirtyFlags = 0x8L;
        }
        // The include tracks its own dirty state and must be invalidated separately.
        mineAddrBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mineAddrBinding.hasPendingBindings()) {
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
            // Each case breaks: id 1 maps to addr, id 2 to title, and other ids return false. A
            // value of the wrong type throws ClassCastException.
            case 1 :
                setAddr((com.elnodor.xrsd.bean.Addr) variable);
                break;
            case 2 :
                setTitle((java.lang.String) variable);
                break;
        }
        return variableSet;
    }



    public void setAddr(com.elnodor.xrsd.bean.Addr addr) {
        this.addr = addr;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public com.elnodor.xrsd.bean.Addr getAddr() {
        return addr;
    }
    public void setTitle(java.lang.String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Property id 2 matches the title id in setVariable.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public java.lang.String getTitle() {
        return title;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMineAddr((com.elnodor.xrsd.databinding.MineAddrBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMineAddr(com.elnodor.xrsd.databinding.MineAddrBinding mineAddr, int fieldId) {
        switch (fieldId) {
            // Field id 0 is a whole-object change; other ids leave the flags untouched and return
            // false.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        com.elnodor.xrsd.bean.Addr addr = this.addr;
        java.lang.String title = this.title;

        // 0xc is 0x8 | 0x4: a full invalidate or a new title. Example: setTitle alone leaves 0x4,
        // so this block runs and the addr block (mask 0xa) is skipped.
        if ((dirtyFlags & 0xcL) != 0) {

            com.elnodor.xrsd.util.BindingUtils.bindText(this.titleText, title);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Forwards the value, null included, to the include's own setter. The
            // executePendingBindings call that follows makes the include apply it within this same
            // pass.
            this.mineAddrBinding.setAddr(addr);
        }
        // process included layout
        mineAddrBinding.executePendingBindings();
    }

    public static AddrTitleLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AddrTitleLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (AddrTitleLayoutBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.addr_title_layout, root, attachToRoot, bindingComponent);
    }
    public static AddrTitleLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AddrTitleLayoutBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.addr_title_layout, null, false), bindingComponent);
    }
    public static AddrTitleLayoutBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AddrTitleLayoutBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for addr_title_layout is accepted; other views throw
        // RuntimeException.
        if (!"layout/addr_title_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddrTitleLayoutBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): mineAddr
        flag 1 (0x2L): addr
        flag 2 (0x4L): title
        flag 3 (0x8L): null
    flag mapping end*/
}
