/*
 * Shows one product row: the count follows the product's observable stock and the price its
 * observable price, and both update by themselves when those fields change. Replacing the product
 * sets bit 0x4, a change inside stock or price sets 0x1 or 0x2, and a full invalidation sets 0x8.
 * executeBindings re-reads and re-registers a field only when its own bit, the product bit or the
 * full bit is set. The name and the two buttons are only exposed for the caller to fill and wire
 * up.
 */
package com.elnodor.xrsd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableDouble;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.elnodor.xrsd.BR;
import com.elnodor.xrsd.R;
import com.elnodor.xrsd.bean.Product;
import com.elnodor.xrsd.util.BindingUtils;

/**
 * Binding for R.layout.standard_item: one spec row with its name, price, the chosen count and
 * the minus and plus buttons. Count and price follow the product's observable fields.
 */
public class StandardItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Id-only views take indexes 3 to 5; index 0 is the root and indexes 1 and 2 the count and
        // price texts that carry expressions.
        sViewsWithIds.put(R.id.standard_item_name, 3);
        sViewsWithIds.put(R.id.standard_item_sub, 4);
        sViewsWithIds.put(R.id.standard_item_add, 5);
    }
    // views
    public final android.widget.TextView addButton;
    private final android.widget.TextView countText;
    public final android.widget.TextView nameText;
    private final android.widget.TextView priceText;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView subText;
    // variables
    private Product mItem;
    // values
    private long mDirtyFlags = -1L;

    public StandardItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 reserves two listener slots: slot 0 for item.stock and slot 1 for item.price, the
        // same numbers used in updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.addButton = (android.widget.TextView) bindings[5];
        this.countText = (android.widget.TextView) bindings[1];
        this.countText.setTag(null);
        this.nameText = (android.widget.TextView) bindings[3];
        this.priceText = (android.widget.TextView) bindings[2];
        this.priceText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subText = (android.widget.TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit and is part of both masks in executeBindings, so the
                // first pass reads stock and price.
                mDirtyFlags = 0x8L;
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
            // Matches the id setItem passes to notifyPropertyChanged; a wrong type throws
            // ClassCastException, while a null product is accepted.
            case 35 :
                setItem((Product) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItem(Product Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x4 makes both fields be re-read and re-registered, since a new product brings
            // its own observable objects.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    public Product getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for stock, 1 for price. A true
        // result lets the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemStock((ObservableInt) object, fieldId);
            case 1 :
                return onChangeItemPrice((ObservableDouble) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemStock(ObservableInt itemStock, int fieldId) {
        switch (fieldId) {
            // Only a whole-value change (BR._all, which a plain set on the observable reports)
            // marks the count dirty; any other field id returns false and schedules nothing.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemPrice(ObservableDouble itemPrice, int fieldId) {
        switch (fieldId) {
            // Same rule as for stock, but for bit 0x2 and the price text.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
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
        Product item = mItem;
        ObservableInt itemStock = null;
        int itemStockGet = 0;
        ObservableDouble itemPrice = null;
        double itemPriceGet = 0.0;

        // 0xd is stock (0x1), product (0x4) or full refresh (0x8). With a null product the stock
        // stays null and slot 0 is registered with nothing.
        if ((dirtyFlags & 0xdL) != 0) {
                if (item != null) {
                    // read item.stock
                    itemStock = item.stock;
                }
                // Re-registering moves the listener from the previous product's stock to the
                // current one, so changes on a replaced product no longer mark this row dirty.
                updateRegistration(0, itemStock);

                if (itemStock != null) {
                    // read item.stock.get()
                    itemStockGet = itemStock.get();
                }
        }

        // 0xe is price (0x2), product or full refresh; a stock change alone gives 0x1, 0x1 & 0xe
        // is 0, and the price is neither re-read nor re-set.
        if ((dirtyFlags & 0xeL) != 0) {
                if (item != null) {
                    // read item.price
                    itemPrice = item.price;
                }
                updateRegistration(1, itemPrice);

                if (itemPrice != null) {
                    // read item.price.get()
                    itemPriceGet = itemPrice.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // A null product or stock leaves itemStockGet at 0, so the count shows 0; a stock of 3
            // shows 3.
            TextViewBindingAdapter.setText(this.countText, String.valueOf(itemStockGet));
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Price formatting is left to BindingUtils.setMoney, which gets 0.0 when the product
            // or its price is null.
            BindingUtils.setMoney(this.priceText, itemPriceGet);
        }
    }

    public static StandardItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static StandardItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (StandardItemBinding)DataBindingUtil.inflate(inflater, R.layout.standard_item, root, attachToRoot, bindingComponent);
    }
    public static StandardItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static StandardItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment before binding.
        return bind(inflater.inflate(R.layout.standard_item, null, false), bindingComponent);
    }
    public static StandardItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static StandardItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root whose tag is not exactly this string throws, so a view from another layout is
        // never cast into these fields.
        if (!"layout/standard_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StandardItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): item.stock
        flag 1 (0x2L): item.price
        flag 2 (0x4L): item
        flag 3 (0x8L): null
    flag mapping end*/
}
