/*
 * Binds the order detail screen and shows seven values held on the binding: order id, quantity,
 * address, pay method, goods, place and money. Each setter stores its value, sets its own bit in
 * mDirtyFlags, notifies observers and requests a rebind. executeBindings() then takes and clears
 * the flags, copies the seven values into locals, and updates each view whose mask matches,
 * through BindingUtils or TextViewBindingAdapter. The address is handed to the included mine_addr
 * binding rather than drawn here. The four include bindings have their pending work run at the end
 * of every pass.
 */
package com.elnodor.xrsd.databinding;

import android.view.View;

import com.elnodor.xrsd.R;
import com.elnodor.xrsd.bean.Addr;
import com.elnodor.xrsd.util.BindingUtils;
import cyw.itwukai.com.clibrary.databinding.LineBinding;

/**
 * Binding for R.layout.activity_order_detail with seven variables and two observed includes,
 * address and pay bottom. Each setter marks one flag bit, and executeBindings() updates only the views whose bit
 * is set.
 */
public class ActivityOrderDetailBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 17 slots in all. Slot 0 is the root, holding the pay_bottom include at 11. Slot 1 is the
        // inner layout, holding mine_addr at 8 and two line includes at 9 and 10.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, new String[] {"pay_bottom"},new int[] {11}, new int[] {R.layout.pay_bottom});
        sIncludes.setIncludes(1, new String[] {"mine_addr", "line", "line"}, new int[] {8, 9, 10}, new int[] {R.layout.mine_addr, R.layout.line, R.layout.line});
        // Slots 12 to 16 are found by id. Slots 2 to 7 are tagged views that receive six of the
        // values; the seventh, the address, goes to the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.order_detail_id_txt, 12);
        sViewsWithIds.put(R.id.order_detail_goods, 13);
        sViewsWithIds.put(R.id.order_detail_money_txt, 14);
        sViewsWithIds.put(R.id.order_detail_mothed_txt, 15);
        sViewsWithIds.put(R.id.order_detail_place, 16);
    }
    /**
     * Slot 0, the root, which holds the pay_bottom include.
     */
    private final android.widget.LinearLayout addressLayout;
    public final android.support.v7.widget.RecyclerView goodsList;
    /**
     * Slot 1, the parent of the mine_addr include and the two line includes.
     */
    private final android.widget.LinearLayout contentLayout;
    private final android.widget.TextView   goodsValue;
    public final android.widget.TextView    orderIdText;
    /**
     * Receives the address through setAddr() in executeBindings().
     */
    public final MineAddrBinding mineAddrBinding;
    public final PayBottomBinding payBottomBinding;
    public final android.widget.TextView    orderIdValue;
    public final android.widget.TextView    moneyText;
    public final android.widget.TextView    moneyValue;
    public final android.widget.TextView    payMethodText;
    public final android.widget.TextView    payMethodValue;
    public final android.widget.TextView    placeText;
    public final android.widget.TextView    placeValue;
    public final android.widget.TextView    quantityValue;
    /**
     * Backing values for the seven variables. The getters read them, and executeBindings() copies
     * them into locals.
     */
    private Addr mAddress;
    private double mMoney;
    private String mGoods;
    private String mOrderId;
    private String mPayMethod;
    private int mQuantity;
    private String mPlace;
    private final LineBinding line2;
    private final LineBinding line3;
    // one bit per included binding and variable; 0x200 forces a full rebind
    private long mDirtyFlags = -1;

    public ActivityOrderDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 matches the two local field ids handled in onFieldChange: 0 for the address
        // include and 1 for the pay bottom.
        super(bindingComponent, root, 2);
        // Fills the 17 slots. The include slots hold child binding objects, which is why slots 8
        // to 11 are cast to binding types below.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.addressLayout = (android.widget.LinearLayout) bindings[0];
        // Each tagged view has its marker tag cleared once found. Id-found views such as goodsList
        // are left alone.
        this.addressLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.goodsList = (android.support.v7.widget.RecyclerView) bindings[13];
        this.goodsValue = (android.widget.TextView) bindings[4];
        this.goodsValue.setTag(null);
        this.line2 = (LineBinding) bindings[9];
        this.line3 = (LineBinding) bindings[10];
        this.mineAddrBinding = (MineAddrBinding) bindings[8];
        this.orderIdText = (android.widget.TextView) bindings[12];
        this.orderIdValue = (android.widget.TextView) bindings[2];
        this.orderIdValue.setTag(null);
        this.payBottomBinding = (PayBottomBinding) bindings[11];
        this.moneyText = (android.widget.TextView) bindings[14];
        this.moneyValue = (android.widget.TextView) bindings[5];
        this.moneyValue.setTag(null);
        this.payMethodText = (android.widget.TextView) bindings[15];
        this.payMethodValue = (android.widget.TextView) bindings[6];
        this.payMethodValue.setTag(null);
        this.placeText = (android.widget.TextView) bindings[16];
        this.placeValue = (android.widget.TextView) bindings[7];
        this.placeValue.setTag(null);
        this.quantityValue = (android.widget.TextView) bindings[3];
        this.quantityValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than OR-ing into them. 0x200 alone is enough
                // because every mask in executeBindings() contains it, so all seven views are set. Variables
                // never set give null strings, quantity 0 and money 0.0.
                mDirtyFlags = 0x200L;
        }
        mineAddrBinding.invalidateAll();
        line2.invalidateAll();
        line3.invalidateAll();
        payBottomBinding.invalidateAll();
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
        if (line2.hasPendingBindings()) {
            return true;
        }
        if (line3.hasPendingBindings()) {
            return true;
        }
        if (payBottomBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches a generic set call to the typed setter. An id not listed here returns false
        // and changes nothing.
        switch(variableId) {
            case 26 :
                setOrderId((String) variable);
                return true;
            case 42 :
                // The cast unboxes to int, so a null value throws NullPointerException and a value
                // of another type throws ClassCastException. Money at id 23 behaves the same way
                // with double.
                setQuantity((Integer) variable);
                return true;
            case 1 :
                setAddress((Addr) variable);
                return true;
            case 22 :
                setPayMethod((String) variable);
                return true;
            case 29 :
                setGoods((String) variable);
                return true;
            case 39 :
                setPlace((String) variable);
                return true;
            case 23 :
                setMoney((Double) variable);
                return true;
        }
        return false;
    }

    public void setOrderId(String OrderId) {
        // The value is stored before the bit is set, so the pass requested below reads the new
        // value. Bit 0x4 reaches orderIdValue through mask 0x204.
        this.mOrderId = OrderId;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners on this binding, which is observable, that property 26 changed. This
        // is separate from updating the view.
        notifyPropertyChanged(26);
        // Only asks for a pass. The view text changes when executeBindings() runs, not here.
        super.requestRebind();
    }
    public String getOrderId() {
        return mOrderId;
    }
    public void setQuantity(int Quantity) {
        this.mQuantity = Quantity;
        synchronized(this) {
            // Bit 0x8 is matched by mask 0x208 before BindingUtils.setType() receives the
            // quantity.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    public int getQuantity() {
        return mQuantity;
    }
    public void setAddress(Addr Address) {
        this.mAddress = Address;
        synchronized(this) {
            // Bit 0x10 leads to mineAddrBinding.setAddr(), which receives whatever was stored
            // here, null included.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public Addr getAddress() {
        return mAddress;
    }
    public void setPayMethod(String PayMethod) {
        this.mPayMethod = PayMethod;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public String getPayMethod() {
        return mPayMethod;
    }
    public void setGoods(String Goods) {
        this.mGoods = Goods;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(29);
        // Setter calls made before the pass runs are merged. For example, setGoods() then
        // setPlace() leave 0x40 | 0x80 = 0xC0, and the next pass refreshes only goodsValue and
        // placeValue.
        super.requestRebind();
    }
    public String getGoods() {
        return mGoods;
    }
    public void setPlace(String Place) {
        this.mPlace = Place;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    public String getPlace() {
        return mPlace;
    }
    public void setMoney(double Money) {
        this.mMoney = Money;
        synchronized(this) {
            // Example: setMoney(12.5) sets only 0x100. Of the masks, only 0x300 contains that bit,
            // so the pass calls BindingUtils.setMoney(moneyValue, 12.5) and leaves the other views
            // alone.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public double getMoney() {
        return mMoney;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field id 0 of either child is handled, and it returns true. Any other id or local
        // field is reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeMineAddress((MineAddrBinding) object, fieldId);
            case 1 :
                return onChangePayBottom((PayBottomBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMineAddress(MineAddrBinding object, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        // Sets 0x1 and reports the change as handled.
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangePayBottom(PayBottomBinding object, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed inside one lock, so a setter that runs during the pass
        // keeps its bit for the next pass instead of having it cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All seven values are copied whether or not their bit is set; only the masks below decide
        // which views change.
        String orderId = mOrderId;
        int quantity = mQuantity;
        Addr address = mAddress;
        String payMethod = mPayMethod;
        String goods = mGoods;
        String place = mPlace;
        double money = mMoney;

        // Each mask is one variable bit plus 0x200, so a view updates when its own setter ran or
        // after invalidateAll().
        if ((dirtyFlags & 0x240L) != 0) {
            BindingUtils.bindText(this.goodsValue, goods);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            this.mineAddrBinding.setAddr(address);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            BindingUtils.bindText(this.orderIdValue, orderId);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            BindingUtils.setMoney(this.moneyValue, money);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            // Pay method is the one value set through the library's TextViewBindingAdapter rather
            // than BindingUtils.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.payMethodValue, payMethod);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            BindingUtils.bindText(this.placeValue, place);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            // The quantity is passed to BindingUtils.setType() as an int.
            BindingUtils.setType(this.quantityValue, quantity);
        }
        // The includes get their executePendingBindings() call on every pass, whether or not any bit was set. Bits 0x1
        // and 0x2 appear in none of the masks above.
        mineAddrBinding.executePendingBindings();
        line2.executePendingBindings();
        line3.executePendingBindings();
        payBottomBinding.executePendingBindings();
    }

    public static ActivityOrderDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOrderDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The cast holds because DataBindingUtil creates the binding class registered for
        // R.layout.activity_order_detail.
        return (ActivityOrderDetailBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_order_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityOrderDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOrderDetailBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_order_detail, null, false), bindingComponent);
    }
    public static ActivityOrderDetailBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOrderDetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged layout/activity_order_detail_0 is accepted. Otherwise the
        // RuntimeException reports the tag found.
        if (!"layout/activity_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderDetailBinding(bindingComponent, view);
    }
}
