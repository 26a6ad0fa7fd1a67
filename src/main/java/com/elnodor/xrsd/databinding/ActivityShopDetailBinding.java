/*
 * Fills the activity_shop_detail screen from three values: a title, a subtitle and a Good whose
 * icon, own, locate, info and name fields are ObservableField<String>. Setters and field-change
 * callbacks each set one bit in bindingDirtyFlags. executeBindings takes and clears those bits,
 * re-reads each Good field whose own bit or the Good bit is set, re-registers an observer on it,
 * and writes the value to its view, mostly through BindingUtils. The included recycler_double
 * binding is invalidated, checked for pending work and executed along with this one. The static
 * inflate and bind methods end in the constructor.
 */
package com.elnodor.xrsd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnodor.xrsd.R;
import com.elnodor.xrsd.bean.Good;
import com.elnodor.xrsd.util.BindingUtils;

import cyw.itwukai.com.clibrary.widget.RoundedImageView;

public class ActivityShopDetailBinding extends ViewDataBinding
{
    /**
     * The root (slot 0) includes recycler_double, and that include's binding object is stored in
     * slot 8 of the 11-slot array.
     */
    private static final IncludedLayouts bindingIncludes;
    private static final SparseIntArray bindingViewIds;
    private String shopDetailTitle;
    private String shopDetailSubtitle;
    private Good shopDetailGood;
    /**
     * Bits 0x1 icon, 0x2 recycler include, 0x4 own, 0x8 locate, 0x10 info and 0x20 name equal 1
     * shifted by the observer slot (0 to 5). Bit 0x40 is title, 0x80 subtitle, 0x100 the Good, and
     * 0x200 is set by invalidateAll.
     */
    private long bindingDirtyFlags;
    @NonNull
    private final LinearLayout bindingRootLayout;
    @NonNull
    public final TextView shopDetailLocate;
    @NonNull
    public final TextView shopDetailTitleView;
    @NonNull
    public final RoundedImageView shopDetailIcon;
    @NonNull
    public final TextView shopDetailName;
    @NonNull
    public final TextView shopDetailSubtitleView;
    @NonNull
    public final TextView shopDetailOwn;
    @NonNull
    public final TextView shopDetailInfo;
    /**
     * This is a binding object for the included layout, not a view. Its own dirty state is driven
     * from invalidateAll, hasPendingBindings and executeBindings here.
     */
    @NonNull
    public final RecyclerDoubleBinding shopDetailRecycler;
    @NonNull
    public final ImageView shopDetailLine;
    @NonNull
    public final TextView shopDetailWish;
    
    static {
        (bindingIncludes = new IncludedLayouts(11)).setIncludes(0, new String[] { "recycler_double" }, new int[] { 8 }, new int[] { R.layout.recycler_double });
        // Slot 9 (the wish text) and slot 10 (the divider image) are found only by id; no binding
        // writes to either.
        bindingViewIds = new SparseIntArray();
        ActivityShopDetailBinding.bindingViewIds.put(R.id.shop_detail_wish, 9);
        ActivityShopDetailBinding.bindingViewIds.put(R.id.shop_detail_line, 10);
    }
    
    public ActivityShopDetailBinding(final DataBindingComponent componentRoot, final View viewRoot) {
        // The 6 reserves observer slots 0 to 5. Slots 0, 2, 3, 4 and 5 are filled in
        // executeBindings with the Good's fields, and slot 1 is dispatched to the recycler handler
        // in onFieldChange.
        super(componentRoot, viewRoot, 6);
        // invalidateAll, called at the end of the constructor, overwrites this with 0x200.
        this.bindingDirtyFlags = -1L;
        final Object[] mapBindings = mapBindings(componentRoot, viewRoot, 11, ActivityShopDetailBinding.bindingIncludes, ActivityShopDetailBinding.bindingViewIds);
        this.bindingRootLayout = (LinearLayout)mapBindings[0];
        this.bindingRootLayout.setTag((Object)null);
        this.shopDetailSubtitleView = (TextView)mapBindings[4];
        this.shopDetailSubtitleView.setTag((Object)null);
        this.shopDetailIcon = (RoundedImageView)mapBindings[1];
        this.shopDetailIcon.setTag((Object)null);
        this.shopDetailInfo = (TextView)mapBindings[7];
        this.shopDetailInfo.setTag((Object)null);
        this.shopDetailLocate = (TextView)mapBindings[6];
        this.shopDetailLocate.setTag((Object)null);
        this.shopDetailName = (TextView)mapBindings[2];
        this.shopDetailName.setTag((Object)null);
        this.shopDetailOwn = (TextView)mapBindings[3];
        this.shopDetailOwn.setTag((Object)null);
        // Slot 8 holds the include's binding rather than a view, so no tag is cleared here; the
        // same applies to slots 9 and 10 below.
        this.shopDetailRecycler = (RecyclerDoubleBinding)mapBindings[8];
        this.shopDetailTitleView = (TextView)mapBindings[5];
        this.shopDetailTitleView.setTag((Object)null);
        this.shopDetailLine = (ImageView)mapBindings[10];
        this.shopDetailWish = (TextView)mapBindings[9];
        this.setRootTag(viewRoot);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 is part of every mask in executeBindings. The next pass therefore reloads all
            // five Good fields, re-registers their observers and rewrites every view, and the
            // include is invalidated as well.
            this.bindingDirtyFlags = 512L;
        }
        this.shopDetailRecycler.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.bindingDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, because executeBindings runs the
        // include's bindings at the end of every pass.
        if (!this.shopDetailRecycler.hasPendingBindings()) {
            return false;
        }
        return true;
    }
    
    @Override
    public boolean setVariable(final int n, final Object shopDetailGood) {
        // Routes a variable id to its setter; the parameter carries whichever value belongs to
        // that id. A value of the wrong type throws ClassCastException, and an unknown id returns
        // false.
        switch (n) {
            case 16: {
                this.setShopDetailTitle((String)shopDetailGood);
                return true;
            }
            case 25: {
                this.setShopDetailSubtitle((String)shopDetailGood);
                return true;
            }
            case 18: {
                this.setShopDetailGood((Good)shopDetailGood);
                return true;
            }
            default: {
                return false;
            }
        }
    }
    
    public void setShopDetailTitle(final String shopDetailTitle) {
        this.shopDetailTitle = shopDetailTitle;
        synchronized (this) {
            this.bindingDirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(16);
        // requestRebind schedules executeBindings rather than running it here, so several setter
        // calls in a row share one pass.
        super.requestRebind();
    }
    
    public String getShopDetailTitle() {
        return this.shopDetailTitle;
    }
    
    public void setShopDetailSubtitle(final String shopDetailSubtitle) {
        this.shopDetailSubtitle = shopDetailSubtitle;
        synchronized (this) {
            this.bindingDirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(25);
        super.requestRebind();
    }
    
    public String getShopDetailSubtitle() {
        return this.shopDetailSubtitle;
    }
    
    public void setShopDetailGood(final Good shopDetailGood) {
        this.shopDetailGood = shopDetailGood;
        synchronized (this) {
            // Example: setShopDetailGood sets 0x100. The masks 0x301, 0x304, 0x308, 0x310 and
            // 0x320 all contain that bit, so all five fields are re-read from the new Good and
            // re-registered, while title and subtitle are skipped.
            this.bindingDirtyFlags |= 0x100L;
        }
        this.notifyPropertyChanged(18);
        super.requestRebind();
    }
    
    public Good getShopDetailGood() {
        return this.shopDetailGood;
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Dispatches an observer notification by slot. Each case casts o to the type registered in
        // that slot and passes the changed field id on; any other slot returns false.
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onShopDetailIconChanged((ObservableField<String>)o, n2);
            }
            case 4: {
                return this.onShopDetailInfoChanged((ObservableField<String>)o, n2);
            }
            case 3: {
                return this.onShopDetailLocateChanged((ObservableField<String>)o, n2);
            }
            case 5: {
                return this.onShopDetailNameChanged((ObservableField<String>)o, n2);
            }
            case 1: {
                return this.onShopDetailRecyclerChanged((RecyclerDoubleBinding)o, n2);
            }
            case 2: {
                return this.onShopDetailOwnChanged((ObservableField<String>)o, n2);
            }
        }
    }
    
    private boolean onShopDetailIconChanged(final ObservableField<String> observableField, final int n) {
        switch (n) {
            default: {
                return false;
            }
            // Only field id 0 marks the icon dirty; any other id returns false and changes
            // nothing.
            case 0: {
                synchronized (this) {
                    this.bindingDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
    }
    
    private boolean onShopDetailRecyclerChanged(final RecyclerDoubleBinding recyclerDoubleBinding, final int n) {
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                synchronized (this) {
                    // Bit 0x2 marks the include. Its pending bindings run at the end of every
                    // executeBindings pass whether or not this bit is set.
                    this.bindingDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
    }
    
    private boolean onShopDetailOwnChanged(final ObservableField<String> observableField, final int n) {
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                synchronized (this) {
                    // Example: a change to the own field sets 0x4. Only the 0x304 branch then
                    // matches, so just own is re-read and handed to BindingUtils.setOwn.
                    this.bindingDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
    }
    
    private boolean onShopDetailLocateChanged(final ObservableField<String> observableField, final int n) {
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                synchronized (this) {
                    this.bindingDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
    }
    
    private boolean onShopDetailInfoChanged(final ObservableField<String> observableField, final int n) {
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                synchronized (this) {
                    this.bindingDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
    }
    
    private boolean onShopDetailNameChanged(final ObservableField<String> observableField, final int n) {
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                synchronized (this) {
                    this.bindingDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Copying and clearing the flags in one locked step means a callback that arrives during
        // the pass sets a fresh bit for the next pass instead of being erased.
        synchronized (this) {
            dirtyFlags = this.bindingDirtyFlags;
            this.bindingDirtyFlags = 0L;
        }
        final String shopDetailTitle = this.shopDetailTitle;
        final String shopDetailSubtitle = this.shopDetailSubtitle;
        String icon = null;
        String text2 = null;
        String text3 = null;
        String text4 = null;
        String text5 = null;
        final Good shopDetailGood = this.shopDetailGood;
        // 0x33D combines the bits of every branch that reads from the Good. When only the title,
        // the subtitle or the include changed, no Good field is touched.
        if ((0x33DL & dirtyFlags) != 0x0L) {
            if ((0x301L & dirtyFlags) != 0x0L) {
                ObservableField<String> observableField = null;
                if (shopDetailGood != null) {
                    observableField = shopDetailGood.icon;
                }
                // updateRegistration runs even when the field is null. Replacing the Good
                // therefore moves the observer in this slot from the old object's field to the new
                // one's.
                this.updateRegistration(0, observableField);
                if (observableField != null) {
                    // A null Good or a null field leaves icon null, and that null is still passed
                    // to BindingUtils.setIcon below.
                    icon = observableField.get();
                }
            }
            if ((0x304L & dirtyFlags) != 0x0L) {
                ObservableField<String> observableField = null;
                if (shopDetailGood != null) {
                    observableField = shopDetailGood.own;
                }
                this.updateRegistration(2, observableField);
                if (observableField != null) {
                    text2 = observableField.get();
                }
            }
            if ((0x308L & dirtyFlags) != 0x0L) {
                ObservableField<String> observableField = null;
                if (shopDetailGood != null) {
                    observableField = shopDetailGood.locate;
                }
                this.updateRegistration(3, observableField);
                if (observableField != null) {
                    text3 = observableField.get();
                }
            }
            if ((0x310L & dirtyFlags) != 0x0L) {
                ObservableField<String> observableField = null;
                if (shopDetailGood != null) {
                    observableField = shopDetailGood.info;
                }
                this.updateRegistration(4, observableField);
                if (observableField != null) {
                    text4 = observableField.get();
                }
            }
            if ((0x320L & dirtyFlags) != 0x0L) {
                ObservableField<String> observableField = null;
                if (shopDetailGood != null) {
                    observableField = shopDetailGood.name;
                }
                this.updateRegistration(5, observableField);
                if (observableField != null) {
                    text5 = observableField.get();
                }
            }
        }
        if ((0x308L & dirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.shopDetailLocate, text3);
        }
        // 0x240 means the title changed or a full invalidate is pending.
        if ((0x240L & dirtyFlags) != 0x0L) {
            BindingUtils.bindText(this.shopDetailTitleView, shopDetailTitle);
        }
        if ((0x301L & dirtyFlags) != 0x0L) {
            BindingUtils.setIcon(this.shopDetailIcon, icon);
        }
        if ((0x320L & dirtyFlags) != 0x0L) {
            BindingUtils.bindText(this.shopDetailName, text5);
        }
        // 0x280 means the subtitle changed or a full invalidate is pending.
        if ((0x280L & dirtyFlags) != 0x0L) {
            BindingUtils.bindText(this.shopDetailSubtitleView, shopDetailSubtitle);
        }
        if ((0x304L & dirtyFlags) != 0x0L) {
            BindingUtils.setOwn(this.shopDetailOwn, text2);
        }
        if ((0x310L & dirtyFlags) != 0x0L) {
            BindingUtils.bindText(this.shopDetailInfo, text4);
        }
        // Runs on every pass, after this layout's own views are written.
        this.shopDetailRecycler.executePendingBindings();
    }
    
    public static ActivityShopDetailBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }
    
    public static ActivityShopDetailBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b, final DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_shop_detail into viewGroup, attaching it only when b
        // is true, and returns the binding created for it.
        return (ActivityShopDetailBinding)DataBindingUtil.inflate(layoutInflater, R.layout.activity_shop_detail, viewGroup, b, bindingComponent);
    }
    
    public static ActivityShopDetailBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    public static ActivityShopDetailBinding inflate(final LayoutInflater layoutInflater, final DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then builds the binding through bind.
        return bind(layoutInflater.inflate(R.layout.activity_shop_detail, null, false), bindingComponent);
    }
    
    public static ActivityShopDetailBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    public static ActivityShopDetailBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // Refuses any view whose tag is not the activity_shop_detail root tag, and reports the tag
        // that was found.
        if (!"layout/activity_shop_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShopDetailBinding(bindingComponent, view);
    }
}
