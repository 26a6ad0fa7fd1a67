/*
 * Ties the login screen's inflated view tree to typed fields. The static tables tell mapBindings()
 * where each view sits in a 24-slot array. Slots 0 and 1 are the two tagged layouts, slots 2 to 4
 * are three copies of the line layout inside slot 1, and slots 5 to 23 are views located by id.
 * The constructor reads those slots once. After that, invalidateAll(), hasPendingBindings() and
 * executeBindings() keep a single flag for this level and forward the same work to the three child
 * bindings. Instances come from the static inflate methods or from bind() on a view whose root tag
 * matches.
 */
package com.elnodor.xrsd.databinding;

import android.view.View;

import com.elnodor.xrsd.R;
import cyw.itwukai.com.clibrary.databinding.LineBinding;

/**
 * Binding for R.layout.activity_login: 19 views found by id plus three included line layouts. It
 * has no variables, so setVariable always returns false.
 */
public class ActivityLoginBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 24 is the length of the bindings array passed to mapBindings(), so every slot number
        // used below must stay under it.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(24);
        // The first argument, 1, is the slot of the parent view that holds the includes. The three
        // arrays then pair each include name with its slot and its layout resource, in order.
        sIncludes.setIncludes(1, new String[] {"line", "line", "line"}, new int[] {2, 3, 4}, new int[] {R.layout.line, R.layout.line, R.layout.line});
        // Maps each view id to its slot. Views found this way carry no marker tag, which is why
        // only slots 0 and 1 have setTag(null) called on them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.login_block_top, 5);
        sViewsWithIds.put(R.id.login_register, 6);
        sViewsWithIds.put(R.id.login_close, 7);
        sViewsWithIds.put(R.id.login_icon, 8);
        sViewsWithIds.put(R.id.login_dynamic, 9);
        sViewsWithIds.put(R.id.login_normal, 10);
        sViewsWithIds.put(R.id.login_area, 11);
        sViewsWithIds.put(R.id.login_account, 12);
        sViewsWithIds.put(R.id.login_pwd, 13);
        sViewsWithIds.put(R.id.login_get_vcode, 14);
        sViewsWithIds.put(R.id.login_forgot, 15);
        sViewsWithIds.put(R.id.login_tip1, 16);
        sViewsWithIds.put(R.id.login_tip2, 17);
        sViewsWithIds.put(R.id.login_btn, 18);
        sViewsWithIds.put(R.id.login_block_bottom, 19);
        sViewsWithIds.put(R.id.login_other, 20);
        sViewsWithIds.put(R.id.login_center, 21);
        sViewsWithIds.put(R.id.login_wechat, 22);
        sViewsWithIds.put(R.id.login_qq, 23);
    }
    public final android.widget.EditText    accountInput;
    public final android.widget.LinearLayout areaLayout;
    public final android.widget.RelativeLayout blockBottom;
    public final android.widget.LinearLayout mboundView0;
    /**
     * Slot 0, the root view passed to the constructor. It is kept private and only has its tag
     * cleared.
     */
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.RelativeLayout blockTop;
    public final android.widget.Button      loginButton;
    public final android.widget.TextView    centerText;
    public final android.widget.ImageView   closeIcon;
    public final android.widget.RadioButton dynamicRadio;
    public final android.widget.TextView    forgotText;
    public final android.widget.TextView    getCodeText;
    public final android.widget.ImageView   iconImage;
    public final android.widget.RadioButton normalRadio;
    public final android.widget.ImageView   otherImage;
    public final android.widget.EditText    passwordInput;
    public final android.widget.ImageView   qqIcon;
    public final android.widget.TextView    registerText;
    public final android.widget.TextView    tip1Text;
    public final android.widget.TextView    tip2Text;
    public final android.widget.ImageView   wechatIcon;
    /**
     * Child bindings for the three line includes in slots 2 to 4. Each of them must be
     * invalidated, checked and executed along with this binding, as the methods below do.
     */
    private final LineBinding line2;
    private final LineBinding line3;
    private final LineBinding line4;
    /**
     * Any non-zero value means a rebind is pending, so the starting -1 and the 0x1 written by
     * invalidateAll() behave the same.
     */
    private long mDirtyFlags = -1;

    public ActivityLoginBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings() walks the tree under root and fills each slot from the two tables. A view
        // missing from the inflated layout leaves its slot null, and the matching field below then
        // holds null.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.accountInput = (android.widget.EditText) bindings[12];
        this.areaLayout = (android.widget.LinearLayout) bindings[11];
        this.blockBottom = (android.widget.RelativeLayout) bindings[19];
        this.blockTop = (android.widget.RelativeLayout) bindings[5];
        this.loginButton = (android.widget.Button) bindings[18];
        this.centerText = (android.widget.TextView) bindings[21];
        this.closeIcon = (android.widget.ImageView) bindings[7];
        this.dynamicRadio = (android.widget.RadioButton) bindings[9];
        this.forgotText = (android.widget.TextView) bindings[15];
        this.getCodeText = (android.widget.TextView) bindings[14];
        this.iconImage = (android.widget.ImageView) bindings[8];
        this.normalRadio = (android.widget.RadioButton) bindings[10];
        this.otherImage = (android.widget.ImageView) bindings[20];
        this.passwordInput = (android.widget.EditText) bindings[13];
        this.qqIcon = (android.widget.ImageView) bindings[23];
        this.registerText = (android.widget.TextView) bindings[6];
        this.tip1Text = (android.widget.TextView) bindings[16];
        this.tip2Text = (android.widget.TextView) bindings[17];
        this.wechatIcon = (android.widget.ImageView) bindings[22];
        this.mboundView0 = (android.widget.LinearLayout) bindings[1];
        // Clears the marker tag that was used to find this view. The same view is the parent under
        // which the three includes were looked up.
        this.mboundView0.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.line2 = (LineBinding) bindings[2];
        this.line3 = (LineBinding) bindings[3];
        this.line4 = (LineBinding) bindings[4];
        // Stores this binding on the root, so DataBindingUtil can hand it back for that view
        // later.
        setRootTag(root);
        // Marks this level and the children dirty and schedules the first pass. Nothing is
        // executed until that pass runs.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        // The write is locked because executeBindings() reads and clears the flag under the same
        // monitor, so a flag set here is never lost between that read and that clear.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Children are invalidated outside this lock, since each child has its own flags and
        // monitor.
        line2.invalidateAll();
        line3.invalidateAll();
        line4.invalidateAll();
        // Only schedules a pass rather than running one now, so several invalidations before the
        // pass runs end in a single execution.
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        // Returns true if this level or any of the three children still has work. The children are
        // asked in slot order, and the first true ends the check.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (line2.hasPendingBindings()) {
            return true;
        }
        if (line3.hasPendingBindings()) {
            return true;
        }
        if (line4.hasPendingBindings()) {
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
        // Taking and zeroing the flags under the lock is what makes hasPendingBindings() report
        // false for this level afterwards. There is no view of its own to update.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs each included line's pending work inside this pass, in slot order 2, 3, 4.
        line2.executePendingBindings();
        line3.executePendingBindings();
        line4.executePendingBindings();
    }

    public static ActivityLoginBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component from DataBindingUtil, which is null unless one was
        // set.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil creates the binding class registered for R.layout.activity_login, so the
        // cast holds. With attachToRoot false, root only supplies layout parameters.
        return (ActivityLoginBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }
    public static ActivityLoginBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view is attached to nothing. bind() then checks its tag.
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }
    public static ActivityLoginBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The literal is the receiver of equals(), so a null tag fails this check with the
        // RuntimeException rather than a NullPointerException. A view from any other layout fails
        // the same way.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
}
