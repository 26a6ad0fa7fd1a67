/*
 * Binds a Good's icon and name to the ImageView and TextView of the classify_item layout, which
 * sit inside a LinearLayout root. Setting the Good, or a change to either observable, sets bits in
 * mDirtyFlags. executeBindings then refreshes only the view whose bits are set. All three views
 * are found by binding tag; there are no includes and no id-only views.
 */
package com.elnodor.xrsd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnodor.xrsd.BR;
import com.elnodor.xrsd.R;
import com.elnodor.xrsd.bean.Good;
import com.elnodor.xrsd.util.BindingUtils;

public class ClassifyItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final ImageView iconImage;
    public final LinearLayout rootLayout;
    public final TextView nameText;
    // variables
    private Good mGood;
    // values
    private long mDirtyFlags = -1L;

    public ClassifyItemBinding(DataBindingComponent bindingComponent, View root) {
        // Two listener slots: 0 for Good.icon and 1 for Good.name, matching the onFieldChange
        // cases and the updateRegistration calls.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.iconImage = (ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the invalidate-all bit 0x8 once
        // all three views are stored.
        invalidateAll();
    }

    /**
     * 0x8 passes both masks 0xd and 0xe, so the next pass redraws the image and the text.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Variable id 18 must carry a Good; any other id returns false without changing anything.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 18 :
                setGood((Good) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 is in both masks, so a new or null Good rereads both fields and moves both listener
     * slots to the new observables.
     */
    public void setGood(Good Good) {
        this.mGood = Good;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public Good getGood() {
        return mGood;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGoodIcon((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeGoodName((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * A BR._all event from the icon sets 0x1 and one from the name sets 0x2. Any other field id
     * returns false and triggers no rebind.
     */
    private boolean onChangeGoodIcon(ObservableField<String> GoodIcon, int fieldId) {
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
    private boolean onChangeGoodName(ObservableField<String> GoodName, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed under the lock, so bits set during the pass are kept for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elnodor.xrsd.bean.Good Good = mGood;
        android.databinding.ObservableField<java.lang.String> GoodIcon1 = null;
        java.lang.String GoodIcon = null;
        android.databinding.ObservableField<java.lang.String> GoodName1 = null;
        java.lang.String GoodName = null;

        if ((dirtyFlags & 0xfL) != 0) {
                // 0xd is 0x8, 0x4 or 0x1 (invalidate, good or icon). A name change alone gives
                // 0x2, which fails here and passes 0xe, so only nameText is updated.
                if ((dirtyFlags & 0xdL) != 0) {


                        if (Good != null) {
                            // read Good.icon
                            GoodIcon1 = Good.icon;
                        }
                        // Runs even for a null observable, so slot 0 always follows the current
                        // Good's icon.
                        updateRegistration(0, GoodIcon1);


                        if (GoodIcon1 != null) {
                            // read Good.icon.get()
                            GoodIcon = GoodIcon1.get();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {


                        if (Good != null) {
                            // read Good.name
                            GoodName1 = Good.name;
                        }
                        updateRegistration(1, GoodName1);


                        if (GoodName1 != null) {
                            // read Good.name.get()
                            GoodName = GoodName1.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // With no Good, or no icon observable, GoodIcon stays null and is still passed to
            // loadImage.
            BindingUtils.loadImage(this.iconImage, GoodIcon);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.nameText, GoodName);
        }
    }
    public static ClassifyItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ClassifyItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ClassifyItemBinding)DataBindingUtil.inflate(inflater, R.layout.classify_item, root, attachToRoot, bindingComponent);
    }
    public static ClassifyItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ClassifyItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.classify_item, null, false), bindingComponent);
    }
    public static ClassifyItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ClassifyItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException for a view with any other tag, before the constructor casts
        // its children.
        if (!"layout/classify_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ClassifyItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): good.icon
        flag 1 (0x2L): good.name
        flag 2 (0x4L): good
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
