/*
 * Binds one row layout to a Good and shows its nine observable values in text and image views. The
 * constructor maps sixteen views. setGood, or setVariable with id 14, stores the Good and sets a
 * dirty bit. The base class then runs executeBindings, which re-reads only the dirty values and
 * writes them to their views. While bound, each observable of the Good has its own listener slot
 * (0–8), so a later change to one of them arrives through onFieldChange and marks only that value
 * dirty. dirtyFlags is shared by all these paths and is always read or written while holding the
 * binding's own lock.
 */
package com.elnodor.xrsd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableDouble;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnodor.xrsd.R;
import com.elnodor.xrsd.bean.Good;
import com.elnodor.xrsd.util.BindingUtils;

public class CommodityItemBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings resolves only the root, the views carrying bound
     * expressions, and the id-listed views below.
     */
    private static final IncludedLayouts includes = null;
    /**
     * Maps view ids to array indices 10–15; these views have no bound expressions, are found by id
     * alone, and keep their tags.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    // bits 0x1-0x100: observable fields of good, 0x200: good itself, 0x400: invalidate all
    private long dirtyFlags;
    /**
     * May be null; a pass with no Good sets every text view to null and every number view to 0.0.
     */
    private Good good;
    public final RelativeLayout blockMoneyLayout;
    public final LinearLayout blockNameLayout;
    public final TextView brandText;
    public final TextView buttonText;
    public final ImageView carIcon;
    public final TextView distanceText;
    public final ImageView iconView;
    public final LinearLayout infoLayout;
    public final RelativeLayout rootLayout;
    public final TextView moneyText;
    public final TextView money2Text;
    public final TextView nameText;
    public final TextView ownText;
    public final TextView shopText;
    public final TextView trueMoneyText;
    public final TextView typeText;

    static {
        viewsWithIds.put(R.id.commodity_info, 10);
        viewsWithIds.put(R.id.commodity_block_name, 11);
        viewsWithIds.put(R.id.commodity_block_money, 12);
        viewsWithIds.put(R.id.commodity_btn, 13);
        viewsWithIds.put(R.id.commodity_money2, 14);
        viewsWithIds.put(R.id.commodity_car_icon, 15);
    }

    public CommodityItemBinding(DataBindingComponent bindingComponent, View root) {
        // 9 is the number of observable slots, matching localFieldId 0–8 in onFieldChange and the
        // slots passed to updateRegistration.
        super(bindingComponent, root, 9);
        // Every bit is set until invalidateAll below narrows the flags to the invalidate-all bit.
        this.dirtyFlags = -1;
        // The array has 16 entries: 0 is the root, 1–9 are the views with bound expressions, 10–15
        // come from viewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 16, includes, viewsWithIds);
        this.blockMoneyLayout = (RelativeLayout) bindings[12];
        this.blockNameLayout = (LinearLayout) bindings[11];
        this.brandText = (TextView) bindings[7];
        // The tag only served to locate this view during mapBindings; clearing it leaves the tag
        // free for other use, and the same is done for each bound view.
        this.brandText.setTag(null);
        this.buttonText = (TextView) bindings[13];
        this.carIcon = (ImageView) bindings[15];
        this.distanceText = (TextView) bindings[3];
        this.distanceText.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.infoLayout = (LinearLayout) bindings[10];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.moneyText = (TextView) bindings[8];
        this.moneyText.setTag(null);
        this.money2Text = (TextView) bindings[14];
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.ownText = (TextView) bindings[4];
        this.ownText.setTag(null);
        this.shopText = (TextView) bindings[5];
        this.shopText.setTag(null);
        this.trueMoneyText = (TextView) bindings[9];
        this.trueMoneyText.setTag(null);
        this.typeText = (TextView) bindings[6];
        this.typeText.setTag(null);
        setRootTag(root);
        // Schedules the first full pass; the views show nothing from a Good until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1024 is part of every mask in executeBindings, so the next pass rereads and rewrites
            // all nine views even if no Good was ever set.
            this.dirtyFlags = 1024;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, even one from a single field change, means a pass is still owed.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 14 is accepted, the same id setGood reports through
            // notifyPropertyChanged; any other id returns false so the caller knows nothing was
            // applied.
            case 14:
                setGood((Good) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setGood(Good Good) {
        // The reference is stored before the lock is taken; if this happens during a pass, bit 512
        // set below makes a further pass pick up the new Good.
        this.good = Good;
        synchronized (this) {
            // Bit 512 is part of every per-field mask, so a new Good re-registers all nine
            // observables and rewrites all views.
            this.dirtyFlags |= 512;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public Good getGood() {
        return this.good;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 trueMoney, 1 type, 2 name, 3
        // money, 4 own, 5 icon, 6 brand, 7 distance, 8 shop. Returning true tells the base class
        // to schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeTrueMoney((ObservableDouble) object, fieldId);
            case 1:
                return onChangeType((ObservableField) object, fieldId);
            case 2:
                return onChangeName((ObservableField) object, fieldId);
            case 3:
                return onChangeMoney((ObservableDouble) object, fieldId);
            case 4:
                return onChangeOwn((ObservableField) object, fieldId);
            case 5:
                return onChangeIcon((ObservableField) object, fieldId);
            case 6:
                return onChangeBrand((ObservableField) object, fieldId);
            case 7:
                return onChangeDistance((ObservableDouble) object, fieldId);
            case 8:
                return onChangeShop((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTrueMoney(ObservableDouble observable, int fieldId) {
        // Only fieldId 0 marks the value dirty; any other fieldId returns false and triggers no
        // rebind. The eight handlers below follow the same pattern with bits 2, 4, 8, 16, 32, 64,
        // 128 and 256.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeType(ObservableField<String> observable, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeName(ObservableField<String> observable, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeMoney(ObservableDouble observable, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeOwn(ObservableField<String> observable, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeIcon(ObservableField<String> observable, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 32;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeBrand(ObservableField<String> observable, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 64;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeDistance(ObservableDouble observable, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 128;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeShop(ObservableField<String> observable, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 256;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // These defaults are what the views receive when the Good or one of its fields is null:
        // null for text and 0.0 for numbers.
        double trueMoneyJavaLangDoubleGet = 0.0d;
        String typeGet = null;
        String nameGet = null;
        double moneyJavaLangDoubleGet = 0.0d;
        String ownGet = null;
        String iconGet = null;
        String brandGet = null;
        double distanceJavaLangDoubleGet = 0.0d;
        String shopGet = null;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change arriving later in this
            // pass sets fresh bits and requests another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Good Good = this.good;
        ObservableField<String> observableType;
        // 2047 covers all eleven bits, so any dirty bit enters the read phase.
        if ((2047 & dirtyFlags) != 0) {
            ObservableDouble trueMoney;
            // 1537 is 1024 + 512 + 1, so trueMoney is reread on invalidate-all, on a new Good, or
            // when trueMoney alone changes. Each later mask adds 1024 and 512 to its own value's
            // bit in the same way, e.g. 1544 = 1024 + 512 + 8 for money.
            if ((1537 & dirtyFlags) != 0) {
                if (Good != null) {
                    trueMoney = Good.trueMoney;
                } else {
                    trueMoney = null;
                }
                // Points slot 0's listener at the current Good's trueMoney, or removes it when
                // there is none, so a replaced Good's values no longer mark this binding dirty.
                updateRegistration(0, trueMoney);
                if (trueMoney != null) {
                    trueMoneyJavaLangDoubleGet = trueMoney.get();
                }
            }
            if ((1538 & dirtyFlags) != 0) {
                if (Good != null) {
                    observableType = Good.type;
                } else {
                    observableType = null;
                }
                updateRegistration(1, observableType);
                if (observableType != null) {
                    typeGet = observableType.get();
                }
            }
            if ((1540 & dirtyFlags) != 0) {
                ObservableField<String> observableName;
                if (Good != null) {
                    observableName = Good.name;
                } else {
                    observableName = null;
                }
                updateRegistration(2, observableName);
                if (observableName != null) {
                    nameGet = observableName.get();
                }
            }
            if ((1544 & dirtyFlags) != 0) {
                ObservableDouble observableMoney;
                if (Good != null) {
                    observableMoney = Good.money;
                } else {
                    observableMoney = null;
                }
                updateRegistration(3, observableMoney);
                if (observableMoney != null) {
                    moneyJavaLangDoubleGet = observableMoney.get();
                }
            }
            if ((1552 & dirtyFlags) != 0) {
                ObservableField<String> observableOwn;
                if (Good != null) {
                    observableOwn = Good.own;
                } else {
                    observableOwn = null;
                }
                updateRegistration(4, observableOwn);
                if (observableOwn != null) {
                    ownGet = observableOwn.get();
                }
            }
            if ((1568 & dirtyFlags) != 0) {
                ObservableField<String> observableIcon;
                if (Good != null) {
                    observableIcon = Good.icon;
                } else {
                    observableIcon = null;
                }
                updateRegistration(5, observableIcon);
                if (observableIcon != null) {
                    iconGet = observableIcon.get();
                }
            }
            if ((1600 & dirtyFlags) != 0) {
                ObservableField<String> observableBrand;
                if (Good != null) {
                    observableBrand = Good.brand;
                } else {
                    observableBrand = null;
                }
                updateRegistration(6, observableBrand);
                if (observableBrand != null) {
                    brandGet = observableBrand.get();
                }
            }
            if ((1664 & dirtyFlags) != 0) {
                ObservableDouble observableDistance;
                if (Good != null) {
                    observableDistance = Good.distance;
                } else {
                    observableDistance = null;
                }
                updateRegistration(7, observableDistance);
                if (observableDistance != null) {
                    distanceJavaLangDoubleGet = observableDistance.get();
                }
            }
            if ((1792 & dirtyFlags) != 0) {
                ObservableField<String> observableShop;
                if (Good != null) {
                    observableShop = Good.shop;
                } else {
                    observableShop = null;
                }
                updateRegistration(8, observableShop);
                if (observableShop != null) {
                    shopGet = observableShop.get();
                }
            }
        }
        // Views are written only after all reads, using the same masks. If only money changed
        // (flags 8), only the 1544 test passes and only moneyText is updated.
        if ((1600 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.brandText, brandGet);
        }
        if ((1664 & dirtyFlags) != 0) {
            // Distance and both money values are passed to BindingUtils rather than set as text. A
            // missing observable still reaches them as 0.0, not as an empty value.
            BindingUtils.setDistance(this.distanceText, Double.valueOf(distanceJavaLangDoubleGet));
        }
        if ((1568 & dirtyFlags) != 0) {
            // iconGet is null when the Good or its icon observable is missing, and is passed to
            // loadFitImage as it is.
            BindingUtils.loadFitImage(this.iconView, iconGet);
        }
        if ((1544 & dirtyFlags) != 0) {
            BindingUtils.setMoney(this.moneyText, Double.valueOf(moneyJavaLangDoubleGet));
        }
        if ((1540 & dirtyFlags) != 0) {
            BindingUtils.bindText(this.nameText, nameGet);
        }
        if ((1552 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.ownText, ownGet);
        }
        if ((1792 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.shopText, shopGet);
        }
        if ((1537 & dirtyFlags) != 0) {
            BindingUtils.setMoney(this.trueMoneyText, Double.valueOf(trueMoneyJavaLangDoubleGet));
        }
        if ((1538 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.typeText, typeGet);
        }
    }

    public static CommodityItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; root and attachToRoot go to DataBindingUtil.inflate
        // along with the layout id.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CommodityItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (CommodityItemBinding) DataBindingUtil.inflate(inflater, R.layout.commodity_item, root, attachToRoot, bindingComponent);
    }

    public static CommodityItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CommodityItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and not attached, then checks and binds the new root through
        // bind.
        return bind(inflater.inflate(R.layout.commodity_item, null, false), bindingComponent);
    }

    public static CommodityItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CommodityItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged layout/commodity_item_0 is accepted; any other view, including one
        // with a null tag, throws.
        if ("layout/commodity_item_0".equals(view.getTag())) {
            return new CommodityItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
