/*
 * Gives typed access to the views of a wish form: the scroll root, plus seven views found by
 * resource id (text inputs, a list and a submit text). It declares no variables and registers no
 * observables. Its dirty flag only records that a first or forced binding pass is owed, and
 * executeBindings just clears it without touching any view.
 */
package com.elnodor.xrsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnodor.xrsd.R;

public class WishBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.wish_contact, 1);
        viewIdMap.put(R.id.wish_name, 2);
        viewIdMap.put(R.id.wish_brand, 3);
        viewIdMap.put(R.id.wish_factory_phone, 4);
        viewIdMap.put(R.id.wish_txt, 5);
        viewIdMap.put(R.id.wish_list, 6);
        viewIdMap.put(R.id.wish_btn, 7);
    }
    // views
    private final android.widget.ScrollView rootScroll;
    public final android.widget.EditText brandInput;
    public final android.widget.TextView submitButton;
    public final android.widget.EditText contactInput;
    public final android.widget.EditText factoryPhoneInput;
    public final android.support.v7.widget.RecyclerView wishList;
    public final android.widget.EditText nameInput;
    public final android.widget.EditText descriptionInput;

    public WishBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable slots.
        super(bindingComponent, root, 0);
        // Eight slots: 0 is the scroll root found by binding tag, and 1 to 7 come from viewIdMap.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap);
        this.rootScroll = (android.widget.ScrollView) bindings[0];
        // Only the root's tag is cleared; the id-matched views keep theirs.
        this.rootScroll.setTag(null);
        this.brandInput = (android.widget.EditText) bindings[3];
        this.submitButton = (android.widget.TextView) bindings[7];
        this.contactInput = (android.widget.EditText) bindings[1];
        this.factoryPhoneInput = (android.widget.EditText) bindings[4];
        this.wishList = (android.support.v7.widget.RecyclerView) bindings[6];
        this.nameInput = (android.widget.EditText) bindings[2];
        this.descriptionInput = (android.widget.EditText) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The single bit 0x1 makes hasPendingBindings return true until the next
            // executeBindings clears it.
            mDirtyFlags = 0x1L;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
            // No variable ids are accepted, so every setVariable call returns false.
            return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every change report returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the only work; this binding sets no view values.
            mDirtyFlags = 0;
        }
    }

    public static WishBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static WishBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (WishBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_wish, root, attachToRoot, bindingComponent);
    }
    public static WishBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static WishBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_wish, null, false), bindingComponent);
    }
    public static WishBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static WishBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for the activity_wish layout is accepted; anything else throws
        // RuntimeException.
        if (!"layout/activity_wish_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WishBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
