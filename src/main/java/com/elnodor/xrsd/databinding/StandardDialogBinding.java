/*
 * Binds the standard dialog layout, whose root is a RelativeLayout. Four variables (image URL,
 * title, subtitle and an observable amount) feed four views through BindingUtils. The remaining
 * views, including the info and types blocks, the lists and the join views, are exposed as fields
 * for callers to use directly. Setters and amount changes mark one dirty bit each and request a
 * rebind. executeBindings takes the flags under the lock and writes each view whose bit, or the
 * full-refresh bit 0x10, is set.
 */
package com.elnodor.xrsd.databinding;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnodor.xrsd.R;
import com.elnodor.xrsd.util.BindingUtils;

import cyw.itwukai.com.clibrary.widget.RoundedImageView;

public class StandardDialogBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 1–4 are not listed here. They hold titleText, subtitleText, amountText and image,
        // which executeBindings() writes and whose tags the constructor clears. Slots run up to 14, so the
        // bindings array is sized 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.standard_block_info, 5);
        sViewsWithIds.put(R.id.standard_close, 6);
        sViewsWithIds.put(R.id.standard_type_tips, 7);
        sViewsWithIds.put(R.id.standard_block_types, 8);
        sViewsWithIds.put(R.id.standard_types, 9);
        sViewsWithIds.put(R.id.standard_list, 10);
        sViewsWithIds.put(R.id.standard_line, 11);
        sViewsWithIds.put(R.id.standard_amount, 12);
        sViewsWithIds.put(R.id.standard_join, 13);
        sViewsWithIds.put(R.id.standard_join_car, 14);
    }
    // views
    private final RelativeLayout root;
    /**
     * Slot 12 is the standard_amount view, which is separate from amountText in slot 3 that
     * receives the money value.
     */
    public final TextView amountLabel;
    public final LinearLayout blockInfoLayout;
    public final LinearLayout blockTypesLayout;
    public final Button closeButton;
    public final RoundedImageView image;
    public final Button joinButton;
    /**
     * Mapped from standard_join_car into slot 14, the highest slot, which is why mapBindings needs
     * 15.
     */
    public final TextView joinCarText;
    public final TextView lineView;
    public final RecyclerView list;
    public final TextView amountText;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView typeTips;
    public final RecyclerView typesList;
    // variables
    private String imageUrl;
    private String title;
    private String subtitle;
    /**
     * Observed through local field id 0, so a set call on it triggers a rebind even without a new
     * setAmount call.
     */
    private android.databinding.ObservableDouble amount;
    // dirty bits: 0x1 amount, 0x2 imageUrl, 0x4 title, 0x8 subtitle, 0x10 everything
    private long mDirtyFlags = -1L;

    public StandardDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 1 matches the single local field id 0, which setAmount and onFieldChange
        // use for the observable amount.
        super(bindingComponent, root, 1);
        // Slot 0 is the root, slots 1 to 3 are the title, subtitle and amount texts, slot 4 is the
        // image, and slots 5 to 14 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.root = (RelativeLayout) bindings[0];
        // The root and the four written views have their tags cleared, while views reached only
        // through fields keep theirs.
        this.root.setTag(null);
        this.amountLabel = (TextView) bindings[12];
        this.blockInfoLayout = (LinearLayout) bindings[5];
        this.blockTypesLayout = (LinearLayout) bindings[8];
        this.closeButton = (Button) bindings[6];
        // The image sits in slot 4 here, after the three text views in slots 1 to 3.
        this.image = (RoundedImageView) bindings[4];
        this.image.setTag(null);
        this.joinButton = (Button) bindings[13];
        this.joinCarText = (TextView) bindings[14];
        this.lineView = (TextView) bindings[11];
        this.list = (RecyclerView) bindings[10];
        this.amountText = (TextView) bindings[3];
        this.amountText.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        this.typeTips = (TextView) bindings[7];
        this.typesList = (RecyclerView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the "everything" bit. Every mask in executeBindings() includes it, so after this call all
            // four views are written.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // A known id is dispatched to its setter and yields true. Any other id yields false
            // with no change. A value of the wrong type fails the cast with ClassCastException.
            case 19:
                setImageUrl((String) variable);
                break;
            case 24:
                setTitle((String) variable);
                break;
            case 43:
                setSubtitle((String) variable);
                break;
            case 23:
                setAmount((android.databinding.ObservableDouble) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of the binding object itself, independently of the dirty bit that
        // drives executeBindings.
        notifyPropertyChanged(19);
        // The pass is scheduled rather than run here, so setting title and subtitle back to back
        // leaves 0xC for one pass.
        super.requestRebind();
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    public String getTitle() {
        return title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    public String getSubtitle() {
        return subtitle;
    }

    /**
     * A null amount removes the listener from the previous observable. The next pass then writes
     * 0.0, because amountDoubleGet keeps its default.
     */
    public void setAmount(android.databinding.ObservableDouble amount) {
        // Registered under local field id 0, which is the id that onFieldChange routes to
        // onAmountChanged.
        updateRegistration(0, amount);
        this.amount = amount;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    public android.databinding.ObservableDouble getAmount() {
        return amount;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local id 0 is the only registration made, so every other id returns false.
                return onAmountChanged((android.databinding.ObservableDouble) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets bit 0x1 and returns true, which makes the base class schedule a rebind.
     * Other field ids are ignored and return false.
     */
    private boolean onAmountChanged(android.databinding.ObservableDouble Amount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String imageUrl = null;
        String title = null;
        String subtitle = null;
        double amountDoubleGet = 0;
        android.databinding.ObservableDouble amount = null;

        synchronized (this) {
            // The flags are swapped to 0 under the lock. Changes made during the rest of executeBindings() set
            // new bits, and the next pass picks them up.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        imageUrl = this.imageUrl;
        title = this.title;
        subtitle = this.subtitle;
        amount = this.amount;
        // Mask 0x11 means amount or everything. For example, after only setSubtitle the flags are
        // 0x8, so only the 0x18 block runs; after invalidateAll() they are 0x10 and every block runs.
        if ((dirtyFlags & 0x11L) != 0) {
            if (amount != null) {
                // When amount is null, amountDoubleGet stays 0, and the block below still writes
                // 0.0 to amountText.
                amountDoubleGet = amount.get();
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Triggered by bit 0x2 or 0x10, and the URL is passed through unchanged, including
            // null.
            BindingUtils.loadDetailImage(this.image, imageUrl);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Example: flags 0x11 with an amount holding 3.0 pass 3.0. Flags 0x4 skip this block
            // entirely, so the shown amount is kept.
            BindingUtils.setMoney(this.amountText, Double.valueOf(amountDoubleGet));
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // A pass caused only by the amount (flags 0x1) skips this block, because 0x1 & 0x14 is
            // 0.
            BindingUtils.bindText(this.titleText, title);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            BindingUtils.bindText(this.subtitleText, subtitle);
        }
    }
    // Inflating
    public static StandardDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static StandardDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // With a root, the inflater resolves layout parameters against it, and attachToRoot
        // decides whether the view is also added to it.
        return (StandardDialogBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.dialog_standard, root, attachToRoot, bindingComponent);
    }

    public static StandardDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static StandardDialogBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // No parent is given, and bind then checks the tag before constructing.
        return bind(inflater.inflate(R.layout.dialog_standard, null, false), bindingComponent);
    }

    public static StandardDialogBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static StandardDialogBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects views from other layouts, or views with a null tag, with a RuntimeException that
        // shows the tag found.
        if (!"layout/dialog_standard_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StandardDialogBinding(bindingComponent, view);
    }
    
}
