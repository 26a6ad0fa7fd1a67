/*
 * Connects a CartItem to the order_item layout and passes parts of it down to included bindings:
 * the whole item to a PayBottomBinding and the value of its good field to a GoodItemBinding, with
 * two LineBinding includes alongside. setOrder(), setVariable() and the seven field callbacks only
 * set bits in mDirtyFlags under the object's lock and request a rebind. executeBindings() takes
 * and clears those bits, re-registers listeners for the fields whose bits are set, and writes the
 * values through BindingUtils. It then hands data to the included bindings and finally runs each
 * included binding's pending pass. invalidateAll() and hasPendingBindings() also reach into the
 * four included bindings, so this binding counts as pending whenever any of them is.
 */
package com.elnodor.xrsd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableDouble;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnodor.xrsd.R;
import com.elnodor.xrsd.bean.CartItem;
import com.elnodor.xrsd.bean.Good;
import com.elnodor.xrsd.util.BindingUtils;
import cyw.itwukai.com.clibrary.databinding.LineBinding;

/**
 * Binds one CartItem to order_item, with line, good_item and pay_bottom layouts included. Dirty
 * bits: 1 name, 2 price, 4 note, 8 total, 16 num, 32 pay bottom slot, 64 good, 128 order replaced,
 * 256 full rebind set by invalidateAll().
 */
public class OrderItemBinding extends ViewDataBinding {
    /**
     * Twenty slots; the static block at the end of the class records which included layouts sit
     * inside which views.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(20);
    /**
     * Ids of views with no binding expression, mapped in the static block to slots 12 to 19; the
     * constructor leaves their tags in place.
     */
    private static final SparseIntArray sViewsWithIds;
    public final RelativeLayout mBlockHeader;
    public final RelativeLayout mBlockImgs;
    public final RelativeLayout mBlockMoney;
    /**
     * Receives the value of the order's good field on each pass where bits 64, 128 or 256 are set.
     */
    private final GoodItemBinding mGoodItem;
    /**
     * Receives the same CartItem as this binding, but only when the order is replaced or a full
     * rebind runs.
     */
    public final PayBottomBinding mPayBottom;
    public final RecyclerView mOrderImgs;
    public final TextView mPieceCount;
    public final TextView mLine;
    public final TextView mMoneyValue;
    public final TextView mMoneyText;
    public final TextView mTitle;
    public final TextView mStatusText;
    public final TextView mPhone;
    public final TextView mPhoneLabel;
    public final TextView mPieceLabel;
    public final TextView mPieceCountLabel;
    public final TextView mAllLabel;
    public final LinearLayout mRootView;
    private final LineBinding mLineTop;
    private final LineBinding mLineBottom;
    /**
     * Read once at the start of each pass; when it is null, every field registration is dropped
     * and the views get null, 0 or 0.0.
     */
    private CartItem mOrder;
    private long mDirtyFlags;

    public OrderItemBinding(DataBindingComponent bindingComponent, View root) {
        // Seven observed slots, matching localFieldId 0 to 6 in onFieldChange.
        super(bindingComponent, root, 7);
        // Every bit is set until invalidateAll() at the end of the constructor replaces it with the
        // full-rebind bit.
        this.mDirtyFlags = -1L;

        // Slots 8 to 11 come back as included bindings and 12 to 19 as id-mapped views; the
        // remaining slots are the root and the views whose binding tags are cleared below.
        Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);

        this.mLineTop = ((LineBinding) bindings[8]);
        this.mLineBottom = ((LineBinding) bindings[10]);
        this.mGoodItem = ((GoodItemBinding) bindings[9]);
        this.mBlockHeader = ((RelativeLayout) bindings[4]);
        this.mBlockHeader.setTag(null);
        this.mBlockImgs = ((RelativeLayout) bindings[12]);
        this.mBlockMoney = ((RelativeLayout) bindings[15]);
        this.mPayBottom = ((PayBottomBinding) bindings[11]);
        this.mOrderImgs = ((RecyclerView) bindings[13]);
        this.mRootView = ((LinearLayout) bindings[0]);
        this.mRootView.setTag(null);
        this.mPieceCount = ((TextView) bindings[3]);
        this.mPieceCount.setTag(null);
        this.mLine = ((TextView) bindings[19]);
        this.mMoneyValue = ((TextView) bindings[6]);
        this.mMoneyValue.setTag(null);
        this.mMoneyText = ((TextView) bindings[16]);
        this.mTitle = ((TextView) bindings[1]);
        this.mTitle.setTag(null);
        this.mStatusText = ((TextView) bindings[7]);
        this.mStatusText.setTag(null);
        this.mPhone = ((TextView) bindings[5]);
        this.mPhone.setTag(null);
        this.mPhoneLabel = ((TextView) bindings[14]);
        this.mPieceLabel = ((TextView) bindings[17]);
        this.mPieceCountLabel = ((TextView) bindings[2]);
        this.mPieceCountLabel.setTag(null);
        this.mAllLabel = ((TextView) bindings[18]);

        setRootTag(root);

        // Must run after the included-binding fields are set, because invalidateAll() calls
        // invalidateAll() on each of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 256 (0x100) is part of every mask in executeBindings(), so it alone forces every value to be read
            // again.
            this.mDirtyFlags = 256L;
        }
        // Each included binding gets invalidateAll() too, so it is refreshed along with this one.
        this.mLineTop.invalidateAll();
        this.mGoodItem.invalidateAll();
        this.mLineBottom.invalidateAll();
        this.mPayBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in any included binding counts as pending here, because executeBindings()
        // runs their passes too.
        if ((this.mLineTop.hasPendingBindings()) || (this.mGoodItem.hasPendingBindings()) || (this.mLineBottom.hasPendingBindings()) || (this.mPayBottom.hasPendingBindings())) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 27 routes to setOrder(); PayBottomBinding accepts the same id for its own order.
            case 27:
                setOrder((CartItem) variable);
                break;

            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setOrder(CartItem Order) {
        this.mOrder = Order;
        synchronized (this) {
            // 128 (0x80) is also in every mask in executeBindings(), so replacing the order rereads every field.
            this.mDirtyFlags |= 128L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public CartItem getOrder() {
        return this.mOrder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean fieldChanged = false;
        // Each cast must match what executeBindings() registers in that slot: name at 0, price at
        // 1, note at 2, total at 3, num at 4 and good at 6.
        switch (localFieldId) {
            case 0:
                fieldChanged = onChangeTitle((ObservableField) object, fieldId);
                break;
            case 1:
                fieldChanged = onChangeMoney((ObservableDouble) object, fieldId);
                break;
            case 2:
                fieldChanged = onChangePhone((ObservableField) object, fieldId);
                break;
            case 3:
                fieldChanged = onChangeStatus((ObservableInt) object, fieldId);
                break;
            case 4:
                fieldChanged = onChangePieceCount((ObservableInt) object, fieldId);
                break;
            case 5:
                fieldChanged = onChangePayBottom((PayBottomBinding) object, fieldId);
                break;
            case 6:
                fieldChanged = onChangeGood((ObservableField) object, fieldId);
        }

        return fieldChanged;
    }

    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        boolean fieldChanged = true;
        // Like each callback below, only fieldId 0, the whole-value change, marks a bit, and each
        // callback owns one bit in slot order: 1, 2, 4, 8, 16, 32 and 64.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                break;
            default:
                fieldChanged = false;
        }

        return fieldChanged;
    }

    private boolean onChangeMoney(ObservableDouble Money, int fieldId) {
        boolean fieldChanged = true;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
                break;
            default:
                fieldChanged = false;
        }

        return fieldChanged;
    }

    private boolean onChangePhone(ObservableField<String> Phone, int fieldId) {
        boolean fieldChanged = true;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                }
                break;
            default:
                fieldChanged = false;
        }

        return fieldChanged;
    }

    private boolean onChangeStatus(ObservableInt Status, int fieldId) {
        boolean fieldChanged = true;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 8L;
                }
                break;
            default:
                fieldChanged = false;
        }

        return fieldChanged;
    }

    private boolean onChangePieceCount(ObservableInt PieceCount, int fieldId) {
        boolean fieldChanged = true;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 16L;
                }
                break;
            default:
                fieldChanged = false;
        }

        return fieldChanged;
    }

    private boolean onChangePayBottom(PayBottomBinding PayBottom, int fieldId) {
        boolean fieldChanged = true;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 32L;
                }
                break;
            default:
                fieldChanged = false;
        }

        return fieldChanged;
    }

    private boolean onChangeGood(ObservableField<Good> Good, int fieldId) {
        boolean fieldChanged = true;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 64L;
                }
                break;
            default:
                fieldChanged = false;
        }

        return fieldChanged;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing under the lock lets a change that arrives mid-pass set bits for the
        // next pass instead of being lost.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CartItem order = this.mOrder;
        ObservableField title = null;
        String titleGet = null;

        ObservableDouble money = null;
        double moneyGet = 0.0D;

        ObservableField phone = null;
        String phoneGet = null;

        ObservableInt status = null;
        String statusTotal = null;

        ObservableInt pieceCount = null;
        int pieceCountNum = 0;

        ObservableField good = null;
        Good goodGet = null;

        // 0x1DF is the union of the field masks below, so all field reads are skipped when none of
        // them match.
        if ((0x1DF & dirtyFlags) != 0L) {
            // Example: setOrder() alone leaves 0x80, which every mask here meets because each
            // contains 0x180, so all six fields are re-registered; a price change alone (2) meets
            // only 0x182.
            if ((0x181 & dirtyFlags) != 0L) {
                if (order != null) {
                    title = order.name;
                }
                // Runs even with a null field, so the listener on the previous order's name field
                // is dropped.
                updateRegistration(0, title);
                if (title != null) {
                    titleGet = (String) title.get();
                }
            }

            if ((0x182 & dirtyFlags) != 0L) {
                money = order != null ? order.price : null;
                updateRegistration(1, money);
                if (money != null) {
                    moneyGet = money.get();
                }
            }

            if ((0x184 & dirtyFlags) != 0L) {
                phone = order != null ? order.note : null;
                updateRegistration(2, phone);
                if (phone != null) {
                    phoneGet = (String) phone.get();
                }
            }

            if ((0x188 & dirtyFlags) != 0L) {
                status = order != null ? order.total : null;
                updateRegistration(3, status);
                // Unlike the other fields, a null total still yields text: String.valueOf(0) gives
                // "0".
                statusTotal = String.valueOf(status != null ? status.get() : 0);
            }

            if ((0x190 & dirtyFlags) != 0L) {
                pieceCount = order != null ? order.num : null;
                // If the num field is null, pieceCountNum stays 0 and both piece views are bound
                // with 0.
                updateRegistration(4, pieceCount);
                if (pieceCount != null) {
                    pieceCountNum = pieceCount.get();
                }
            }

            if ((0x1C0 & dirtyFlags) != 0L) {
                good = order != null ? order.good : null;
                // Slot 6 holds the good field; slot 5 is left out of this sequence.
                updateRegistration(6, good);
                if (good != null) {
                    goodGet = (Good) good.get();
                }
            }
        }
        if ((0x1C0 & dirtyFlags) != 0L) {
            // goodGet is null when the order, its good field or that field's value is null.
            this.mGoodItem.setGood(goodGet);
        }
        if ((0x180 & dirtyFlags) != 0L) {
            // 0x180 holds only the order-replaced and full-rebind bits, so field changes on the
            // same order never reach this call.
            this.mPayBottom.setOrder(order);
        }
        if ((0x190 & dirtyFlags) != 0L) {
            // Both piece views receive the same num value, the label as a boxed Integer.
            BindingUtils.setLeakbackType(this.mPieceCount, pieceCountNum);
            BindingUtils.setType(this.mPieceCountLabel, Integer.valueOf(pieceCountNum));
        }
        if ((0x182 & dirtyFlags) != 0L) {
            // A null price field reaches setMoney as 0.0.
            BindingUtils.setMoney(this.mMoneyValue, Double.valueOf(moneyGet));
        }
        if ((0x181 & dirtyFlags) != 0L) {
            BindingUtils.bindText(this.mTitle, titleGet);
        }
        if ((0x188 & dirtyFlags) != 0L) {
            BindingUtils.bindText(this.mStatusText, statusTotal);
        }
        if ((0x184 & dirtyFlags) != 0L) {
            BindingUtils.bindText(this.mPhone, phoneGet);
        }
        // The included bindings' executePendingBindings() runs on every pass, whatever bits were set.
        this.mLineTop.executePendingBindings();
        this.mGoodItem.executePendingBindings();
        this.mLineBottom.executePendingBindings();
        this.mPayBottom.executePendingBindings();
    }

    public static OrderItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static OrderItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates order_item and builds its binding, which is cast to this type.
        return (OrderItemBinding) DataBindingUtil.inflate(inflater, R.layout.order_item, root, attachToRoot, bindingComponent);
    }

    public static OrderItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static OrderItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params apply, then binds the new root
        // directly.
        return bind(inflater.inflate(R.layout.order_item, null, false), bindingComponent);
    }

    public static OrderItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static OrderItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of order_item carries this tag; any other view throws a RuntimeException
        // that shows the tag found.
        if (!"layout/order_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderItemBinding(bindingComponent, view);
    }

    static {
        // Runs at class initialization, after sIncludes is created at its declaration and before
        // any constructor uses it. Index 0, the root, holds the two line includes and pay_bottom
        // at slots 8, 10 and 11, matching mLineTop, mLineBottom and mPayBottom; index 4, the
        // header block, holds good_item at slot 9.
        sIncludes.setIncludes(0, new String[]{"line", "line", "pay_bottom"}, new int[]{8, 10, 11}, new int[]{R.layout.line, R.layout.line, R.layout.pay_bottom});
        sIncludes.setIncludes(4, new String[]{"good_item"}, new int[]{9}, new int[]{R.layout.good_item});

        // sViewsWithIds is final and assigned only here, so this assignment must run before any
        // constructor passes it to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_block_imgs, 12);
        sViewsWithIds.put(R.id.order_imgs, 13);
        sViewsWithIds.put(R.id.order_phone_txt, 14);
        sViewsWithIds.put(R.id.order_block_money, 15);
        sViewsWithIds.put(R.id.order_money_txt, 16);
        sViewsWithIds.put(R.id.order_piece, 17);
        sViewsWithIds.put(R.id.order_txt_all, 18);
        sViewsWithIds.put(R.id.order_line, 19);
    }
}
