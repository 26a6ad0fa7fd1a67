package com.elnodor.xrsd.databinding;

import android.databinding.d;
import android.databinding.e;
import android.databinding.p;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnodor.xrsd.R;

/**
 * Holds two lists and a tips text under one root. Nothing is bound to these views.
 */
public class RecyclerDoubleBinding extends p {

    private static final b sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 3 are looked up by id and keep their tags. Slot 0 is the root, so the array
        // size is 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shop_detail_types, 1);
        sViewsWithIds.put(R.id.shop_detail_lists, 2);
        sViewsWithIds.put(R.id.recycler_tips, 3);
    }

    public final LinearLayout recyclerRoot;
    public final TextView tipsText;
    public final RecyclerView shopDetailLists;
    public final RecyclerView shopDetailTypes;

    private long mDirtyFlags = -1L;

    public RecyclerDoubleBinding(d bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = a(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.recyclerRoot = (LinearLayout) bindings[0];
        this.recyclerRoot.setTag(null);
        this.tipsText = (TextView) bindings[3];
        this.shopDetailLists = (RecyclerView) bindings[2];
        this.shopDetailTypes = (RecyclerView) bindings[1];

        a(root);
        e();
    }

    @Override
    public void e() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        i();
    }

    @Override
    public boolean f() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean a(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 40:
                // The variable is accepted but not bound to any view.
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setTextValue(String textValue) {
    }

    public String getTextValue() {
        return null;
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void d() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static RecyclerDoubleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, e.a());
    }
    public static RecyclerDoubleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, d bindingComponent) {
        return (RecyclerDoubleBinding)e.a(inflater, R.layout.recycler_double, root, attachToRoot, bindingComponent);
    }
    public static RecyclerDoubleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, e.a());
    }
    public static RecyclerDoubleBinding inflate(LayoutInflater inflater, d bindingComponent) {
        return bind(inflater.inflate(R.layout.recycler_double, null, false), bindingComponent);
    }
    public static RecyclerDoubleBinding bind(View view) {
        return bind(view, e.a());
    }
    public static RecyclerDoubleBinding bind(View view, d bindingComponent) {
        // Precondition: the view's tag must be exactly "layout/recycler_double_0", or this throws.
        if (!"layout/recycler_double_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerDoubleBinding(bindingComponent, view);
    }
}
