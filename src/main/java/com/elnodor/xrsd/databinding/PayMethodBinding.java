/*
 * Shows a single String, the method name, in methodLabel of pay_method and drives one included
 * line binding. setMethodName stores the value, sets bit 0x1 and schedules a rebind.
 * executeBindings then writes the label when the name bit or the full-refresh bit 0x2 is set, and
 * on every pass runs the line's pending work.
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
import android.widget.TextView;

import com.elnodor.xrsd.R;
import com.elnodor.xrsd.util.BindingUtils;
import cyw.itwukai.com.clibrary.databinding.LineBinding;

/**
 * Binds a method name to pay_method. Bit 0x1 is the name and 0x2 the full refresh set by invalidateAll().
 */
public class PayMethodBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = new IncludedLayouts(3);

    private static final SparseIntArray sViewsWithIds;

    static {
        // The root in slot 0 includes a line binding kept in slot 2; no views are looked up by id.
        sIncludes.setIncludes(0, new String[]{"line"}, new int[]{2}, new int[]{R.layout.line});

        sViewsWithIds = null;
    }

    private final LineBinding lineInclude;
    private final LinearLayout methodRoot;
    public final TextView methodLabel;

    private String methodName;
    private long mDirtyFlags = -1L;

    public PayMethodBinding(DataBindingComponent bindingComponent, View root) {
        // There are zero observable slots because the name is a plain String, so nothing is
        // registered and onFieldChange returns false.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // Slot 2 holds the included line binding, slot 0 the root and slot 1 the label; only the
        // two tagged views have their tags cleared.
        this.lineInclude = (LineBinding) bindings[2];
        this.methodRoot = (LinearLayout) bindings[0];
        this.methodRoot.setTag(null);
        this.methodLabel = (TextView) bindings[1];
        this.methodLabel.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone matches the 0x3 mask in executeBindings, so the label is rewritten from
            // the current name.
            mDirtyFlags = 0x2L;
        }
        this.lineInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (lineInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 30 is the method name. A non-String value fails the cast, and any other id
            // returns false.
            case 30:
                setMethodName((String) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setMethodName(String methodName) {
        // The name is stored before 0x1 is set, so the scheduled pass reads the new name.
        this.methodName = methodName;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    public String getMethodName() {
        return methodName;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear happen under the lock, so a name set during this pass keeps its
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String methodName = this.methodName;

        // Example: after setMethodName the flags are 0x1, and 0x1 & 0x3 is nonzero, so the label
        // is written; a null name is passed on as is.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingUtils.bindText(this.methodLabel, methodName);
        }
        // Runs on every pass, whether or not the label was dirty, so pending work in the included
        // line is flushed here.
        this.lineInclude.executePendingBindings();
    }
    public static PayMethodBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PayMethodBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (PayMethodBinding)DataBindingUtil.inflate(inflater, R.layout.pay_method, root, attachToRoot, bindingComponent);
    }
    public static PayMethodBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PayMethodBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so parent layout parameters are not applied before binding.
        return bind(inflater.inflate(R.layout.pay_method, null, false), bindingComponent);
    }
    public static PayMethodBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PayMethodBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root carries the pay_method layout tag.
        if (!"layout/pay_method_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PayMethodBinding(bindingComponent, view);
    }
}
