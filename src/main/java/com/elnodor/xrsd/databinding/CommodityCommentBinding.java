/*
 * Binds commodity_comment, a LinearLayout that holds an included good_item layout and an EditText,
 * to one Good variable. The Good is forwarded into the included GoodItemBinding through its
 * setGood. setGood or setVariable marks the Good dirty. executeBindings passes it down when that
 * bit or the all bit is set, then flushes the child binding. invalidateAll and hasPendingBindings
 * also include the child. The included binding occupies local observable slot 0, so its change
 * events arrive in onFieldChange.
 */
package com.elnodor.xrsd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.elnodor.xrsd.R;
import com.elnodor.xrsd.bean.Good;

public class CommodityCommentBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = new IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds;

    static {
        // Registers the good_item include under the root in slot 1. mapBindings then puts a
        // GoodItemBinding there, and the constructor casts that slot to the same type.
        sIncludes.setIncludes(0, new String[]{"good_item"}, new int[]{1}, new int[]{R.layout.good_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.commodity_comment_content, 2);
    }

    public final EditText commentContent;
    public final GoodItemBinding goodItem;
    private final LinearLayout rootLayout;
    private Good good;
    /**
     * Bits: 0x1 means the included GoodItemBinding reported a change, 0x2 means good changed, and
     * 0x4 means all. The initial -1 is replaced by the constructor's invalidateAll.
     */
    private long dirtyFlags = -1;

    public CommodityCommentBinding(DataBindingComponent bindingComponent, View root) {
        // One local observable field, the slot onFieldChange handles as id 0 for the included
        // binding.
        super(bindingComponent, root, 1);

        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);

        // The EditText is mapped from its view id (slot 2) and its tag is left alone. Only the
        // root's tag is cleared below.
        this.commentContent = (EditText) bindings[2];
        this.goodItem = (GoodItemBinding) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    public static CommodityCommentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CommodityCommentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                  DataBindingComponent bindingComponent) {
        return (CommodityCommentBinding) DataBindingUtil.inflate(inflater, R.layout.commodity_comment, root, attachToRoot, bindingComponent);
    }

    public static CommodityCommentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CommodityCommentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.commodity_comment, null, false), bindingComponent);
    }

    public static CommodityCommentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CommodityCommentBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/commodity_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommodityCommentBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        // Invalidating the child as well means a full refresh also redraws the included item, not
        // just this binding's own state.
        goodItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending state counts, but it is read outside this object's lock, which
        // guards only dirtyFlags.
        if (goodItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 18 matches the id setGood notifies. Other ids return false, and a
            // non-Good value throws ClassCastException.
            case 18:
                setGood((Good) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setGood(Good good) {
        this.good = good;
        synchronized (this) {
            // Sets 0x2, which lies inside the 0x6 mask in executeBindings, so the next pass
            // forwards this Good, or null, to the included binding.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    public Good getGood() {
        return good;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeGoodItem((GoodItemBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeGoodItem(GoodItemBinding goodItem, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, a whole-object change of the included binding, sets 0x1. That bit is
            // outside the 0x6 mask, so on its own it does not resend the Good. It only leaves a
            // pass pending, which flushes the child.
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Flags are taken and cleared atomically, so a setGood that arrives during this pass
            // sets a new bit for the next one.
            this.dirtyFlags = 0;
        }
        com.elnodor.xrsd.bean.Good good = this.good;
        // Example: after setGood(g) the flags are 0x2, and 0x2 & 0x6 is non-zero, so g is passed
        // down. With flags 0x1 alone, 0x1 & 0x6 is 0, so the forwarding is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            goodItem.setGood(good);
        }
        // Flushing the child in the same pass makes the Good passed above show up in the included
        // views right away, rather than on the child's own later rebind.
        goodItem.executePendingBindings();
    }
}
