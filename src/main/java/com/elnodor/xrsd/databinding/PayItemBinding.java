/*
 * Connects a PayAccount's four observable fields (shop, money, time and tips) to the pay_item
 * views and keeps them in step. Setting the account, or a change in any field, ORs a bit into
 * mDirtyFlags and asks for a rebind. executeBindings later takes a snapshot of the flags and reads
 * only the fields whose own bit, the account bit or the full-refresh bit is set. It re-registers
 * listeners on those fields and writes their text through BindingUtils. The note EditText also
 * writes typed text back into the account's tips, and two included line bindings are invalidated,
 * checked and flushed together with this one.
 */
package com.elnodor.xrsd.databinding;

import android.databinding.ObservableDouble;
import android.databinding.ObservableField;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnodor.xrsd.R;
import com.elnodor.xrsd.bean.PayAccount;
import com.elnodor.xrsd.util.BindingUtils;
import cyw.itwukai.com.clibrary.databinding.LineBinding;

/**
 * Binds a PayAccount to the pay_item layout. Dirty bits: 0x1 shop, 0x2 money, 0x4 time, 0x8 tips,
 * 0x10 the PayAccount itself, 0x20 the full refresh set by invalidateAll().
 */
public class PayItemBinding extends ViewDataBinding {

    /**
     * The size 14 must equal the count passed to mapBindings(...) in the constructor. Slots 6 and 7 hold the
     * two included line bindings, not views.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(14);

    /**
     * Maps view ids to binding slots 8 to 13; these views are found by id and carry no bound
     * value.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // The layout in slot 2 includes a line binding stored at slot 7, and the layout in slot 0
        // includes one at slot 6. The constructor reads them from those slots as payBlockNoteLine
        // and payBlockTimeLine.
        sIncludes.setIncludes(2, new String[]{"line"}, new int[]{7}, new int[]{R.layout.line});
        sIncludes.setIncludes(0, new String[]{"line"}, new int[]{6}, new int[]{R.layout.line});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pay_item_goods, 8);
        sViewsWithIds.put(R.id.pay_block_time_line, 9);
        sViewsWithIds.put(R.id.pay_block_time, 10);
        sViewsWithIds.put(R.id.pay_block_note_line, 11);
        sViewsWithIds.put(R.id.pay_block_note, 12);
        sViewsWithIds.put(R.id.pay_item_amount, 13);
    }

    public final LinearLayout payItemRoot;
    public final TextView payBlockTime;
    public final EditText payBlockNote;
    public final TextView payItemAmount;
    private final LinearLayout payItemGoods;
    private final LineBinding payBlockTimeLine;
    private final TextView payItemShop;
    private final LineBinding payBlockNoteLine;
    public final LinearLayout payBlockNoteContainer;
    public final TextView payBlockNoteLabel;
    public final RelativeLayout payBlockTimeContainer;
    public final TextView payBlockTimeLabel;
    public final RelativeLayout payItemAmountContainer;
    public final RecyclerView payItemGoodsList;

    /**
     * The watcher on the note reads this field on each edit, so text typed while it is null is
     * stored nowhere.
     */
    private PayAccount payAccount;
    /**
     * Starts as all ones, but the constructor's invalidateAll() call overwrites it with 0x20 before any
     * binding pass.
     */
    private long mDirtyFlags = -1L;

    public PayItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 is the count of observable slots, matching ids 0 to 3, which updateRegistration
        // and onFieldChange use for shop, money, time and tips.
        super(bindingComponent, root, 4);
        // Slots 0 to 5 are views found by binding tag, slots 6 and 7 are the included line
        // bindings, and slots 8 to 13 are views found by id. Each cast below must match that
        // layout.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.payItemRoot = (LinearLayout) bindings[2];
        // Only views reached through a binding tag have that tag cleared; the id-mapped views from
        // slot 8 up and the included bindings are left as they are.
        this.payItemRoot.setTag(null);
        this.payBlockTime = (TextView) bindings[3];
        this.payBlockTime.setTag(null);
        this.payBlockNote = (EditText) bindings[4];
        this.payBlockNote.setTag(null);
        // The note is two-way: what is typed goes back into payAccount.tips.
        this.payBlockNote.addTextChangedListener(new android.text.TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            public void afterTextChanged(android.text.Editable s) {
                // Each edit replaces tips with the whole current text. Once tips has been
                // registered, that set reaches onTipsChanged, which sets bit 0x8.
                if (payAccount != null) payAccount.tips.set(s.toString());
            }
        });
        this.payItemAmount = (TextView) bindings[5];
        this.payItemAmount.setTag(null);
        this.payItemGoods = (LinearLayout) bindings[0];
        this.payItemGoods.setTag(null);
        this.payBlockTimeLine = (LineBinding) bindings[6];
        this.payItemShop = (TextView) bindings[1];
        this.payItemShop.setTag(null);
        this.payBlockNoteLine = (LineBinding) bindings[7];
        this.payBlockNoteContainer = (LinearLayout) bindings[12];
        this.payBlockNoteLabel = (TextView) bindings[11];
        this.payBlockTimeContainer = (RelativeLayout) bindings[10];
        this.payBlockTimeLabel = (TextView) bindings[9];
        this.payItemAmountContainer = (RelativeLayout) bindings[13];
        this.payItemGoodsList = (RecyclerView) bindings[8];

        setRootTag(root);
        // Runs last so that every field above is assigned before the included bindings are
        // invalidated and the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x20 alone selects every branch in executeBindings
            // and older bits would add nothing.
            mDirtyFlags = 0x20L;
        }
        // The included lines keep their own flags, so they get their own full refresh.
        this.payBlockTimeLine.invalidateAll();
        this.payBlockNoteLine.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, or pending work in either included line, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (payBlockTimeLine.hasPendingBindings()) {
            return true;
        }
        if (payBlockNoteLine.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 28 is the account variable. A value of another type fails the cast, and any other
            // id returns false without touching state.
            case 28:
                setPayAccount((PayAccount) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setPayAccount(PayAccount payAccount) {
        // The field is stored before the 0x10 bit is set, so the pass that bit triggers reads the
        // new account.
        this.payAccount = payAccount;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        // Tells property listeners on this binding that id 28 changed, then schedules a pass.
        // Because of bit 0x10, that pass re-reads and re-registers all four fields.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    public PayAccount getPayAccount() {
        return payAccount;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id is the slot given to updateRegistration: 0 is shop, 1 is money, 2 is time
        // and 3 is tips. Unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onShopChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onMoneyChanged((ObservableDouble) object, fieldId);
            case 2:
                return onTimeChanged((ObservableField<String>) object, fieldId);
            case 3:
                return onTipsChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onShopChanged(ObservableField<String> payAccountShop, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the observable as a whole changed; any other id sets no bit and
            // returns false.
            case 0:
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onMoneyChanged(ObservableDouble payAccountMoney, int fieldId) {
        switch (fieldId) {
            // Same rule as for shop: only field id 0 marks money dirty.
            case 0:
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onTimeChanged(ObservableField<String> payAccountTime, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onTipsChanged(ObservableField<String> payAccountTips, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags in one locked step, so a bit set by a callback during
            // this pass stays for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String payAccountTips = null;
        java.lang.String payAccountTimeGet = null;
        java.lang.String payAccountShopGet = null;
        com.elnodor.xrsd.bean.PayAccount payAccount = this.payAccount;
        double payAccountMoneyGet = 0;
        android.databinding.ObservableDouble payAccountMoney = null;
        android.databinding.ObservableField<java.lang.String> payAccountTips1 = null;
        android.databinding.ObservableField<java.lang.String> payAccountShop1 = null;
        android.databinding.ObservableField<java.lang.String> payAccountTime1 = null;

        // 0x3f is all six bits, and each inner mask joins one field's bit with 0x10 and 0x20. For
        // example, after only a money change the flags are 0x2: 0x32 matches but 0x31, 0x34 and
        // 0x38 do not, so only money is read and only the amount view is written.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (payAccount != null) {
                    payAccountShop1 = payAccount.shop;
                }
                // Points observable slot 0 at the account's current shop, so a later change in
                // that field comes back through onFieldChange with local id 0. When the account is
                // null, the shop text stays null.
                updateRegistration(0, payAccountShop1);
                if (payAccountShop1 != null) {
                    // read payAccount.shop.get()
                    payAccountShopGet = payAccountShop1.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (payAccount != null) {
                    payAccountMoney = payAccount.money;
                }
                // If the account or its money is null, payAccountMoneyGet stays 0 and the amount
                // view is set from 0.
                updateRegistration(1, payAccountMoney);
                if (payAccountMoney != null) {
                    // read payAccount.money.get()
                    payAccountMoneyGet = payAccountMoney.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (payAccount != null) {
                    payAccountTime1 = payAccount.time;
                }
                // Slot 2 follows the current time field. If the account is null, the time text
                // passed on below is null.
                updateRegistration(2, payAccountTime1);
                if (payAccountTime1 != null) {
                    // read payAccount.time.get()
                    payAccountTimeGet = payAccountTime1.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (payAccount != null) {
                    payAccountTips1 = payAccount.tips;
                }
                // Slot 3 follows the current tips field, which is the same field the note watcher
                // writes to.
                updateRegistration(3, payAccountTips1);
                if (payAccountTips1 != null) {
                    // read payAccount.tips.get()
                    payAccountTips = payAccountTips1.get();
                }
            }
        }
        // Views are written only after all reads, each under the same mask used to read its value,
        // so a view is never set from a value this pass did not read.
        if ((dirtyFlags & 0x34L) != 0) {
            BindingUtils.setSendTime(this.payBlockTime, payAccountTimeGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            BindingUtils.bindText(this.payBlockNote, payAccountTips);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            BindingUtils.setMoney(this.payItemAmount, payAccountMoneyGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            BindingUtils.bindText(this.payItemShop, payAccountShopGet);
        }
        // The included lines run their own pending work after this binding's views are set.
        this.payBlockTimeLine.executePendingBindings();
        this.payBlockNoteLine.executePendingBindings();
    }
    public static PayItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PayItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil creates the binding for the pay_item layout and attaches it to root when
        // attachToRoot is true.
        return (PayItemBinding)DataBindingUtil.inflate(inflater, R.layout.pay_item, root, attachToRoot, bindingComponent);
    }
    public static PayItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PayItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout parameters from a parent are not applied, then checks
        // and binds the new root.
        return bind(inflater.inflate(R.layout.pay_item, null, false), bindingComponent);
    }
    public static PayItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PayItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the pay_item layout tag; a view from another layout, or one with no
        // tag, throws.
        if (!"layout/pay_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PayItemBinding(bindingComponent, view);
    }
}
