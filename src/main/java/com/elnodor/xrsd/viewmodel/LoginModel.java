/*
 * Drives a login screen that switches between SMS-code login and password login over the same two
 * input fields. Each switch method saves the fields' current text for the mode being left and
 * writes back the text kept for the mode being entered, so each mode keeps its own phone and
 * secret. The mode field set by those switches decides which AccountHelper request submit() sends.
 * Registered as a TextWatcher on both fields, the model keeps the login button enabled only while
 * the input looks complete.
 */
package com.elnodor.xrsd.viewmodel;

import android.databinding.ViewDataBinding;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import com.elnodor.xrsd.App;
import com.elnodor.xrsd.R;
import com.elnodor.xrsd.bean.User;
import com.elnodor.xrsd.databinding.ActivityLoginBinding;
import com.elnodor.xrsd.api.account.AccountHelper;

import cyw.itwukai.com.clibrary.base.BaseModel;
import cyw.itwukai.com.clibrary.listener.HttpCallback;
import cyw.itwukai.com.clibrary.util.AppUtils;

public class LoginModel extends BaseModel<ActivityLoginBinding>
        implements TextWatcher {
    private App app;
    private int mode;
    public void setMode(int mode) { this.mode = mode; }
    public int getMode() { return mode; }

    /**
     * Filled from saved account data at most once: while the load returns null the field stays
     * null, so each later switch to password login tries again.
     */
    private User user;
    /**
     * Field text kept for password mode; phone starts null and secret empty until a switch or a
     * saved user fills them.
     */
    private String phone, secret;
    /**
     * Field text kept for SMS mode, captured when switching to password mode and written back when
     * switching to SMS mode.
     */
    private String savedPhone, savedSecret;

    public LoginModel(ViewDataBinding binding, HttpCallback listener) {
        super(binding, listener);
        app = (App) context.getApplicationContext();
        // 20046: SMS code login, 20013: password login
        mode = 20046;
        secret = "";
        savedSecret = "";

        //views
        getBinding().accountInput.addTextChangedListener(this);
        getBinding().passwordInput.addTextChangedListener(this);
    }


    public void switchToSmsLogin() {
        Log.i("BaseModel", "dynamicCheck");
        mode = 20046;
        phone = getBinding().accountInput.getText().toString();
        secret = getBinding().passwordInput.getText().toString();
        getBinding().forgotText.setVisibility(View.GONE);
        getBinding().getCodeText.setVisibility(View.VISIBLE);
        // These setText calls fire onTextChanged, so the login button state is recomputed for the
        // restored text.
        getBinding().accountInput.setText(savedPhone);
        getBinding().passwordInput.setText(savedSecret);
        getBinding().normalRadio.setChecked(false);
        getBinding().areaLayout.setVisibility(View.VISIBLE);
        getBinding().getCodeText.setText(R.string.get_vcode);
        getBinding().accountInput.setHint(R.string.enter_phone);
        getBinding().passwordInput.setHint(R.string.enter_vcode);
        // In SMS mode the second field takes a numeric code, so the keyboard is limited to
        // numbers.
        getBinding().passwordInput.setInputType(
                InputType.TYPE_CLASS_NUMBER);
        getBinding().tip1Text.setVisibility(View.VISIBLE);
        getBinding().tip2Text.setVisibility(View.VISIBLE);
    }



    public void switchToPasswordLogin() {
        Log.i("BaseModel", "normalCheck");
        mode = 20013;
        savedPhone = getBinding().accountInput.getText().toString();
        savedSecret = getBinding().passwordInput.getText().toString();
        if (user == null) {
            user = AccountHelper.loadSavedUser(context);
            if (user != null) {
                phone = user.getPhone();
                secret = user.getPwd();
            }
        }
        getBinding().accountInput.setText(phone);
        getBinding().forgotText.setVisibility(View.VISIBLE);
        getBinding().getCodeText.setVisibility(View.GONE);
        getBinding().passwordInput.setText(secret);
        getBinding().dynamicRadio.setChecked(false);
        getBinding().areaLayout.setVisibility(View.GONE);
        getBinding().getCodeText.setText(R.string.forgot_password);
        getBinding().accountInput.setHint(R.string.enter_account);
        getBinding().passwordInput.setHint(R.string.enter_password);
        getBinding().passwordInput.setInputType(
                InputType.TYPE_TEXT_VARIATION_PASSWORD |
                        InputType.TYPE_CLASS_TEXT);
        getBinding().tip1Text.setVisibility(View.INVISIBLE);
        getBinding().tip2Text.setVisibility(View.INVISIBLE);
    }



    public void sendVerifyCode() {
        String phone = getBinding().accountInput.getText().toString();
        // Only the length is checked: any 11-character entry is sent, and anything else shows a
        // toast and sends nothing.
        if (phone.length() != 11) {
            AppUtils.showToast(context, "请输入正确的手机号码");
        } else {
            //send request
            AccountHelper.requestVerifyCode(context, listener,
                    getBinding().accountInput, 20013);
        }
    }


    public void submit() {
        app.setUser((User) null);
        if (mode == 20046) {
            AccountHelper.loginWithSms(context, listener,
                    getBinding().accountInput,
                    getBinding().passwordInput);
        } else {
            // In password mode the typed password is written to the app's user info before the
            // login request is sent.
            app.getUserInfo().setPwd(
                    getBinding().passwordInput.getText().toString());
            AccountHelper.loginWithPassword(context, listener,
                    getBinding().accountInput,
                    getBinding().passwordInput);
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Both fields are checked on every change to either one. The button turns on only for an
        // 11-character account and a secret of at least 6 characters. For example, 11 digits with
        // a 4-digit code stays disabled, and the same 11 digits with a 6-digit code enables it.
        if (getBinding().accountInput.getText().toString().length() == 11 &&
                getBinding().passwordInput.getText().toString().length() > 5) {
            getBinding().loginButton.setEnabled(true);
        } else {
            getBinding().loginButton.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) { }
}
