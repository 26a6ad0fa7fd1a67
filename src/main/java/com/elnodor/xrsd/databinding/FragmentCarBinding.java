/*
 * Binds the fragment_car layout and keeps a price text in sync with an ObservableDouble.
 * mapBindings fills 12 slots: the root SwipeRefreshLayout, a RelativeLayout holding two included
 * line layouts, the price text, and views found by id. setPrice registers a listener on the
 * observable in local slot 0. When the observable changes, onFieldChange and onChangePrice set
 * dirty bit 0x1, and the base class schedules a rebind in which executeBindings formats the value
 * into the price text through BindingUtils.setMoney. Bit 0x2 means a full rebind; invalidateAll
 * sets it and also invalidates both included bindings, and every rebind passes on to those two.
 */
package com.elnodor.xrsd.databinding;

import android.databinding.ObservableDouble;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elnodor.xrsd.R;
import com.elnodor.xrsd.util.BindingUtils;

import cyw.itwukai.com.clibrary.databinding.LineBinding;

public class FragmentCarBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TextView carBuy;
    public final RecyclerView carHots;
    public final LinearLayout carLayoutList;
    public final ScrollView carLayoutNo;
    public final RecyclerView carList;
    /**
     * Binding of the first included line layout; this class's invalidateAll, hasPendingBindings
     * and executeBindings drive it.
     */
    private final LineBinding firstLine;
    private final RelativeLayout mboundView1;
    private final LineBinding secondLine;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView carTotalText;
    public final TextView homeAroundText;
    private long dirtyFlags;
    /**
     * Current observable price, possibly null; only executeBindings reads its value.
     */
    private ObservableDouble price;
    private final TextView priceText;

    static {
        // 12 slots in all. Includes are declared only under the RelativeLayout at slot 1.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(12);
        // Slot 1 holds two line includes placed in slots 3 and 4, so mapBindings stores
        // LineBinding objects in those slots instead of views.
        sIncludes.setIncludes(1, new String[]{"line", "line"}, new int[]{3, 4}, new int[]{R.layout.line, R.layout.line});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.car_layout_list, 5);
        sViewsWithIds.put(R.id.car_list, 6);
        sViewsWithIds.put(R.id.car_total_txt, 7);
        sViewsWithIds.put(R.id.car_buy, 8);
        sViewsWithIds.put(R.id.car_layout_no, 9);
        sViewsWithIds.put(R.id.home_around_txt, 10);
        sViewsWithIds.put(R.id.car_hots, 11);
    }

    public FragmentCarBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        // 1 is the number of observed local fields; slot 0 is the price.
        super(bindingComponent, view, 1);
        this.dirtyFlags = -1;
        Object[] binding_12_tmp = mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds);
        this.carBuy = (TextView) binding_12_tmp[8];
        this.carHots = (RecyclerView) binding_12_tmp[11];
        this.carLayoutList = (LinearLayout) binding_12_tmp[5];
        this.carLayoutNo = (ScrollView) binding_12_tmp[9];
        this.carList = (RecyclerView) binding_12_tmp[6];
        this.refreshLayout = (SwipeRefreshLayout) binding_12_tmp[0];
        this.refreshLayout.setTag(null);
        this.carTotalText = (TextView) binding_12_tmp[7];
        this.homeAroundText = (TextView) binding_12_tmp[10];
        this.mboundView1 = (RelativeLayout) binding_12_tmp[1];
        this.mboundView1.setTag(null);
        this.firstLine = (LineBinding) binding_12_tmp[3];
        this.secondLine = (LineBinding) binding_12_tmp[4];
        // Slot 2 is the view bound to the price expression. It has no id mapping, so it is found
        // by its binding tag, which is then cleared.
        this.priceText = (TextView) binding_12_tmp[2];
        this.priceText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit. The 0x3 mask in executeBindings covers it, so the price
            // text is refreshed too.
            this.dirtyFlags = 2;
        }
        // The included bindings keep their own flags and must be invalidated separately.
        this.firstLine.invalidateAll();
        this.secondLine.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included line also counts, since executeBindings drives them.
        if (this.firstLine.hasPendingBindings()) {
            return true;
        }
        if (this.secondLine.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Variable id 23 is price. Any other id returns false so the caller can tell it was
            // not taken. A value that is not an ObservableDouble throws ClassCastException here.
            case 23:
                setPrice((ObservableDouble) variable);
                return true;
        }
        return false;
    }

    public void setPrice(android.databinding.ObservableDouble Price) {
        // Moves the change listener from the old observable to the new one in slot 0; a null
        // argument only removes the old registration.
        updateRegistration(0, Price);
        this.price = Price;
        synchronized (this) {
            // Marks the price dirty. For example, flags of 0 become 0x1, and 0x1 & 0x3 is nonzero,
            // so the next executeBindings rewrites the price text.
            this.dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    public android.databinding.ObservableDouble getPrice() {
        return this.price;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only observed field: the price registered in setPrice.
                return onChangePrice((ObservableDouble) object, fieldId);
        }
        return false;
    }

    private boolean onChangePrice(ObservableDouble Price, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the price dirty. Returning true asks for a rebind; any other
            // id is ignored.
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 0x1;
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
            this.dirtyFlags = 0;
        }
        double priceGet = 0.0;
        ObservableDouble price = this.price;
        if ((dirtyFlags & 0x3) != 0) {
            // A null price is shown as 0.0 instead of failing.
            priceGet = (price != null) ? price.get() : 0.0;
        }
        if ((dirtyFlags & 0x3) != 0) {
            // Also runs on the first rebind, since the 0x2 bit from invalidateAll passes the mask.
            BindingUtils.setMoney(this.priceText, priceGet);
        }
        // The included lines are rebound after this binding's own views, whether or not the price
        // changed.
        this.firstLine.executePendingBindings();
        this.secondLine.executePendingBindings();
    }

    public static FragmentCarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_car into root and returns the matching binding.
        return (FragmentCarBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_car, root, attachToRoot, bindingComponent);
    }

    public static FragmentCarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCarBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and does not attach; the caller adds the root to a container.
        return bind(inflater.inflate(R.layout.fragment_car, null, false), bindingComponent);
    }

    public static FragmentCarBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCarBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root from any other layout is rejected with a RuntimeException that shows the tag it
        // carries.
        if (!"layout/fragment_car_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCarBinding(bindingComponent, view);
    }
}
