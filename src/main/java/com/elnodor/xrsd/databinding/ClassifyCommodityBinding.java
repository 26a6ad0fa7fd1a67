/*
 * Shows one Good in the classify_commodity layout. Seven observable fields (icon, shop, trueMoney,
 * distance, money, brand and name) feed an image and six text views through BindingUtils. setGood,
 * or a change event from any of those observables, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then reads and pushes only the values whose bits are set. The tips text and buy
 * button are found by id and exposed, but this class never writes to them.
 */
package com.elnodor.xrsd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableDouble;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnodor.xrsd.BR;
import com.elnodor.xrsd.R;
import com.elnodor.xrsd.bean.Good;
import com.elnodor.xrsd.util.BindingUtils;

public class ClassifyCommodityBinding extends ViewDataBinding {

    /**
     * There are no included layouts; of the 10 views, indices 0 to 7 are found by binding tag and
     * 8 and 9 by resource id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.classify_commodity_tips, 8);
        sViewsWithIds.put(R.id.classify_commodity_btn, 9);
    }
    // views
    public final TextView brandText;
    public final TextView buyButton;
    public final TextView distanceText;
    public final ImageView iconImage;
    public final RelativeLayout rootLayout;
    public final TextView moneyText;
    public final TextView nameText;
    public final TextView tipsText;
    public final TextView trueMoneyText;
    public final TextView shopText;
    // variables
    private Good mGood;
    // values
    private long mDirtyFlags = -1L;

    public ClassifyCommodityBinding(DataBindingComponent bindingComponent, View root) {
        // The 7 slots are one per observable of Good: 0 icon, 1 shop, 2 trueMoney, 3 distance, 4
        // money, 5 brand, 6 name. The updateRegistration calls and the onFieldChange cases use
        // these same numbers.
        super(bindingComponent, root, 7);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.brandText = (TextView) bindings[5];
        this.brandText.setTag(null);
        // The id-only views, this one and tipsText, keep their tags, while the tagged views have
        // theirs cleared after lookup.
        this.buyButton = (TextView) bindings[9];
        this.distanceText = (TextView) bindings[3];
        this.distanceText.setTag(null);
        this.iconImage = (ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.moneyText = (TextView) bindings[6];
        this.moneyText.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.tipsText = (TextView) bindings[8];
        this.trueMoneyText = (TextView) bindings[7];
        this.trueMoneyText.setTag(null);
        this.shopText = (TextView) bindings[4];
        this.shopText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the invalidate-all bit 0x100
        // before the first rebind.
        invalidateAll();
    }

    /**
     * 0x100 alone passes every 0x1xx read mask below, so the next pass rereads and rewrites all
     * seven views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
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

    /**
     * Only variable id 18 is accepted, and its value must be a Good; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 18 :
                setGood((Good) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x80 is in every read mask from 0x181 to 0x1c0, so a new Good rereads all seven fields.
     * With a null Good the strings become null and the three doubles 0.
     */
    public void setGood(Good Good) {
        this.mGood = Good;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public Good getGood() {
        return mGood;
    }

    /**
     * Dispatches by slot number. A slot outside 0 to 6 returns false, so it causes no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGoodIcon((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeGoodShop((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeGoodTrueMoney((ObservableDouble) object, fieldId);
            case 3 :
                return onChangeGoodDistance((ObservableDouble) object, fieldId);
            case 4 :
                return onChangeGoodMoney((ObservableDouble) object, fieldId);
            case 5 :
                return onChangeGoodBrand((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeGoodName((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * All seven handlers follow one pattern: a BR._all event sets the field's own bit, 0x1 to 0x40
     * in slot order, and returns true. Any other field id is ignored.
     */
    private boolean onChangeGoodIcon(ObservableField<String> GoodIcon, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeGoodShop(ObservableField<String> GoodShop, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeGoodTrueMoney(ObservableDouble GoodTrueMoney, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeGoodDistance(ObservableDouble GoodDistance, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeGoodMoney(ObservableDouble GoodMoney, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeGoodBrand(ObservableField<String> GoodBrand, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeGoodName(ObservableField<String> GoodName, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The doubles start at 0, so a missing Good or a null observable sends 0 to setMoney and
     * setDistance rather than skipping the write.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        double GoodMoneyGet = 0;
        double GoodTrueMoneyGet = 0;
        android.databinding.ObservableDouble GoodDistance = null;
        double GoodDistanceGet = 0;
        // The flags are copied and zeroed under the lock, so changes that arrive mid-pass schedule
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elnodor.xrsd.bean.Good Good = mGood;
        java.lang.String GoodBrand = null;
        android.databinding.ObservableField<java.lang.String> GoodName1 = null;
        java.lang.String GoodName2 = null;
        java.lang.String GoodIcon = null;
        android.databinding.ObservableField<java.lang.String> GoodShop1 = null;
        java.lang.String GoodShop = null;
        android.databinding.ObservableDouble GoodTrueMoney = null;
        android.databinding.ObservableField<java.lang.String> GoodIcon2 = null;
        android.databinding.ObservableField<java.lang.String> GoodBrand1 = null;
        android.databinding.ObservableDouble GoodMoney = null;

        // 0x1ff covers bits 0 to 8; when none is set, every read is skipped.
        if ((dirtyFlags & 0x1ffL) != 0) {
                // Each read mask is the field's own bit plus 0x80 (good) and 0x100 (invalidate
                // all); here 0x181 stands for the icon.
                if ((dirtyFlags & 0x181L) != 0) {


                        if (Good != null) {
                            // read Good.icon
                            GoodIcon2 = Good.icon;
                        }
                        // Keeps slot 0 on the current Good's icon, so a later set on it arrives in
                        // onChangeGoodIcon.
                        updateRegistration(0, GoodIcon2);


                        if (GoodIcon2 != null) {
                            // read Good.icon.get()
                            GoodIcon = GoodIcon2.get();
                        }
                }
                if ((dirtyFlags & 0x182L) != 0) {


                        if (Good != null) {
                            // read Good.shop
                            GoodShop1 = Good.shop;
                        }
                        updateRegistration(1, GoodShop1);


                        if (GoodShop1 != null) {
                            // read Good.shop.get()
                            GoodShop = GoodShop1.get();
                        }
                }
                if ((dirtyFlags & 0x184L) != 0) {


                        if (Good != null) {
                            // read Good.trueMoney
                            GoodTrueMoney = Good.trueMoney;
                        }
                        updateRegistration(2, GoodTrueMoney);


                        if (GoodTrueMoney != null) {
                            // read Good.trueMoney.get()
                            GoodTrueMoneyGet = GoodTrueMoney.get();
                        }
                }
                if ((dirtyFlags & 0x188L) != 0) {


                        if (Good != null) {
                            // read Good.distance
                            GoodDistance = Good.distance;
                        }
                        updateRegistration(3, GoodDistance);


                        if (GoodDistance != null) {
                            // read Good.distance.get()
                            GoodDistanceGet = GoodDistance.get();
                        }
                }
                // A money change alone leaves dirtyFlags at 0x10. 0x10 & 0x190 is nonzero, while
                // 0x10 & 0x181, 0x182, 0x184, 0x188, 0x1a0 and 0x1c0 are all zero, so only this
                // block runs and only moneyText is set.
                if ((dirtyFlags & 0x190L) != 0) {


                        if (Good != null) {
                            // read Good.money
                            GoodMoney = Good.money;
                        }
                        updateRegistration(4, GoodMoney);


                        if (GoodMoney != null) {
                            // read Good.money.get()
                            GoodMoneyGet = GoodMoney.get();
                        }
                }
                if ((dirtyFlags & 0x1a0L) != 0) {


                        if (Good != null) {
                            // read Good.brand
                            GoodBrand1 = Good.brand;
                        }
                        updateRegistration(5, GoodBrand1);


                        if (GoodBrand1 != null) {
                            // read Good.brand.get()
                            GoodBrand = GoodBrand1.get();
                        }
                }
                if ((dirtyFlags & 0x1c0L) != 0) {


                        if (Good != null) {
                            // read Good.name
                            GoodName1 = Good.name;
                        }
                        updateRegistration(6, GoodName1);


                        if (GoodName1 != null) {
                            // read Good.name.get()
                            GoodName2 = GoodName1.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x1a0L) != 0) {

            BindingUtils.bindText(this.brandText, GoodBrand);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // The raw double is passed on; how it is formatted is up to BindingUtils.setDistance.
            BindingUtils.setDistance(this.distanceText, GoodDistanceGet);
        }
        // The icon uses loadDetailNewImage, while ClassifyItemBinding uses loadImage for the same
        // field.
        if ((dirtyFlags & 0x181L) != 0) {

            BindingUtils.loadDetailNewImage(this.iconImage, GoodIcon);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // Both money values go through the same setMoney, into moneyText and trueMoneyText,
            // and each is guarded by its own mask.
            BindingUtils.setMoney(this.moneyText, GoodMoneyGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            BindingUtils.bindText(this.nameText, GoodName2);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            BindingUtils.setMoney(this.trueMoneyText, GoodTrueMoneyGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            BindingUtils.bindText(this.shopText, GoodShop);
        }
    }
    public static ClassifyCommodityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ClassifyCommodityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ClassifyCommodityBinding)DataBindingUtil.inflate(inflater, R.layout.classify_commodity, root, attachToRoot, bindingComponent);
    }
    public static ClassifyCommodityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ClassifyCommodityBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.classify_commodity, null, false), bindingComponent);
    }
    public static ClassifyCommodityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ClassifyCommodityBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag does not name this layout, including a null tag, is rejected before any
        // child is cast.
        if (!"layout/classify_commodity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ClassifyCommodityBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): good.icon
        flag 1 (0x2L): good.shop
        flag 2 (0x4L): good.trueMoney
        flag 3 (0x8L): good.distance
        flag 4 (0x10L): good.money
        flag 5 (0x20L): good.brand
        flag 6 (0x40L): good.name
        flag 7 (0x80L): good
        flag 8 (0x100L): invalidate all
    flag mapping end*/
}
