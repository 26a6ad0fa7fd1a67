/*
 * Binds one gold_item row to a GoldItem, showing its name, order, money, type and icon in five
 * views, and holds the binding of an included line layout. setItem replaces the whole item and
 * marks bit 0x20, while each of the item's five observable fields, once registered, reports its
 * own changes through onFieldChange, which marks that field's bit. executeBindings snapshots and
 * clears the dirty word under the lock, re-reads and re-registers only the fields whose masks
 * match, and pushes the values into the views through BindingUtils. It then runs the included line
 * binding. invalidateAll and hasPendingBindings also pass through to lineBinding, so the row and
 * its line stay in step.
 */
package com.elnodor.xrsd.databinding;

import android.databinding.ObservableDouble;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.util.SparseIntArray;
import android.view.View;

import com.elnodor.xrsd.R;
import com.elnodor.xrsd.bean.GoldItem;
import com.elnodor.xrsd.util.BindingUtils;

public class GoldItemBinding extends android.databinding.ViewDataBinding {

    /**
     * Seven slots: the root, five bound views and the included line binding.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include named line sits inside the root (slot 0) and fills slot 6 with a binding for
        // R.layout.line rather than a plain view.
        includes.setIncludes(0, new String[] {"line"}, new int[] {6}, new int[] {R.layout.line});
        // No view is looked up by id; every bound view is found through its layout tag.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    public final cyw.itwukai.com.clibrary.databinding.LineBinding lineBinding;
    public final android.widget.TextView moneyText;
    public final android.widget.TextView nameText;
    public final android.widget.ImageView icon;
    public final android.widget.TextView orderText;
    public final android.widget.TextView typeText;
    // variables
    private GoldItem item;

    public GoldItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 5 reserves local field ids 0 to 4, one for each observable field of the item, used
        // by updateRegistration and onFieldChange.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, sViewsWithIds);
        this.nameText = (android.widget.TextView) bindings[4];
        this.nameText.setTag(null);
        this.icon = (android.widget.ImageView) bindings[3];
        this.icon.setTag(null);
        this.moneyText = (android.widget.TextView) bindings[5];
        this.moneyText.setTag(null);
        this.orderText = (android.widget.TextView) bindings[1];
        this.orderText.setTag(null);
        this.typeText = (android.widget.TextView) bindings[2];
        this.typeText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 6 holds the included layout's binding object, so there is no view tag to clear
        // here.
        this.lineBinding = (cyw.itwukai.com.clibrary.databinding.LineBinding) bindings[6];
        setRootTag(root);
        invalidateAll();
    }
    // one bit per observed item field (0x1..0x10), 0x20 for the item itself, 0x40 for a full rebind
    private long mDirtyFlags = -1L;
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // The included binding is invalidated too, so a full rebind also refreshes the line.
        lineBinding.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A row still counts as pending while its included line has work, even when the row's own
        // flags are clear.
        if (lineBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 17 :
                // A value of another type throws ClassCastException; null is accepted, and every
                // field then reads as null or 0.
                setItem((GoldItem) variable);
                variableSet= true;
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setItem(GoldItem item) {
        this.item = item;
        synchronized(this) {
            // Bit 0x20 is in every field mask, so a new item makes the next pass re-read all five
            // fields and move each registration onto the new item's observables.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public GoldItem getItem() {
        return item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the one given to updateRegistration: 0 name, 1 order, 2 money, 3
        // type, 4 icon, and each handler sets the matching bit from 0x1 to 0x10. A true result
        // tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeItemOrder((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeItemMoney((ObservableDouble) object, fieldId);
            case 3 :
                return onChangeItemType((ObservableInt) object, fieldId);
            case 4 :
                return onChangeItemIcon((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemName(ObservableField<String> ItemName, int fieldId) {
        // Only fieldId 0, the id these observables report a value change with, marks the field
        // dirty; other ids return false and cause no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemOrder(ObservableField<String> ItemOrder, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemMoney(ObservableDouble ItemMoney, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemType(ObservableInt ItemType, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemIcon(ObservableField<String> ItemIcon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a field change flagged during this pass stays set
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemTypeInt = 0;
        double itemMoneyDouble = 0;
        android.databinding.ObservableField<java.lang.String> itemName = null;
        java.lang.String itemIconJavaLangStringR = null;
        android.databinding.ObservableField<java.lang.String> itemOrder = null;
        android.databinding.ObservableField<java.lang.String> itemIcon = null;
        android.databinding.ObservableDouble itemMoney = null;
        java.lang.String itemNameJavaLangStringR = null;
        android.databinding.ObservableInt itemType = null;
        java.lang.String itemOrderJavaLangStringR = null;
        com.elnodor.xrsd.bean.GoldItem item = this.item;

        // 0x7f covers all seven bits; each block below tests its own field bit together with 0x60,
        // the item and full-rebind bits.
        if ((dirtyFlags & 0x7fL) != 0) {

            // Example: a name change sets 0x1, and 0x1 & 0x61 is nonzero, so only this block and
            // its bindText run; the masks 0x70, 0x62, 0x64 and 0x68 all give zero and the other
            // views keep their values.
            if ((dirtyFlags & 0x61L) != 0) {

                if (item != null) {
                    // read item.name
                    itemName = item.name;
                }
                // Moves local field 0 onto the current item's name field, or drops it when the
                // item or field is null, so changes to a previous item's name no longer reach this
                // binding.
                updateRegistration(0, itemName);


                if (itemName != null) {
                    // read item.name.get()
                    itemNameJavaLangStringR = itemName.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                if (item != null) {
                    // read item.icon
                    itemIcon = item.icon;
                }
                // Id 4 must match case 4 in onFieldChange, which casts the observed object to
                // ObservableField<String>.
                updateRegistration(4, itemIcon);


                if (itemIcon != null) {
                    // read item.icon.get()
                    itemIconJavaLangStringR = itemIcon.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                if (item != null) {
                    // read item.order
                    itemOrder = item.order;
                }
                updateRegistration(1, itemOrder);


                if (itemOrder != null) {
                    // read item.order.get()
                    itemOrderJavaLangStringR = itemOrder.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                if (item != null) {
                    // read item.money
                    itemMoney = item.money;
                }
                // Id 2 pairs with the ObservableDouble cast in onFieldChange, so the money field
                // must keep that type.
                updateRegistration(2, itemMoney);


                // With a null item or money field, setGoldNum still runs and gets 0.0; a null type
                // likewise passes 0.
                if (itemMoney != null) {
                    // read item.money.get()
                    itemMoneyDouble = itemMoney.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                if (item != null) {
                    // read item.type
                    itemType = item.type;
                }
                // Id 3 pairs with the ObservableInt cast in onFieldChange.
                updateRegistration(3, itemType);


                if (itemType != null) {
                    // read item.type.get()
                    itemTypeInt = itemType.get();
                }
            }
        }
        // Views are written only after all reads, each under the same mask that decided whether
        // its value was read, so a value that was not read never overwrites a view.
        if ((dirtyFlags & 0x61L) != 0) {
            BindingUtils.bindText(this.nameText, itemNameJavaLangStringR);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            BindingUtils.loadFitImage(this.icon, itemIconJavaLangStringR);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            BindingUtils.setGoldNum(this.moneyText, itemMoneyDouble);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            BindingUtils.bindText(this.orderText, itemOrderJavaLangStringR);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            BindingUtils.setGoldType(this.typeText, itemTypeInt);
        }
        // Runs after this row's own views, so the included line binds in the same pass even when
        // the row had no dirty bits.
        lineBinding.executePendingBindings();
    }
    public static GoldItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static GoldItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (GoldItemBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.gold_item, root, attachToRoot, bindingComponent);
    }
    public static GoldItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static GoldItemBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.gold_item, null, false), bindingComponent);
    }
    public static GoldItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static GoldItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the gold_item tag; the included line's views are bound by their own
        // binding.
        if (!"layout/gold_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GoldItemBinding(bindingComponent, view);
    }
}
