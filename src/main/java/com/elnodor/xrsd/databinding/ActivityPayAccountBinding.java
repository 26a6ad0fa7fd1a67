/*
 * Connects the checkout screen's views to three values, an address, a total price and a title, and
 * writes them to the views only when asked. Each setter stores its value, sets one bit in
 * mDirtyFlags under the object's lock and requests a rebind. executeBindings later takes and
 * clears the flags in one locked step and writes only the views whose bits are set. The address is
 * handed to the included address layout, whose pending work is flushed at the end of every pass so
 * parent and child show the same state. Views without expressions are only looked up and exposed
 * as fields.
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
import com.elnodor.xrsd.util.BindingUtils;

/**
 * Binding for R.layout.activity_pay_account: checkout with the delivery address (the included
 * mine_addr), the delivery mode title, the goods list, the pay method rows and the total.
 */
public class ActivityPayAccountBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // The view at binding index 1 holds one include, placed at index 4 and inflated from
        // R.layout.mine_addr; the size 16 matches the total view count passed to mapBindings.
        sIncludes.setIncludes(1, new String[] {"mine_addr"}, new int[] {4}, new int[] {R.layout.mine_addr});
        // Views found by id alone get binding indexes 5 to 15, so the constructor can pick them
        // out of the array that mapBindings returns.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pay_account_goods, 5);
        sViewsWithIds.put(R.id.pay_account_delivery, 6);
        sViewsWithIds.put(R.id.pay_account_mode, 7);
        sViewsWithIds.put(R.id.pay_account_options, 8);
        sViewsWithIds.put(R.id.pay_account_wechat, 9);
        sViewsWithIds.put(R.id.pay_account_wechat_check, 10);
        sViewsWithIds.put(R.id.pay_account_alipay, 11);
        sViewsWithIds.put(R.id.pay_account_alipay_check, 12);
        sViewsWithIds.put(R.id.pay_account_nopay_check, 13);
        sViewsWithIds.put(R.id.pay_account_extra, 14);
        sViewsWithIds.put(R.id.pay_account_submit, 15);
    }
    // views
    public final MineAddrBinding addrLayout;
    public final android.widget.CheckBox alipayCheck;
    public final android.widget.RelativeLayout alipayItem;
    private final android.widget.LinearLayout contentLayout;
    public final android.widget.TextView deliveryLabel;
    public final android.widget.LinearLayout extraRow;
    public final android.support.v7.widget.RecyclerView goodsList;
    public final android.widget.RelativeLayout modeButton;
    public final android.widget.CheckBox noPayCheck;
    public final android.widget.LinearLayout payOptions;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView submitButton;
    private final android.widget.TextView titleText;
    private final android.widget.TextView totalText;
    public final android.widget.CheckBox wechatCheck;
    public final android.widget.RelativeLayout wechatItem;
    // variables
    private Addr mAddress;
    private double mTotalPrice;
    private String mTitle;
    // values
    private long mDirtyFlags = -1L;

    public ActivityPayAccountBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the inflated tree once and fills a 16-slot array: index 0 is the root,
        // 1 the layout holding the include, 2 and 3 the title and total texts, 4 the included
        // binding and 5 to 15 the id lookups.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.addrLayout = (MineAddrBinding) bindings[4];
        this.alipayCheck = (android.widget.CheckBox) bindings[12];
        this.alipayItem = (android.widget.RelativeLayout) bindings[11];
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        // The lookup tags are needed only to find these views; they are cleared once each view is
        // held in its field.
        this.contentLayout.setTag(null);
        this.deliveryLabel = (android.widget.TextView) bindings[6];
        this.extraRow = (android.widget.LinearLayout) bindings[14];
        this.goodsList = (android.support.v7.widget.RecyclerView) bindings[5];
        this.modeButton = (android.widget.RelativeLayout) bindings[7];
        this.noPayCheck = (android.widget.CheckBox) bindings[13];
        this.payOptions = (android.widget.LinearLayout) bindings[8];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton = (android.widget.TextView) bindings[15];
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.totalText = (android.widget.TextView) bindings[3];
        this.totalText.setTag(null);
        this.wechatCheck = (android.widget.CheckBox) bindings[10];
        this.wechatItem = (android.widget.RelativeLayout) bindings[9];
        // setRootTag stores this binding on the root view; invalidateAll then sets the
        // full-refresh bit, so the first pass writes every bound view even if no setter has run.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit; it replaces the flags instead of OR-ing because
                // every mask tested in executeBindings includes it.
                mDirtyFlags = 0x8L;
        }
        // The included address layout is invalidated with its parent, so its own views are
        // rewritten on a full refresh too.
        addrLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work in the included layout as well, because executeBindings is what flushes
     * it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (addrLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids match the ones each setter passes to notifyPropertyChanged; any other id returns
        // false, so the caller can tell the variable does not belong here. A wrong type throws
        // ClassCastException, and a null total price throws when the Double is unboxed.
        switch(variableId) {
            case 4 :
                setAddress((Addr) variable);
                break;
            case 30 :
                setTotalPrice((Double) variable);
                break;
            case 41 :
                setTitle((String) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setAddress(Addr Address) {
        this.mAddress = Address;
        // Only the flag update is locked, so it cannot slip between executeBindings reading and
        // zeroing the flags; the value itself is read after that step.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding learn the variable changed; requestRebind schedules a pass
        // instead of running one now, so several setters in a row lead to a single pass.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public Addr getAddress() {
        return mAddress;
    }
    public void setTotalPrice(double TotalPrice) {
        this.mTotalPrice = TotalPrice;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public double getTotalPrice() {
        return mTotalPrice;
    }
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    public String getTitle() {
        return mTitle;
    }

    /**
     * Returns false because this binding registers no observables (the constructor passes 0 to
     * super); updates arrive only through the setters.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together means a setter that runs during this pass sets a
        // fresh bit and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Addr address = mAddress;
        double totalPrice = mTotalPrice;
        String title = mTitle;
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            // Mask 0xc is title (0x4) or full refresh (0x8); after only setTotalPrice the flags
            // are 0x2, 0x2 & 0xc is 0, and the title text is left alone.
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Mask 0xa joins the total price bit 0x2 with the full-refresh bit; how the number is
            // formatted is left to BindingUtils.setTotalPrice.
            BindingUtils.setTotalPrice(this.totalText, totalPrice);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Mask 0x9: the address bit or a full refresh hands the address, null included, to the
            // included layout, which marks its own flags.
            this.addrLayout.setAddr(address);
        }
        // Runs on every pass, even when no mask above matched, so the child's pending changes are
        // applied together with the parent's.
        addrLayout.executePendingBindings();
    }

    public static ActivityPayAccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPayAccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityPayAccountBinding)DataBindingUtil.inflate(inflater, R.layout.activity_pay_account, root, attachToRoot, bindingComponent);
    }
    public static ActivityPayAccountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPayAccountBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the detached tree; the caller
        // adds the root to a parent itself.
        return bind(inflater.inflate(R.layout.activity_pay_account, null, false), bindingComponent);
    }
    public static ActivityPayAccountBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPayAccountBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag must be exactly this string; any other tag, null included, throws and
        // reports the tag found rather than casting unrelated views.
        if (!"layout/activity_pay_account_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPayAccountBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): address
        flag 1 (0x2L): totalPrice
        flag 2 (0x4L): title
        flag 3 (0x8L): null
    flag mapping end*/
}
