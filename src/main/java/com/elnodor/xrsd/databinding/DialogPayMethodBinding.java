/*
 * Binds a layout made of a root LinearLayout, an included line layout and two TextViews exposed as
 * wechatText and ipayText. It has no variables and observes no fields. Invalidation, pending-work
 * checks and executeBindings are all passed on to the included LineBinding, which is the only
 * binding work done. Caller code handles the two text views through the public fields.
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
import cyw.itwukai.com.clibrary.databinding.LineBinding;

public class DialogPayMethodBinding extends ViewDataBinding {
    /**
     * Sized for the four entries of the bindings array: root, included line and the two text
     * views.
     */
    private static final IncludedLayouts includes = new IncludedLayouts(4);
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;
    public final TextView ipayText;
    private final LineBinding includedLine;
    private final LinearLayout rootLayout;
    public final TextView wechatText;

    static {
        // The root, at layout index 0, includes the line layout under the tag line at bindings
        // index 1; the two text views at indices 2 and 3 are found by id.
        includes.setIncludes(0, new String[]{"line"}, new int[]{1}, new int[]{R.layout.line});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.dialog_pay_wechat, 2);
        viewsWithIds.put(R.id.dialog_pay_ipay, 3);
    }

    public DialogPayMethodBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots: nothing is registered, so onFieldChange has no fields to report.
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.ipayText = (TextView) bindings[3];
        this.wechatText = (TextView) bindings[2];
        this.includedLine = (LineBinding) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Invalidation is forwarded so the included line's bindings are also redone on the next
        // pass.
        this.includedLine.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Even with this binding's bit clear, pending work in the included line still counts as
        // pending here.
        if (this.includedLine.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id returns false.
        switch (variableId) {
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The copied flags are not used. A pass only flushes the included line's pending
            // bindings right away.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        this.includedLine.executePendingBindings();
    }

    public static DialogPayMethodBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogPayMethodBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (DialogPayMethodBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_pay_method, root, attachToRoot, bindingComponent);
    }

    public static DialogPayMethodBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogPayMethodBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_pay_method, null, false), bindingComponent);
    }

    public static DialogPayMethodBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogPayMethodBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged layout/dialog_pay_method_0 is accepted; any other view, including one
        // with a null tag, throws with that tag in the message.
        if ("layout/dialog_pay_method_0".equals(view.getTag())) {
            return new DialogPayMethodBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
