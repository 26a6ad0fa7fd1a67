/*
 * Binds three String variables (phone, version and cache size) to the TextViews of the
 * activity_setting layout and exposes the clickable blocks and texts as fields. Each setter stores
 * its value, sets its own dirty bit, fires a property-change notice and schedules a rebind;
 * executeBindings then writes through BindingUtils.bindText only to the texts whose bit, or the
 * full-invalidate bit 8, is set. The constructor maps ten slots: 0 is the root, 1-3 are the
 * version, cache-size and phone texts, and 4-9 are the views listed in viewsWithIds.
 */
package com.elnodor.xrsd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnodor.xrsd.R;
import com.elnodor.xrsd.util.BindingUtils;

public class SettingBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps IDs to slots 4-9 only; slots 1-3 hold the bound texts, which the constructor reaches
     * directly.
     */
    private static final SparseIntArray viewsWithIds;
    public final RelativeLayout clearBlock;
    public final RelativeLayout feedbackBlock;
    public final TextView feedbackText;
    /**
     * Value the cache-size text shows; written by setCacheSize and read in executeBindings.
     */
    private String mCacheSize;
    /**
     * Bit 1 phone, 2 version, 4 cache size, 8 full invalidation; changed only under
     * synchronized(this).
     */
    private long mDirtyFlags;
    private String mPhone;
    private String mVersion;
    public final TextView logoutText;
    public final RelativeLayout phoneBlock;
    public final TextView phoneText;
    private final LinearLayout rootLayout;
    public final TextView cacheSizeText;
    public final TextView versionText;
    public final RelativeLayout updateBlock;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.setting_block_update, 4);
        viewsWithIds.put(R.id.setting_block_phone, 5);
        viewsWithIds.put(R.id.setting_block_clear, 6);
        viewsWithIds.put(R.id.setting_block_feedback, 7);
        viewsWithIds.put(R.id.setting_feedback, 8);
        viewsWithIds.put(R.id.setting_logout, 9);
    }

    public SettingBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        this.mDirtyFlags = -1;
        // Ten slots: the root, three bound texts and six registered IDs.
        Object[] bindings = mapBindings(bindingComponent, view, 10, includedLayouts, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clearBlock = (RelativeLayout) bindings[6];
        this.feedbackBlock = (RelativeLayout) bindings[7];
        this.phoneBlock = (RelativeLayout) bindings[5];
        this.updateBlock = (RelativeLayout) bindings[4];
        this.phoneText = (TextView) bindings[3];
        // The three bound texts (slots 1-3), like the root, have their tags cleared after mapping;
        // the views reached through viewsWithIds keep theirs.
        this.phoneText.setTag(null);
        this.feedbackText = (TextView) bindings[8];
        this.logoutText = (TextView) bindings[9];
        this.cacheSizeText = (TextView) bindings[2];
        this.cacheSizeText.setTag(null);
        this.versionText = (TextView) bindings[1];
        this.versionText.setTag(null);
        setRootTag(view);
        // Sets bit 8 so the first pass fills all three texts, even if they are null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 appears in all three masks in executeBindings, so one invalidation refreshes
            // every text.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes each variable ID to its setter: 9 phone, 31 cache size, 44 version; these match
        // the IDs each setter passes to notifyPropertyChanged. A value that is not a String throws
        // ClassCastException from the cast.
        boolean variableSet = true;
        switch (variableId) {
            case 9:
                setPhone((String) variable);
                break;
            case 31:
                setCacheSize((String) variable);
                break;
            case 44:
                setVersion((String) variable);
                break;
            default:
                // An unknown ID changes nothing and reports false to the caller.
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setPhone(String phone) {
        // The field is assigned before the bit is set, so any pass that sees the bit reads the new
        // value.
        this.mPhone = phone;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies property listeners, then schedules executeBindings so the text is updated.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public String getPhone() {
        return this.mPhone;
    }

    public void setVersion(String version) {
        // Bit 2 makes executeBindings refresh only the version text.
        this.mVersion = version;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    public String getVersion() {
        return this.mVersion;
    }

    public void setCacheSize(String cacheSize) {
        // Bit 4 makes executeBindings refresh only the cache-size text.
        this.mCacheSize = cacheSize;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    public String getCacheSize() {
        return this.mCacheSize;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and clears all bits in one locked step; a setter running afterwards sets its
            // bit again and schedules a further pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Values are read into locals once per pass and reused for each text they feed.
        String phone = this.mPhone;
        String version = this.mVersion;
        String cacheSize = this.mCacheSize;
        // Flag bits: 1 phone, 2 version, 4 cache size, 8 invalidate all
        if ((dirtyFlags & 9) != 0) {
            // Example: after setPhone only, flags are 1, so 1 & 9 is nonzero and the phone text
            // updates, while 1 & 12 and 1 & 10 are zero and the other two are skipped.
            BindingUtils.bindText(this.phoneText, phone);
        }
        if ((dirtyFlags & 12) != 0) {
            // Mask 12 is bit 4 (cache size) plus bit 8, so this runs after setCacheSize or a full
            // invalidation.
            BindingUtils.bindText(this.cacheSizeText, cacheSize);
        }
        if ((dirtyFlags & 10) != 0) {
            // Mask 10 is bit 2 (version) plus bit 8; with flags 8 all three branches run.
            BindingUtils.bindText(this.versionText, version);
        }
    }

    public static SettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast relies on activity_setting mapping to this class.
        return (SettingBinding) DataBindingUtil.inflate(inflater, R.layout.activity_setting, root, attachToRoot, bindingComponent);
    }

    public static SettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SettingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds, so the root tag check applies.
        return bind(inflater.inflate(R.layout.activity_setting, null, false), bindingComponent);
    }

    public static SettingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SettingBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged as this layout's root is accepted; any other throws a
        // RuntimeException naming the tag found.
        if ("layout/activity_setting_0".equals(view.getTag())) {
            return new SettingBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
