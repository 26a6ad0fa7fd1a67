/*
 * Binds activity_submit_leaks_back to one value, a Good, which it hands to the included good_item
 * binding; a second include, line, receives no value. The form views (tips, radio group, return
 * and exchange buttons, description, submit button) are exposed as fields, but nothing here writes
 * to them. setGood sets bit 0x1 and invalidateAll sets 0x2; executeBindings passes the Good down
 * when either bit is set, then runs both includes' pending bindings on every pass. invalidateAll
 * and hasPendingBindings also reach into both includes, so the three bindings are refreshed
 * together.
 */
package com.elnodor.xrsd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elnodor.xrsd.R;
import com.elnodor.xrsd.bean.Good;

import cyw.itwukai.com.clibrary.databinding.LineBinding;

public class ActivitySubmitLeaksBackBinding extends ViewDataBinding
{
    /**
     * Slot 1 (the content LinearLayout) includes good_item, whose binding is stored in slot 3.
     * Slot 2 (the bottom LinearLayout) includes line, whose binding is stored in slot 4.
     */
    private static final IncludedLayouts bindingIncludes;
    private static final SparseIntArray bindingViewIds;
    private Good good;
    private long bindingDirtyFlags;
    @NonNull
    public final TextView leaksBackBtn;
    @NonNull
    public final EditText leaksBackDescription;
    @NonNull
    public final RadioButton leaksBackExchange;
    @NonNull
    public final RadioButton leaksBackReturn;
    @NonNull
    public final RadioGroup leaksBackRg;
    @NonNull
    public final TextView leaksBackTips;
    @NonNull
    private final ScrollView bindingRootScroll;
    @NonNull
    private final LinearLayout bindingContentLayout;
    @NonNull
    private final GoodItemBinding goodItem;
    @NonNull
    private final LinearLayout bindingBottomLayout;
    @NonNull
    private final LineBinding submitLine;
    
    static {
        (bindingIncludes = new IncludedLayouts(11)).setIncludes(1, new String[] { "good_item" }, new int[] { 3 }, new int[] { R.layout.good_item });
        bindingIncludes.setIncludes(2, new String[] { "line" }, new int[] { 4 }, new int[] { R.layout.line });
        // Views found only by id fill slots 5 to 10 of the 11-slot array.
        bindingViewIds = new SparseIntArray();
        ActivitySubmitLeaksBackBinding.bindingViewIds.put(R.id.leaks_back_tips, 5);
        ActivitySubmitLeaksBackBinding.bindingViewIds.put(R.id.leaks_back_rg, 6);
        ActivitySubmitLeaksBackBinding.bindingViewIds.put(R.id.leaks_back_return, 7);
        ActivitySubmitLeaksBackBinding.bindingViewIds.put(R.id.leaks_back_exchange, 8);
        ActivitySubmitLeaksBackBinding.bindingViewIds.put(R.id.leaks_back_description, 9);
        ActivitySubmitLeaksBackBinding.bindingViewIds.put(R.id.leaks_back_btn, 10);
    }
    
    public ActivitySubmitLeaksBackBinding(final DataBindingComponent componentRoot, final View viewRoot) {
        // The 0 means no observers are registered here; the Good is passed along to good_item, not
        // watched by this binding.
        super(componentRoot, viewRoot, 0);
        this.bindingDirtyFlags = -1L;
        final Object[] mapBindings = mapBindings(componentRoot, viewRoot, 11, ActivitySubmitLeaksBackBinding.bindingIncludes, ActivitySubmitLeaksBackBinding.bindingViewIds);
        this.bindingContentLayout = (LinearLayout)mapBindings[1];
        this.bindingContentLayout.setTag((Object)null);
        this.goodItem = (GoodItemBinding)mapBindings[3];
        this.bindingBottomLayout = (LinearLayout)mapBindings[2];
        this.bindingBottomLayout.setTag((Object)null);
        this.leaksBackBtn = (TextView)mapBindings[10];
        this.leaksBackDescription = (EditText)mapBindings[9];
        this.leaksBackExchange = (RadioButton)mapBindings[8];
        this.leaksBackReturn = (RadioButton)mapBindings[7];
        this.leaksBackRg = (RadioGroup)mapBindings[6];
        this.leaksBackTips = (TextView)mapBindings[5];
        this.bindingRootScroll = (ScrollView)mapBindings[0];
        this.bindingRootScroll.setTag((Object)null);
        this.submitLine = (LineBinding)mapBindings[4];
        this.setRootTag(viewRoot);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.bindingDirtyFlags = 2L;
        }
        // Invalidating both includes as well makes the first pass, and any later full refresh,
        // rebuild them too.
        this.goodItem.invalidateAll();
        this.submitLine.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.bindingDirtyFlags != 0L) {
                return true;
            }
        }
        // Returns true when either include still has work, because executeBindings runs both of
        // them.
        if (!this.goodItem.hasPendingBindings() && !this.submitLine.hasPendingBindings()) {
            return false;
        }
        return true;
    }
    
    @Override
    public boolean setVariable(final int n, final Object good) {
        switch (n) {
            // A value that is not a Good throws ClassCastException at the cast; any other id
            // returns false.
            case 18: {
                this.setGood((Good)good);
                return true;
            }
            default: {
                return false;
            }
        }
    }
    
    public void setGood(final Good good) {
        this.good = good;
        synchronized (this) {
            // Example: after setGood the flags are 0x1, which the 0x3 mask matches, so the Good
            // reaches good_item. After a full invalidate the flags are 0x2, which matches the same
            // mask.
            this.bindingDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(18);
        super.requestRebind();
    }
    
    public Good getGood() {
        return this.good;
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long bindingDirtyFlags = 0L;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a setGood call during the pass sets a
            // fresh bit for the next pass.
            bindingDirtyFlags = this.bindingDirtyFlags;
            this.bindingDirtyFlags = 0L;
        }
        final Good good = this.good;
        if ((bindingDirtyFlags & 0x3L) != 0x0L) {
            // The Good is passed down as it is, including null.
            this.goodItem.setGood(good);
        }
        // Runs on every pass, even when nothing here changed, so a value just handed to good_item
        // is applied now.
        this.goodItem.executePendingBindings();
        this.submitLine.executePendingBindings();
    }
    
    public static ActivitySubmitLeaksBackBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }
    
    public static ActivitySubmitLeaksBackBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b, final DataBindingComponent bindingComponent) {
        return (ActivitySubmitLeaksBackBinding)DataBindingUtil.inflate(layoutInflater, R.layout.activity_submit_leaks_back, viewGroup, b, bindingComponent);
    }
    
    public static ActivitySubmitLeaksBackBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    public static ActivitySubmitLeaksBackBinding inflate(final LayoutInflater layoutInflater, final DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then builds the binding through bind.
        return bind(layoutInflater.inflate(R.layout.activity_submit_leaks_back, null, false), bindingComponent);
    }
    
    public static ActivitySubmitLeaksBackBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    public static ActivitySubmitLeaksBackBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // Refuses any view whose tag is not the activity_submit_leaks_back root tag, and reports
        // the tag that was found.
        if (!"layout/activity_submit_leaks_back_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySubmitLeaksBackBinding(bindingComponent, view);
    }
}
