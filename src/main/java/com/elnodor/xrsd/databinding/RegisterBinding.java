/*
 * Gives field access to the registration form views of activity_register (phone, code, password
 * and inviter inputs, a get-code text, tips, a register button and a login link) and to three
 * LineBinding instances included in a nested LinearLayout. The constructor maps the tree into 15
 * slots: 0 is the RelativeLayout root, 1 the lines container, 2-4 the included line bindings, and
 * 5-14 the views listed in viewsWithIds. There are no variables, so a rebind only marks itself
 * dirty and forwards invalidation, pending checks and execution to the three line bindings.
 * Instances come from inflate or from bind, which checks the root tag first.
 */
package com.elnodor.xrsd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnodor.xrsd.R;

import cyw.itwukai.com.clibrary.databinding.LineBinding;

public class RegisterBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    public final LinearLayout blockInfo;
    public final TextView getVcodeText;
    public final EditText invitedPhone;
    private final LineBinding line1;
    private final LineBinding line2;
    private final LineBinding line3;
    private long mDirtyFlags;
    public final TextView loginText;
    private final LinearLayout linesLayout;
    public final EditText phoneInput;
    public final EditText pwdInput;
    public final Button registerButton;
    private final RelativeLayout rootLayout;
    public final TextView tipOne;
    public final TextView tipTwo;
    public final EditText vcodeInput;

    static {
        // Sized to the same 15 slots given to mapBindings.
        includedLayouts = new ViewDataBinding.IncludedLayouts(15);
        // The layout at index 1 includes three "line" layouts at indexes 2-4
        includedLayouts.setIncludes(1, new String[]{"line", "line", "line"}, new int[]{2, 3, 4}, new int[]{R.layout.line, R.layout.line, R.layout.line});
        // Each ID gets a fixed slot from 5 to 14, which must agree with the casts in the
        // constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.register_block_info, 5);
        viewsWithIds.put(R.id.register_phone, 6);
        viewsWithIds.put(R.id.register_get_vcode, 7);
        viewsWithIds.put(R.id.register_vcode, 8);
        viewsWithIds.put(R.id.register_pwd, 9);
        viewsWithIds.put(R.id.register_invited_phone, 10);
        viewsWithIds.put(R.id.register_tip1, 11);
        viewsWithIds.put(R.id.register_tip2, 12);
        viewsWithIds.put(R.id.register_btn, 13);
        viewsWithIds.put(R.id.register_login, 14);
    }

    public RegisterBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        this.mDirtyFlags = -1;
        // The count 15 must exceed the highest slot in use, 14.
        Object[] bindings = mapBindings(bindingComponent, view, 15, includedLayouts, viewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's marker tag, so bind() on the same view later fails its check.
        this.rootLayout.setTag(null);
        this.linesLayout = (LinearLayout) bindings[1];
        // The lines container at slot 1 also has its tag cleared; views reached through
        // viewsWithIds keep theirs.
        this.linesLayout.setTag(null);
        this.line1 = (LineBinding) bindings[2];
        this.line2 = (LineBinding) bindings[3];
        this.line3 = (LineBinding) bindings[4];
        this.blockInfo = (LinearLayout) bindings[5];
        this.registerButton = (Button) bindings[13];
        this.getVcodeText = (TextView) bindings[7];
        this.invitedPhone = (EditText) bindings[10];
        this.loginText = (TextView) bindings[14];
        this.phoneInput = (EditText) bindings[6];
        this.pwdInput = (EditText) bindings[9];
        this.tipOne = (TextView) bindings[11];
        this.tipTwo = (TextView) bindings[12];
        this.vcodeInput = (EditText) bindings[8];
        setRootTag(view);
        // Marks this binding and its three line bindings dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Each included line binding keeps its own dirty state, so each is invalidated explicitly.
        this.line1.invalidateAll();
        this.line2.invalidateAll();
        this.line3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                // The own flag is checked under the lock; the children are queried after it is
                // released.
                return true;
            }
        }
        // True if any of the three line bindings still has pending work, checked in order and
        // stopping at the first true.
        return this.line1.hasPendingBindings() || this.line2.hasPendingBindings() || this.line3.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every ID is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing in one locked step means a later invalidation sets the flag
            // again rather than being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Brings the included line views up to date before this call returns.
        this.line1.executePendingBindings();
        this.line2.executePendingBindings();
        this.line3.executePendingBindings();
    }

    public static RegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (RegisterBinding) DataBindingUtil.inflate(inflater, R.layout.activity_register, root, attachToRoot, bindingComponent);
    }

    public static RegisterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static RegisterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds, so the tag check applies.
        return bind(inflater.inflate(R.layout.activity_register, null, false), bindingComponent);
    }

    public static RegisterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RegisterBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged as this layout's root is accepted; otherwise a RuntimeException
        // reports the tag found.
        if ("layout/activity_register_0".equals(view.getTag())) {
            return new RegisterBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
