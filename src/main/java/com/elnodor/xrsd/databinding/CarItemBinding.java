/*
 * Holds the views of the car_item layout and keeps three of them in step with a Cart. The title
 * observable drives titleText, the note observable drives noteText, and the selected flag shows or
 * hides rootLayout. setItem, or a change event from one of those observables, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and
 * refreshes only the views whose bits are set. The two included line bindings are invalidated,
 * checked and rebound together with this one.
 */
package com.elnodor.xrsd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnodor.xrsd.BR;
import com.elnodor.xrsd.R;
import com.elnodor.xrsd.bean.Cart;
import com.elnodor.xrsd.util.BindingUtils;
import cyw.itwukai.com.clibrary.databinding.LineBinding;

public class CarItemBinding extends ViewDataBinding {
    
    /**
     * Index 0 (the root LinearLayout) includes the line layout twice, and those two sub-bindings
     * land at indices 4 and 5; the size 10 must match the count passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, new String[]{"line", "line"}, new int[]{4, 5}, new int[]{com.elnodor.xrsd.R.layout.line, com.elnodor.xrsd.R.layout.line});
        // Views found by resource id take indices 6 to 9, after the tagged views 0 to 3 and the
        // included layouts 4 and 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.car_item_close, 6);
        sViewsWithIds.put(R.id.car_item_all, 7);
        sViewsWithIds.put(R.id.car_item_edit, 8);
        sViewsWithIds.put(R.id.car_item_list, 9);
    }
    // views
    public final android.widget.CheckBox allCheckBox;
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.ImageView closeButton;
    public final android.widget.TextView editButton;
    public final android.support.v7.widget.RecyclerView carList;
    public final android.widget.TextView noteText;
    public final android.widget.TextView titleText;
    private final LineBinding lineTop;
    private final android.widget.LinearLayout listLayout;
    private final LineBinding lineBottom;
    // variables
    private Cart mItem;
    // values
    private long mDirtyFlags = -1L;

    public CarItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 reserves listener slots: 0 for item.title, 1 for item.selected and 2 for
        // item.note. The updateRegistration calls and the onFieldChange cases must use the same
        // numbers.
        super(bindingComponent, root, 3);
        // mapBindings fills the array by position, so each cast below depends on the layout
        // keeping its tagged views, includes and ids in this order.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.allCheckBox = (android.widget.CheckBox) bindings[7];
        this.rootLayout = (android.widget.RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.closeButton = (android.widget.ImageView) bindings[6];
        this.editButton = (android.widget.TextView) bindings[8];
        this.carList = (android.support.v7.widget.RecyclerView) bindings[9];
        this.noteText = (android.widget.TextView) bindings[3];
        this.noteText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.lineTop = (LineBinding) bindings[4];
        this.listLayout = (android.widget.LinearLayout) bindings[0];
        this.listLayout.setTag(null);
        this.lineBottom = (LineBinding) bindings[5];
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the invalidate-all bit only
        // after every field is assigned, so the first pass refreshes everything.
        invalidateAll();
    }

    /**
     * Assigns 0x10 rather than OR-ing it, because 0x10 alone already passes every mask in
     * executeBindings. The included line bindings are invalidated too, so the whole tree is
     * redrawn.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        lineTop.invalidateAll();
        lineBottom.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit, or if either included line binding
     * has pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (lineTop.hasPendingBindings()) {
            return true;
        }
        if (lineBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 8 is accepted and returns true; any other id returns false. A non-Cart
     * value passed with id 8 fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 8 :
                setItem((Cart) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is part of all three masks 0x19, 0x1a and 0x1c, so a new Cart rereads title,
     * selected and note and re-registers their listeners. A null Cart leaves both texts null and
     * sets rootLayout to GONE.
     */
    public void setItem(Cart Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public Cart getItem() {
        return mItem;
    }

    /**
     * localFieldId is the slot that was given to updateRegistration; slots other than 0 to 2
     * return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeItemVisible((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeItemPrice((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all, which an observable sends when its value is set, marks bit 0x1 and returns
     * true; the other two handlers do the same with 0x2 and 0x4.
     */
    private boolean onChangeItemName(ObservableField<String> ItemName, int fieldId) {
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
    private boolean onChangeItemVisible(ObservableBoolean ItemVisible, int fieldId) {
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
    private boolean onChangeItemPrice(ObservableField<String> ItemPrice, int fieldId) {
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

    /**
     * The flags are copied and zeroed under the lock, so a change that arrives during this pass
     * sets fresh bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ItemName = null;
        android.databinding.ObservableField<java.lang.String> ItemName1 = null;
        com.elnodor.xrsd.bean.Cart Item = mItem;
        java.lang.String ItemPrice = null;
        android.databinding.ObservableBoolean ItemVisible = null;
        int ItemVisibleViewVISIBLEViewGONE = 0;
        android.databinding.ObservableField<java.lang.String> ItemPrice1 = null;
        boolean ItemVisibleGet = false;

        if ((dirtyFlags & 0x1fL) != 0) {
                // 0x19 is title (0x1), item (0x8) or invalidate-all (0x10). A title change alone
                // gives 0x1, which passes here but fails 0x1a and 0x1c, so only titleText is
                // refreshed.
                if ((dirtyFlags & 0x19L) != 0) {


                        if (Item != null) {
                            // read Item.title
                            ItemName1 = Item.title;
                        }
                        // Runs even when the observable is null, so slot 0 always follows the
                        // current Cart's title and not an earlier one.
                        updateRegistration(0, ItemName1);


                        if (ItemName1 != null) {
                            // read Item.title.get()
                            ItemName = ItemName1.get();
                        }
                }
                // If the Cart or its selected observable is null, the flag stays false and
                // rootLayout becomes GONE.
                if ((dirtyFlags & 0x1aL) != 0) {


                        if (Item != null) {
                            // read Item.selected
                            ItemVisible = Item.selected;
                        }
                        updateRegistration(1, ItemVisible);


                        if (ItemVisible != null) {
                            // read Item.selected.get()
                            ItemVisibleGet = ItemVisible.get();
                        }
                        if ((dirtyFlags & 0x1aL) != 0) {
                            if(ItemVisibleGet) {
                                dirtyFlags |= 0x40L;
                            }else{
                                dirtyFlags |= 0x20L;
                            }
                        }

                        // read Item.selected.get() ? View.VISIBLE : View.GONE
                        ItemVisibleViewVISIBLEViewGONE = ItemVisibleGet ? View.VISIBLE : View.GONE;
                }
                if ((dirtyFlags & 0x1cL) != 0) {


                        if (Item != null) {
                            // read Item.note
                            ItemPrice1 = Item.note;
                        }
                        updateRegistration(2, ItemPrice1);


                        if (ItemPrice1 != null) {
                            // read Item.note.get()
                            ItemPrice = ItemPrice1.get();
                        }
                }
        }


        // Each view write uses the same mask as its read block, so a value that did not change is
        // not pushed again.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.rootLayout.setVisibility(ItemVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.noteText, ItemPrice);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            BindingUtils.bindText(this.titleText, ItemName);
        }
        // The included line bindings flush their own pending work on every pass, whatever this
        // binding's flags were.
        lineTop.executePendingBindings();
        lineBottom.executePendingBindings();
    }
    public static CarItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CarItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (CarItemBinding)DataBindingUtil.inflate(inflater, com.elnodor.xrsd.R.layout.car_item, root, attachToRoot, bindingComponent);
    }
    public static CarItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CarItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.elnodor.xrsd.R.layout.car_item, null, false), bindingComponent);
    }
    public static CarItemBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CarItemBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Rejects a view from another layout, or one with a null tag, with a RuntimeException
        // before the constructor casts its children.
        if (!"layout/car_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CarItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): item.title
        flag 1 (0x2L): item.selected
        flag 2 (0x4L): item.note
        flag 3 (0x8L): item
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): item.selected.get() ? View.VISIBLE : View.GONE, false
        flag 6 (0x40L): item.selected.get() ? View.VISIBLE : View.GONE, true
    flag mapping end*/
}
