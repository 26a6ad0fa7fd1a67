/*
 * Binds a layout made of a root LinearLayout, an included line layout, two TextViews exposed as
 * closeText and nextText, and a NoScrollViewPager. It has no variables and observes no fields. Its
 * binding passes only forward invalidation, pending-work checks and executeBindings to the
 * included LineBinding. Callers work with the text views and the pager through the public fields.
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
import cyw.itwukai.com.clibrary.widget.NoScrollViewPager;

public class DialogPickBinding extends ViewDataBinding {
    /**
     * Sized for the five entries of the bindings array: root, included line, two text views and
     * the pager.
     */
    private static final IncludedLayouts includes = new IncludedLayouts(5);
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;
    private final LineBinding includedLine;
    private final LinearLayout rootLayout;
    public final TextView closeText;
    public final TextView nextText;
    public final NoScrollViewPager viewPager;

    static {
        // The root, at layout index 0, includes the line layout under the tag line at bindings
        // index 1; indices 2 to 4 are the views listed by id below.
        includes.setIncludes(0, new String[]{"line"}, new int[]{1}, new int[]{R.layout.line});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.pick_close, 2);
        viewsWithIds.put(R.id.pick_next, 3);
        viewsWithIds.put(R.id.pick_viewpage, 4);
    }

    public DialogPickBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots: nothing is registered, so onFieldChange has no fields to report.
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.includedLine = (LineBinding) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's tag is cleared here; the views at indices 2 to 4 are found by id and
        // keep their tags.
        this.rootLayout.setTag(null);
        this.closeText = (TextView) bindings[2];
        this.nextText = (TextView) bindings[3];
        this.viewPager = (NoScrollViewPager) bindings[4];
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

    public static DialogPickBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogPickBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (DialogPickBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_pick, root, attachToRoot, bindingComponent);
    }

    public static DialogPickBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogPickBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_pick, null, false), bindingComponent);
    }

    public static DialogPickBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogPickBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged layout/dialog_pick_0 is accepted; any other view, including one with
        // a null tag, throws with that tag in the message.
        if ("layout/dialog_pick_0".equals(view.getTag())) {
            return new DialogPickBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
