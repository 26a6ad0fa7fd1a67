/*
 * Gives field access to the background ImageView and the TextView button of the activity_recommend
 * layout, whose root is a ScrollView. The constructor maps the view tree into three slots, root at
 * 0 and the two ID'd views at 1 and 2, then marks itself dirty. With no variables and no includes,
 * a rebind only clears the dirty flag; views are reached through the public fields. Instances come
 * from inflate or from bind, which checks the root tag first.
 */
package com.elnodor.xrsd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elnodor.xrsd.R;

public class RecommendBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;
    public final ImageView background;
    public final TextView button;
    private long mDirtyFlags;
    private final ScrollView scrollRoot;

    static {
        viewsWithIds = new SparseIntArray();
        // Slots 1 and 2 must match the indexes cast in the constructor.
        viewsWithIds.put(R.id.recommend_bg, 1);
        viewsWithIds.put(R.id.recommend_btn, 2);
    }

    public RecommendBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        this.mDirtyFlags = -1;
        // Three slots: the root plus the two views registered in viewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, view, 3, includedLayouts, viewsWithIds);
        this.scrollRoot = (ScrollView) bindings[0];
        // Clears the root's marker tag, so calling bind() again on this view fails the tag check.
        this.scrollRoot.setTag(null);
        this.background = (ImageView) bindings[1];
        this.button = (TextView) bindings[2];
        setRootTag(view);
        // Sets the dirty flag and schedules the first, effectively empty, executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flag matters, since it holds no included bindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every ID returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags, since there are no bound expressions to push into views.
        synchronized (this) {
            long j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static RecommendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RecommendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (RecommendBinding) DataBindingUtil.inflate(inflater, R.layout.activity_recommend, root, attachToRoot, bindingComponent);
    }

    public static RecommendBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static RecommendBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and routes through bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_recommend, null, false), bindingComponent);
    }

    public static RecommendBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RecommendBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag equals this layout's root marker; anything else throws
        // with the tag found.
        if ("layout/activity_recommend_0".equals(view.getTag())) {
            return new RecommendBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
