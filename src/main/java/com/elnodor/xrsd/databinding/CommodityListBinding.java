/*
 * Binds a layout made of a root LinearLayout, an included line layout and a RecyclerView. It
 * declares no variables and observes no fields. Its only binding work is to pass invalidation,
 * pending-work checks and executeBindings on to the included LineBinding. The RecyclerView is
 * exposed as a public field for the caller to fill.
 */
package com.elnodor.xrsd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elnodor.xrsd.R;
import cyw.itwukai.com.clibrary.databinding.LineBinding;

public class CommodityListBinding extends ViewDataBinding {
    /**
     * Sized for the three entries of the bindings array; the static block registers the one
     * include on the root.
     */
    private static final IncludedLayouts includes = new IncludedLayouts(3);
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;
    public final RecyclerView commodityList;
    private final LineBinding includedLine;
    private final LinearLayout rootLayout;

    static {
        // The root, at layout index 0, includes the line layout under the tag line, placed at
        // bindings index 1 so mapBindings returns its LineBinding there.
        includes.setIncludes(0, new String[]{"line"}, new int[]{1}, new int[]{R.layout.line});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.commodity_list, 2);
    }

    public CommodityListBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots: nothing is ever registered, so onFieldChange has no fields to
        // report.
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.commodityList = (RecyclerView) bindings[2];
        this.includedLine = (LineBinding) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag. Invalidation is also forwarded so the included line redoes
            // its own bindings on the next pass.
            this.dirtyFlags = 1;
        }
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
        // Even with this binding's flags clear, pending work in the included line still counts as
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
            // The copied flags are not used. The only work of a pass is to flush the included
            // line's pending bindings right away instead of waiting for its own scheduled pass.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        this.includedLine.executePendingBindings();
    }

    public static CommodityListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CommodityListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (CommodityListBinding) DataBindingUtil.inflate(inflater, R.layout.commodity_list, root, attachToRoot, bindingComponent);
    }

    public static CommodityListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CommodityListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.commodity_list, null, false), bindingComponent);
    }

    public static CommodityListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CommodityListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged layout/commodity_list_0 is accepted; any other view, including one
        // with a null tag, throws with that tag in the message.
        if ("layout/commodity_list_0".equals(view.getTag())) {
            return new CommodityListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
