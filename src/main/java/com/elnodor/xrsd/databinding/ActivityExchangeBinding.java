/*
 * Keeps the exchange layout in step with an address and a balance text. balanceText goes to its
 * TextView, and the address is handed to the included MineAddrBinding. Setters store a value, set
 * one dirty bit and request a rebind; executeBindings takes and clears the bits, updates what
 * changed, then always flushes the child binding so both layouts finish in the same pass.
 * invalidateAll and hasPendingBindings also reach into the child, so the pair behaves as one
 * binding.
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
import com.elnodor.xrsd.bean.Addr;

/**
 * Binding for R.layout.activity_exchange: the delivery address (the included mine_addr), the
 * exchanged goods list, the price and the balance text.
 */
public class ActivityExchangeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Declares 6 slots; the layout at slot 1 (contentLayout) includes mine_addr, and that
        // include's binding goes into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[] {"mine_addr"}, new int[] {3}, new int[] {R.layout.mine_addr});
        sViewsWithIds = new SparseIntArray();
        // The views found only by id take slots 4 and 5, after the root, the content layout, the
        // balance text and the include.
        sViewsWithIds.put(R.id.exchange_price, 4);
        sViewsWithIds.put(R.id.exchange_goods, 5);
    }
    // views
    public final MineAddrBinding addrLayout;
    private final android.widget.TextView balanceText;
    private final android.widget.LinearLayout contentLayout;
    public final android.support.v7.widget.RecyclerView goodsList;
    public final android.widget.TextView priceText;
    private final android.widget.LinearLayout rootLayout;
    // variables
    private Addr mAddress;
    private String mBalanceText;
    // values
    private long mDirtyFlags = -1L;

    public ActivityExchangeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // The child binding for the included address layout, built by mapBindings from the include
        // declared above.
        this.addrLayout = (MineAddrBinding) bindings[3];
        this.balanceText = (android.widget.TextView) bindings[2];
        this.balanceText.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.goodsList = (android.support.v7.widget.RecyclerView) bindings[5];
        this.priceText = (android.widget.TextView) bindings[4];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the all-values bit; the child is invalidated too, so a full rebind also
                // covers the included layout.
                mDirtyFlags = 0x4L;
        }
        addrLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work when only the child has unbound changes, so callers that flush
        // bindings don't miss the included layout.
        if (addrLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // 4 is the generated id for address and 10 is the id for balanceText; unknown ids
            // return false.
            case 4 :
                setAddress((Addr) variable);
                break;
            case 10 :
                setBalanceText((String) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setAddress(Addr Address) {
        this.mAddress = Address;
        synchronized(this) {
            // Bit 0x1 marks address.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public Addr getAddress() {
        return mAddress;
    }
    public void setBalanceText(String BalanceText) {
        this.mBalanceText = BalanceText;
        synchronized(this) {
            // Bit 0x2 marks balanceText.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public String getBalanceText() {
        return mBalanceText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound here, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a setter called during the
            // updates below is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Addr address = mAddress;
        String balanceText = mBalanceText;
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // Runs for 0x2 (balance) or 0x4 (all).
            TextViewBindingAdapter.setText(this.balanceText, balanceText);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Runs for 0x1 (address) or 0x4 (all). For example, flags of 0x1 give 0x1 & 0x5 = 0x1,
            // so the new address goes to the child, while the balance check (0x1 & 0x6 = 0) is
            // skipped.
            this.addrLayout.setAddr(address);
        }
        // Called on every pass, not only when the address changed, so changes made directly on the
        // child binding are applied together with this layout's own.
        addrLayout.executePendingBindings();
    }

    public static ActivityExchangeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityExchangeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityExchangeBinding)DataBindingUtil.inflate(inflater, R.layout.activity_exchange, root, attachToRoot, bindingComponent);
    }
    public static ActivityExchangeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityExchangeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_exchange, null, false), bindingComponent);
    }
    public static ActivityExchangeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityExchangeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from activity_exchange, judged by its layout tag.
        if (!"layout/activity_exchange_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityExchangeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): address
        flag 1 (0x2L): balanceText
        flag 2 (0x4L): null
    flag mapping end*/
}
