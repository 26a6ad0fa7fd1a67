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

import com.elnodor.xrsd.R;

/**
 * Holds the recycler layout's root and list. No variables or observables are bound, so d() only
 * clears the flags.
 */
public class RecyclerBinding extends p {

    private static final b sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The list is found by id into slot 1 and keeps its tag. Slot 0 is the root, which gives
        // an array size of 2.
        sViewsWithIds.put(R.id.recycler_list, 1);
    }

    public final RecyclerView recyclerList;
    private final LinearLayout recyclerRoot;

    private long mDirtyFlags = -1L;

    public RecyclerBinding(d bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = a(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.recyclerRoot = (LinearLayout) bindings[0];
        this.recyclerRoot.setTag(null);
        this.recyclerList = (RecyclerView) bindings[1];

        a(root);
        e();
    }

    @Override
    public void e() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
            default:
                variableSet = false;
        }
        return variableSet;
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
    public static RecyclerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, e.a());
    }
    public static RecyclerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, d bindingComponent) {
        return (RecyclerBinding)e.a(inflater, R.layout.recycler, root, attachToRoot, bindingComponent);
    }
    public static RecyclerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, e.a());
    }
    public static RecyclerBinding inflate(LayoutInflater inflater, d bindingComponent) {
        return bind(inflater.inflate(R.layout.recycler, null, false), bindingComponent);
    }
    public static RecyclerBinding bind(View view) {
        return bind(view, e.a());
    }
    public static RecyclerBinding bind(View view, d bindingComponent) {
        // Precondition: the view's tag must be exactly "layout/recycler_0", or this throws.
        if (!"layout/recycler_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerBinding(bindingComponent, view);
    }
}
