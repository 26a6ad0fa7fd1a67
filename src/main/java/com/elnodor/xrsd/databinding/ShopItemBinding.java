/*
 * Binds one Good bean to a shop item row. Eight observable fields of the bean feed text views, an
 * image view and a count-down view, either directly or through BindingUtils. setGood stores the
 * bean and sets bit 0x100, a change to any of the eight fields sets its own bit from 0x1 to 0x80
 * through onFieldChange, and invalidateAll sets 0x200. executeBindings takes a snapshot of those
 * bits, re-reads and re-registers only the fields whose bit or one of the two whole-binding bits
 * is set, then writes the values to the views in a second pass. Views found only by id, such as
 * the edit and info controls, are exposed for callers to wire up and get no values here.
 */
package com.elnodor.xrsd.databinding;

import android.databinding.ObservableDouble;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elnodor.xrsd.R;
import com.elnodor.xrsd.util.BindingUtils;

public class ShopItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new SparseIntArray();
        // Views that show bound values take tag slots 0 to 13, and these id-only views take slots
        // 14 to 27, which gives the 28-slot array built in the constructor.
        sViewsWithIds.put(R.id.shop_item, 14);
        sViewsWithIds.put(R.id.shop_item_check, 15);
        sViewsWithIds.put(R.id.shop_item_info, 16);
        sViewsWithIds.put(R.id.shop_item_block_name, 17);
        sViewsWithIds.put(R.id.shop_item_tips, 18);
        sViewsWithIds.put(R.id.shop_item_info_add, 19);
        sViewsWithIds.put(R.id.shop_item_info_subtract, 20);
        sViewsWithIds.put(R.id.shop_item_choose, 21);
        sViewsWithIds.put(R.id.shop_item_edit, 22);
        sViewsWithIds.put(R.id.shop_item_edit_subtract, 23);
        sViewsWithIds.put(R.id.shop_item_edit_add, 24);
        sViewsWithIds.put(R.id.shop_item_edit_block_edit, 25);
        sViewsWithIds.put(R.id.shop_item_edit_down, 26);
        sViewsWithIds.put(R.id.shop_item_delete, 27);
    }
    
    // views
    public final android.widget.TextView brand;
    public final android.widget.CheckBox check;
    public final android.widget.TextView choose;
    public final android.widget.TextView delete;
    public final android.widget.TextView distance;
    public final android.widget.RelativeLayout edit;
    public final android.widget.ImageView editAdd;
    public final android.widget.RelativeLayout editBlock;
    public final android.widget.ImageView editDown;
    public final android.widget.TextView numText;
    public final android.widget.ImageView editSubtract;
    public final android.widget.TextView typeText;
    public final android.widget.ImageView icon;
    public final android.widget.RelativeLayout info;
    public final android.widget.ImageView infoAdd;
    public final android.widget.TextView infoNum;
    public final android.widget.ImageView infoSubtract;
    public final android.widget.TextView shopView;
    public final android.widget.TextView name;
    public final android.widget.TextView count;
    public final android.widget.TextView shop;
    public final com.elnodor.xrsd.widget.CountTextView countView;
    private final LinearLayout rootLayout;
    public final LinearLayout shopItem;
    public final LinearLayout shopItemBlock;
    public final android.widget.TextView tips;
    public final android.widget.TextView trueMoney;
    public final android.widget.TextView typeView;
    // variables
    private com.elnodor.xrsd.bean.Good good;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ShopItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Reserves eight local observer slots, one for each Good field that executeBindings
        // registers under ids 0 to 7.
        super(bindingComponent, root, 8);
        final Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        this.brand = (android.widget.TextView) bindings[8];
        // Slots 1 to 13 were found by their binding tags, so each of those tags is cleared; the
        // id-only views in slots 14 to 27 keep their tags.
        this.brand.setTag(null);
        this.check = (android.widget.CheckBox) bindings[15];
        this.choose = (android.widget.TextView) bindings[21];
        this.delete = (android.widget.TextView) bindings[27];
        this.distance = (android.widget.TextView) bindings[4];
        this.distance.setTag(null);
        this.edit = (android.widget.RelativeLayout) bindings[22];
        this.editAdd = (android.widget.ImageView) bindings[24];
        this.editBlock = (android.widget.RelativeLayout) bindings[25];
        this.editDown = (android.widget.ImageView) bindings[26];
        this.numText = (android.widget.TextView) bindings[12];
        this.numText.setTag(null);
        this.editSubtract = (android.widget.ImageView) bindings[23];
        this.typeText = (android.widget.TextView) bindings[13];
        this.typeText.setTag(null);
        this.icon = (android.widget.ImageView) bindings[1];
        this.icon.setTag(null);
        this.info = (android.widget.RelativeLayout) bindings[16];
        this.infoAdd = (android.widget.ImageView) bindings[19];
        this.infoNum = (android.widget.TextView) bindings[11];
        this.infoNum.setTag(null);
        this.infoSubtract = (android.widget.ImageView) bindings[20];
        this.shopView = (android.widget.TextView) bindings[9];
        this.shopView.setTag(null);
        this.name = (android.widget.TextView) bindings[2];
        this.name.setTag(null);
        this.count = (android.widget.TextView) bindings[5];
        this.count.setTag(null);
        this.shop = (android.widget.TextView) bindings[7];
        this.shop.setTag(null);
        this.countView = (com.elnodor.xrsd.widget.CountTextView) bindings[3];
        this.countView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shopItem = (LinearLayout) bindings[14];
        this.shopItemBlock = (LinearLayout) bindings[17];
        this.tips = (android.widget.TextView) bindings[18];
        this.trueMoney = (android.widget.TextView) bindings[10];
        this.trueMoney.setTag(null);
        this.typeView = (android.widget.TextView) bindings[6];
        this.typeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets only the invalidate bit 0x200. Every field test in executeBindings includes
                // 0x300, so this one bit refreshes every bound view.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 18 is the same id that setGood passes to notifyPropertyChanged. The value must be a
        // Good or null, otherwise the cast throws ClassCastException.
        if (18 == variableId) {
            setGood((com.elnodor.xrsd.bean.Good) variable);
        }
        else 
        {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGood(com.elnodor.xrsd.bean.Good Good) {
        // The bean is stored before its flag is set, so a rebind that sees 0x100 reads the new
        // bean.
        this.good = Good;
        synchronized(this) {
            // Bit 0x100 on its own makes executeBindings re-read all eight fields and move their
            // observers from the old bean to the new one.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(18);
        // Requests the rebind that turns the 0x100 bit into view updates.
        super.requestRebind();
    }
    public com.elnodor.xrsd.bean.Good getGood() {
        return good;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration, and that is
        // what makes each unchecked cast match the real observable type. Ids outside 0 to 7 return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeIcon((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeShop((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeType((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeTrueMoney((android.databinding.ObservableDouble) object, fieldId);
            case 4 :
                return onChangeDistance((android.databinding.ObservableDouble) object, fieldId);
            case 5 :
                return onChangeNum((android.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeBrand((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIcon(android.databinding.ObservableField<java.lang.String> Icon, int fieldId) {
        // fieldId 0 is the notification an observable sends when its value is set. Only that id
        // sets the icon bit 0x1 and returns true, which leads the base class to request a rebind;
        // any other id returns false and leaves the flags unchanged.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeShop(android.databinding.ObservableField<java.lang.String> Shop, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    // Follows the same rule as the icon, using bit 0x2.
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeType(android.databinding.ObservableField<java.lang.String> Type, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    // The type field uses bit 0x4, which refreshes two views: typeText and
                    // typeView.
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeTrueMoney(android.databinding.ObservableDouble TrueMoney, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    // trueMoney is an ObservableDouble but follows the same rule, with bit 0x8.
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeDistance(android.databinding.ObservableDouble Distance, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    // Distance uses bit 0x10.
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeNum(android.databinding.ObservableInt Num, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    // Num uses bit 0x20, which drives three views: numText, infoNum and count.
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeBrand(android.databinding.ObservableField<java.lang.String> Brand, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    // Brand uses bit 0x40.
                    mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeName(android.databinding.ObservableField<java.lang.String> Name, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    // Name uses bit 0x80, the highest field bit; masks such as 0x380 combine it
                    // with 0x300.
                    mDirtyFlags |= 0x80L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes a snapshot of the flags and clears them under the lock, so a field change
            // during this pass sets new bits and triggers a later pass.
            mDirtyFlags = 0;
        }
        // These defaults stay in place when good or a field is null: strings remain null and
        // numbers remain zero.
        java.lang.String goodIconGet = null;
        java.lang.String goodShopGet = null;
        java.lang.String goodTypeGet = null;
        double goodTrueMoneyGet = 0.0;
        double goodDistanceGet = 0.0;
        int goodNumGet = 0;
        java.lang.String goodNumString = null;
        java.lang.String goodBrandGet = null;
        java.lang.String goodNameGet = null;
        // Works from a local copy, so every read in this pass sees the same bean even if setGood
        // runs in the meantime.
        com.elnodor.xrsd.bean.Good good = this.good;

        // 0x3ff covers all ten bits; if none is set, nothing is read and no view test in the
        // second pass succeeds.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // Each field mask is the field's own bit plus 0x300, so the field is re-read when it
            // changed, when the bean changed, or when everything was invalidated. Example: setGood
            // leaves 0x100, and 0x100 & 0x301 is 0x100, so the icon is read.
            if ((dirtyFlags & 0x301L) != 0) {
                ObservableField<String> goodIcon = null;
                if (good != null) {
                    // read good.icon
                    goodIcon = good.icon;
                }
                // Registering under slot 0 replaces the listener on any earlier bean's icon, and
                // passing null removes it, so changes on an old Good no longer reach this binding.
                updateRegistration(0, goodIcon);
                if (goodIcon != null) {
                    // read good.icon.get()
                    goodIconGet = goodIcon.get();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                ObservableField<String> goodShop = null;
                if (good != null) {
                    // read good.shop
                    goodShop = good.shop;
                }
                updateRegistration(1, goodShop);
                if (goodShop != null) {
                    // read good.shop.get()
                    goodShopGet = goodShop.get();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                ObservableField<String> goodType = null;
                if (good != null) {
                    // read good.type
                    goodType = good.type;
                }
                updateRegistration(2, goodType);
                if (goodType != null) {
                    // read good.type.get()
                    goodTypeGet = goodType.get();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                ObservableDouble goodTrueMoney = null;
                if (good != null) {
                    // read good.trueMoney
                    goodTrueMoney = good.trueMoney;
                }
                updateRegistration(3, goodTrueMoney);
                if (goodTrueMoney != null) {
                    // read good.trueMoney.get()
                    goodTrueMoneyGet = goodTrueMoney.get();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                ObservableDouble goodDistance = null;
                if (good != null) {
                    // read good.distance
                    goodDistance = good.distance;
                }
                updateRegistration(4, goodDistance);
                if (goodDistance != null) {
                    // read good.distance.get()
                    goodDistanceGet = goodDistance.get();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                ObservableInt goodNum = null;
                if (good != null) {
                    // read good.num
                    goodNum = good.num;
                }
                updateRegistration(5, goodNum);
                if (goodNum != null) {
                    // read good.num.get()
                    goodNumGet = goodNum.get();
                }
                // The conversion runs even when num is null, so both number views then show "0".
                goodNumString = String.valueOf(goodNumGet);
            }
            if ((dirtyFlags & 0x340L) != 0) {
                ObservableField<String> goodBrand = null;
                if (good != null) {
                    // read good.brand
                    goodBrand = good.brand;
                }
                updateRegistration(6, goodBrand);
                if (goodBrand != null) {
                    // read good.brand.get()
                    goodBrandGet = goodBrand.get();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                ObservableField<String> goodName = null;
                if (good != null) {
                    // read good.name
                    goodName = good.name;
                }
                updateRegistration(7, goodName);
                if (goodName != null) {
                    // read good.name.get()
                    goodNameGet = goodName.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x340L) != 0) {
            // Each view is written under the same mask its value was read under. Example: a change
            // to num alone sets 0x20, which passes only the 0x320 tests, so numText, infoNum and
            // count update and no other view does.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.brand, goodBrandGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            BindingUtils.setDistance(this.distance, Double.valueOf(goodDistanceGet));
        }
        if ((dirtyFlags & 0x320L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.numText, goodNumString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.infoNum, goodNumString);
            // count goes through BindingUtils.setExchangeNum with the raw int, while the other two
            // number views get the string.
            BindingUtils.setExchangeNum(this.count, Integer.valueOf(goodNumGet));
        }
        if ((dirtyFlags & 0x304L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, goodTypeGet);
            // The type text goes to two views: typeText receives it directly and typeView receives
            // it through BindingUtils.bindText.
            BindingUtils.bindText(this.typeView, goodTypeGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // When good or its icon is null, the image loader receives null.
            BindingUtils.loadDetailImage(this.icon, goodIconGet);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // Both calls take the whole bean and test only 0x300, so they run again when the bean
            // is set or invalidated, but not when one of its fields changes.
            BindingUtils.setGoodMoney(this.shopView, good);
            BindingUtils.setCountDown(this.countView, good);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, goodNameGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            BindingUtils.bindText(this.shop, goodShopGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            // When the bean or its trueMoney field is null, the value passed is 0.0.
            BindingUtils.setTrueMoney(this.trueMoney, Double.valueOf(goodTrueMoneyGet));
        }
    }
    public static ShopItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ShopItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The cast relies on shop_item producing this binding class.
        return (ShopItemBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.shop_item, root, attachToRoot, bindingComponent);
    }
    public static ShopItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ShopItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the tag check in bind runs on the new root.
        return bind(inflater.inflate(R.layout.shop_item, null, false), bindingComponent);
    }
    public static ShopItemBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ShopItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view without the shop_item root tag throws, and the message includes that tag, which
        // may be null.
        if (!"layout/shop_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShopItemBinding(bindingComponent, view);
    }
}
