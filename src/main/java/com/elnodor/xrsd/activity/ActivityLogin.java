/*
 * Runs the sign-in screen: password or SMS-code login through a LoginModel, plus WeChat and QQ
 * login through their managers. The immersive-mode flag acts as a busy gate. The login button
 * submits only while the flag is true and then clears it, and every network callback sets it true
 * again. Login replies finish the screen with RESULT_OK unless checkLoginResponse returns true.
 * The verification-code reply starts a countdown and keeps the screen open. onActivityResult
 * forwards results to the QQ manager, which the QQ SDK needs to deliver its login result.
 */
package com.elnodor.xrsd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.elnodor.qlibrary.listener.LoginCallback;
import com.elnodor.qlibrary.QQManager;
import com.elnodor.qlibrary.listener.UserInfoCallback;
import com.elnodor.wechatlibrary.WechatManager;
import com.elnodor.xrsd.App;
import com.elnodor.xrsd.R;
import com.elnodor.xrsd.api.account.AccountHelper;
import com.elnodor.xrsd.viewmodel.LoginModel;
import com.tencent.tauth.Tencent;

import cyw.itwukai.com.clibrary.activity.BaseActivity;
import cyw.itwukai.com.clibrary.bean.ResponseBean;
import cyw.itwukai.com.clibrary.listener.HttpCallback;
import cyw.itwukai.com.clibrary.util.AppUtils;
import cyw.itwukai.com.clibrary.util.CountDownUtils;

import org.json.JSONObject;

public class ActivityLogin extends BaseActivity implements HttpCallback {

    private LoginModel presenter;
    private QQManager tencentHelper;


    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        setTitleBarBackgroundRes(R.color.tintBlack);
        tencentHelper = QQManager.getInstance(context);
        presenter = new LoginModel(binding, this);
        // Password login is the starting form; the dynamic and normal buttons switch between the
        // SMS and password forms.
        presenter.switchToPasswordLogin();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_register:
                // Registration and forgot-password both open ActivityRegister, told apart only by
                // 20043 or 20044.
                ActivityRegister.start(context, 20043);
                break;
            case R.id.login_close:
                AppUtils.finishActivity(context);
                break;
            case R.id.login_get_vcode:
                presenter.sendVerifyCode();
                break;
            case R.id.login_dynamic:
                presenter.switchToSmsLogin();
                break;
            case R.id.login_normal:
                presenter.switchToPasswordLogin();
                break;
            case R.id.login_forgot:
                ActivityRegister.start(context, 20044);
                break;
            case R.id.login_tip2:
                AppUtils.startActivity(context, ActivityRegular.class, null, false);
                break;
            case R.id.login_btn:
                // A second tap while a request is pending only shows a toast, because the flag
                // stays false until a callback resets it.
                if (isImmersiveMode()) {
                    presenter.submit();
                    setImmersiveMode(false);
                } else {
                    AppUtils.showToast(context, "正在登录中……");
                }
                break;
            case R.id.login_wechat:
                WechatManager.getInstance(getApplicationContext()).login();
                break;
            case R.id.login_qq:
                tencentHelper.login(this, new LoginCallback() {
                    @Override
                    public void onLogin(Tencent t) {
                        // The QQ open ID is stored first and then read back through App.getOpenId()
                        // for the account login, so the order of these two calls matters.
                        App.setOpenId(t.getOpenId());
                        AccountHelper.loginWithQq(context,
                                ActivityLogin.this, App.getOpenId());
                    }
                });

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // QQ login results come back through onActivityResult, so they are passed on to the QQ
        // manager here.
        tencentHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onLayoutReady() {

    }

    @Override
    public void onNetworkRetry() {

    }

    @Override
    public void onSuccess(ResponseBean responseBean, int mode) {
        try {
            // The busy flag is reset first, so even a reply that fails to parse enables the login
            // button again.
            setImmersiveMode(true);
            final JSONObject jsonResponse = new JSONObject(responseBean.getBody());
            final int errorCode = jsonResponse.getInt("errorCode");
            switch (mode) {
                case 20013:
                case 20046:
                case 20089:
                    // 20089 shares the handling of 20013 and 20046 but shows no message toast.
                    if (mode != 20089) {
                        AppUtils.showToast(context, jsonResponse.getString("message"));
                    }
                    // On a refused login (checkLoginResponse returns true), QQ profile info is
                    // fetched and the method returns without finishing. The screen stays open.
                    if(AccountHelper.checkLoginResponse(context, jsonResponse)){
                        // The QQ nickname and avatar URL are stored in App; a failure is only
                        // logged.
                        tencentHelper.fetchUserInfo(context, new UserInfoCallback() {
                            @Override
                            public void onUserInfo(String name, String imageUrl) {
                                Log.e("BaseActivity", "name:" + name + ",img:" + imageUrl);
                                App.setNickname(name);
                                App.setAvatarUrl(imageUrl);
                            }

                            @Override
                            public void onError(String msg) {
                                Log.e("BaseActivity", "fail: " + msg);
                            }
                        });
                        return;
                    }
                    break;
                case 20045:
                    AppUtils.showToast(context, jsonResponse.getString("message"));
                    if (errorCode == 0) {
                        // Only errorCode 0 starts a 60-second countdown on the get-code text.
                        // CountDownUtils is given the suffix and the label to show when it ends.
                        CountDownUtils.startCountDown(presenter.getBinding().getCodeText, 60L, "", "秒后重新获取", "获取验证码");
                    }
                    break;
                default:
                    break;
            }
            // An accepted login (refused ones returned above) ends the screen with RESULT_OK; the
            // verification-code reply keeps it open.
            if(mode != 20045){
            setResult(RESULT_OK);
            AppUtils.finishActivity(context);}
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onRequestFailure(final int mode) {
        // All three failure callbacks only re-enable the login button and show no message.
        setImmersiveMode(true);
    }

    @Override
    public void onNoNetwork(final int mode) {
        setImmersiveMode(true);
    }

    @Override
    public void onTimeout(final int mode) {
        setImmersiveMode(true);
    }
}
