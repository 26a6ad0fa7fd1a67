/*
 * Binds one good record to an item layout made of an icon plus price, name, shop, brand, type and
 * count texts. A Good arrives through setGood or setVariable. Each of its seven observable fields
 * is registered in its own listener slot, so a later change to one field marks only that field's
 * bit in mDirtyFlags. The base class then calls executeBindings, which snapshots and clears the
 * flags under the lock, re-reads only the dirty fields and pushes their values into the views
 * through BindingUtils. The static inflate and bind methods build an instance from the good_item
 * layout.
 */
package com.elnodor.xrsd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableDouble;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnodor.xrsd.R;
import com.elnodor.xrsd.bean.Good;
import com.elnodor.xrsd.util.BindingUtils;

/**
 * Holds the layout's view references, the current Good and the bit set that tells executeBindings
 * which views are stale.
 */
public class GoodItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the id of leaksBackText, a view with no bound expression, to binding slot 8 so
     * mapBindings can still place it.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private Good good;
    /**
     * One bit per dirty source: 1 icon, 2 shop, 4 type, 8 count, 16 price, 32 brand, 64 name, 128
     * the good variable and 256 a full invalidation. It starts with all bits set, and the
     * constructor replaces that with 256.
     */
    private long mDirtyFlags = -1;
    public final TextView brandText;
    public final ImageView goodIcon;
    public final TextView leaksBackText;
    public final TextView priceText;
    public final TextView nameText;
    public final TextView countText;
    public final TextView shopText;
    public final TextView typeText;
    private final RelativeLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.good_leaksback, 8);
    }

    public GoodItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 7 is the number of observable slots, matching the updateRegistration ids 0 to 6 used
        // in executeBindings.
        super(bindingComponent, root, 7);
        // Collects the 9 views of the layout into an array indexed by binding slot, with the root
        // at slot 0.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.brandText = (TextView) bindings[5];
        // Clears the binding tag each bound view carried. leaksBackText is found by id only, so
        // its tag is left as it is.
        this.brandText.setTag(null);
        this.goodIcon = (ImageView) bindings[1];
        this.goodIcon.setTag(null);
        this.leaksBackText = (TextView) bindings[8];
        this.priceText = (TextView) bindings[2];
        this.priceText.setTag(null);
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag(null);
        this.countText = (TextView) bindings[7];
        this.countText.setTag(null);
        this.shopText = (TextView) bindings[4];
        this.shopText.setTag(null);
        this.typeText = (TextView) bindings[6];
        this.typeText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so the views receive their empty defaults even before any good
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 256;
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
            case 18:
                setGood((Good) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Only flags bit 128. Listeners on the new good's fields are attached during the next
     * executeBindings pass, not here.
     */
    public void setGood(Good good) {
        this.good = good;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        // Uses the same id 18 that setVariable accepts, so observers of this binding see the
        // variable change.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    public Good getGood() {
        return this.good;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onIconChanged((ObservableField) object, fieldId);
            case 1:
                return onShopChanged((ObservableField) object, fieldId);
            case 2:
                return onTypeChanged((ObservableField) object, fieldId);
            case 3:
                return onCountChanged((ObservableInt) object, fieldId);
            case 4:
                return onPriceChanged((ObservableDouble) object, fieldId);
            case 5:
                return onBrandChanged((ObservableField) object, fieldId);
            case 6:
                return onNameChanged((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Each of these handlers sets a single bit and reports true only for fieldId 0. Any other
     * property id is ignored and marks nothing dirty.
     */
    private boolean onIconChanged(ObservableField<String> ObservableField, int fieldId) {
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

    private boolean onShopChanged(ObservableField<String> ObservableField, int fieldId) {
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

    private boolean onTypeChanged(ObservableField<String> ObservableField, int fieldId) {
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

    private boolean onCountChanged(ObservableInt ObservableInt, int fieldId) {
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

    private boolean onPriceChanged(ObservableDouble ObservableDouble, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onBrandChanged(ObservableField<String> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 32;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onNameChanged(ObservableField<String> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 64;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        double goodMoney = 0.0d;
        String brandStr = null;
        String iconStr = null;
        String goodStr = null;
        String shopStr = null;
        ObservableDouble money = null;
        String typeStr = null;
        ObservableInt num = null;
        int goodNum = 0;
        ObservableField<String> brand = null;
        ObservableField<String> name = null;
        // The flags are copied and zeroed under the lock. Changes made while the views update then
        // land in a fresh set and trigger another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Good good = this.good;
        // 511 spans all nine bits, so every read is skipped when the snapshot is clean.
        if ((511 & dirtyFlags) != 0) {
            ObservableField<String> icon;
            if ((385 & dirtyFlags) != 0) {
                if (good != null) {
                    icon = good.icon;
                } else {
                    icon = null;
                }
                // When good is null this registers null, which drops the listener held in slot 0.
                // The previous good's icon then no longer marks this binding dirty.
                updateRegistration(0, icon);
                if (icon != null) {
                    iconStr = icon.get();
                }
            }
            if ((386 & dirtyFlags) != 0) {
                ObservableField<String> shop;
                if (good != null) {
                    shop = good.shop;
                } else {
                    shop = null;
                }
                updateRegistration(1, shop);
                if (shop != null) {
                    shopStr = shop.get();
                }
            }
            if ((388 & dirtyFlags) != 0) {
                ObservableField<String> type;
                if (good != null) {
                    type = good.type;
                } else {
                    type = null;
                }
                updateRegistration(2, type);
                if (type != null) {
                    typeStr = type.get();
                }
            }
            if ((392 & dirtyFlags) != 0) {
                // With a null good, num stays null and goodNum keeps its 0 default, so the count
                // view is still bound, with 0.
                if (good != null) {
                    num = good.num;
                }
                updateRegistration(3, num);
                if (num != null) {
                    goodNum = num.get();
                }
            }
            if ((400 & dirtyFlags) != 0) {
                // Same pattern for price: a null good leaves goodMoney at 0.0 for the bound
                // amount.
                if (good != null) {
                    money = good.money;
                }
                updateRegistration(4, money);
                if (money != null) {
                    goodMoney = money.get();
                }
            }
            if ((416 & dirtyFlags) != 0) {
                if (good != null) {
                    brand = good.brand;
                }
                updateRegistration(5, brand);
                if (brand != null) {
                    brandStr = brand.get();
                }
            }
            if ((448 & dirtyFlags) != 0) {
                if (good != null) {
                    name = good.name;
                }
                updateRegistration(6, name);
                if (name != null) {
                    goodStr = name.get();
                }
            }
        }
        // Views are written only after all reads. Each write uses the same mask that decided
        // whether its value was read, so a value still at its null or zero default is pushed only
        // when its branch ran.
        if ((dirtyFlags & 416) != 0) {
            BindingUtils.bindText(this.brandText, brandStr);
        }
        if ((dirtyFlags & 385) != 0) {
            BindingUtils.loadDetailImage(this.goodIcon, iconStr);
        }
        if ((dirtyFlags & 400) != 0) {
            BindingUtils.setMoney(this.priceText, Double.valueOf(goodMoney));
        }
        if ((dirtyFlags & 448) != 0) {
            BindingUtils.bindText(this.nameText, goodStr);
        }
        if ((dirtyFlags & 392) != 0) {
            BindingUtils.setExchangeNum(this.countText, Integer.valueOf(goodNum));
        }
        if ((dirtyFlags & 386) != 0) {
            BindingUtils.bindText(this.shopText, shopStr);
        }
        if ((dirtyFlags & 388) != 0) {
            BindingUtils.bindText(this.typeText, typeStr);
        }
    }

    /**
     * Uses DataBindingUtil's default component; the four-argument form lets the caller supply
     * another one.
     */
    public static GoodItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static GoodItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (GoodItemBinding) DataBindingUtil.inflate(inflater, R.layout.good_item, root, attachToRoot, bindingComponent);
    }

    public static GoodItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static GoodItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then binds the detached root through bind.
        return bind(inflater.inflate(R.layout.good_item, null, false), bindingComponent);
    }

    public static GoodItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static GoodItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying the tag for the good_item layout is accepted. A view from any other
        // layout raises a RuntimeException that reports the tag it found.
        if ("layout/good_item_0".equals(view.getTag())) {
            return new GoodItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
