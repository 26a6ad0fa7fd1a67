/*
 * Binds the main screen's layout. The root is in slot 0, one included line layout is in slot 1,
 * and seven views found by id fill slots 2 to 8, among them a frame and a radio group with five
 * buttons. The class holds no variables, so its rebind cycle keeps only its own dirty flag. It
 * passes invalidation, pending checks and execution on to the single line child. Instances come
 * from the static inflate methods or from bind() on an already inflated view whose tag matches.
 */
package com.elnodor.xrsd.databinding;

import android.view.View;

import com.elnodor.xrsd.R;
import cyw.itwukai.com.clibrary.databinding.LineBinding;

public class ActivityMainBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots in total. The include's parent is slot 0, the root, and the line binding
        // occupies slot 1.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] {"line"}, new int[] {1}, new int[] {R.layout.line});
        sViewsWithIds = new android.util.SparseIntArray();
        // The five RadioButtons take slots 4 to 8. They are plain fields; no listener is attached
        // to them in this class.
        sViewsWithIds.put(R.id.main_layout, 2);
        sViewsWithIds.put(R.id.main_rg, 3);
        sViewsWithIds.put(R.id.main_home, 4);
        sViewsWithIds.put(R.id.main_classify, 5);
        sViewsWithIds.put(R.id.main_often, 6);
        sViewsWithIds.put(R.id.main_car, 7);
        sViewsWithIds.put(R.id.main_mine, 8);
    }
    public final android.widget.RelativeLayout mboundView0;
    public final android.widget.RadioButton radioCar;
    public final android.widget.RadioButton radioClassify;
    public final android.widget.RadioButton radioHome;
    public final android.widget.FrameLayout mainLayout;
    public final android.widget.RadioButton radioMine;
    public final android.widget.RadioButton radioOften;
    public final android.widget.RadioGroup radioGroup;
    /**
     * Private child binding for the include. Only the rebind methods below reach it.
     */
    private final LineBinding mboundView1;
    private long mDirtyFlags = -1;

    public ActivityMainBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // With no observed fields, the count passed as the last argument is 0.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the marker tag that mapBindings() used to find the root.
        this.mboundView0.setTag(null);
        this.radioCar = (android.widget.RadioButton) bindings[7];
        this.radioClassify = (android.widget.RadioButton) bindings[5];
        this.radioHome = (android.widget.RadioButton) bindings[4];
        this.mainLayout = (android.widget.FrameLayout) bindings[2];
        this.radioMine = (android.widget.RadioButton) bindings[8];
        this.radioOften = (android.widget.RadioButton) bindings[6];
        this.radioGroup = (android.widget.RadioGroup) bindings[3];
        this.mboundView1 = (LineBinding) bindings[1];
        setRootTag(root);
        // Leaves the flag at 0x1 with one rebind requested, so a freshly built binding reports
        // pending work until its first pass.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. With no variables, 0x1 is the only bit this class
                // uses.
                mDirtyFlags = 0x1L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child is consulted only when this level has nothing pending.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing under the lock means a call to invalidateAll() arriving after this point sets
        // the flag again and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The line child's work runs within this pass, even though no view at this level is
        // updated.
        mboundView1.executePendingBindings();
    }

    public static ActivityMainBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityMainBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    public static ActivityMainBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The inflated view passes the check in bind() only if the root of R.layout.activity_main
        // carries the tag layout/activity_main_0.
        return bind(inflater.inflate(R.layout.activity_main, null, false), bindingComponent);
    }
    public static ActivityMainBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A mismatching or null tag throws a RuntimeException that names the tag found, before any
        // constructor work runs.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
}
