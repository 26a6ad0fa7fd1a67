/*
 * Shows the name of a Good in the single TextView of the type_pick layout and keeps it current.
 * Setting a new Good, or a change in its observable name field, marks a dirty bit. executeBindings
 * then re-registers slot 0 on the current name field and writes its value into pickName.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnodor.xrsd.R;
import com.elnodor.xrsd.bean.Good;

public class TypePickBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null because both views are found by tag, not by id.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public final TextView pickName;
    public final LinearLayout rootLayout;
    private Good good;
    /**
     * Bits: 0x1 name field changed, 0x2 good replaced, 0x4 full rebind from invalidateAll. Starts
     * at -1 until the constructor's invalidateAll sets it to 0x4.
     */
    private long dirtyFlags = -1L;

    /**
     * One observable slot, used for good.name. mapBindings fills slot 0 (rootLayout) and slot 1
     * (pickName), and both have their layout tags cleared.
     */
    public TypePickBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        pickName = (TextView) bindings[1];
        pickName.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 18:
                setGood((Good) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the Good, marks 0x2, notifies listeners of variable id 18 and schedules a rebind; a
     * null Good is allowed and leads to null text.
     */
    public void setGood(Good good) {
        this.good = good;
        synchronized (this) {
            dirtyFlags |= 2;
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
                return onChangeName((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 marks 0x1; any other id returns false and triggers no rebind.
     */
    private boolean onChangeName(ObservableField<String> Name, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Good good = this.good;

        String goodName = null;
        // 0x7 covers all three bits, so any pending change rereads the name and rewrites the text.
        // Example: good.name.set(...) sets 0x1, 0x1 & 0x7 is non-zero, the listener stays on the
        // same field and pickName gets the new value.
        if ((dirtyFlags & 0x7L) != 0) {


            ObservableField<String> Name = null;
            if (good != null) {
                Name = good.name;
            }
            // Passing null when good is null removes the listener from the previous Good's name
            // field.
            updateRegistration(0, Name);


            if (Name != null) {
                // read good.Name.get()
                goodName = Name.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.pickName, goodName);
        }
    }

    public static TypePickBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TypePickBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (TypePickBinding) DataBindingUtil.inflate(inflater, R.layout.type_pick, root, attachToRoot, bindingComponent);
    }

    public static TypePickBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TypePickBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.type_pick, null, false), bindingComponent);
    }

    public static TypePickBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Rejects views without the type_pick root tag with a RuntimeException.
     */
    public static TypePickBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/type_pick_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TypePickBinding(bindingComponent, view);
    }
}
