/*
 * Runs the registration, forgotten-password and phone-binding flows on one layout. The start
 * helpers put "mode" and "isOpen" extras, which onInit reads to set the title and button text and
 * to hide views, and then it builds a VerifyCodeModel with this activity as its HTTP callback.
 * Clicks go to the presenter, and its responses come back through onSuccess and the three failure
 * callbacks. The immersive-mode flag doubles as a busy gate: it is cleared when a submit is
 * accepted and set again by every callback, whether the request succeeds or fails.
 */
package com.elnodor.xrsd.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.elnodor.xrsd.R;
import com.elnodor.xrsd.viewmodel.VerifyCodeModel;

import cyw.itwukai.com.clibrary.activity.BaseActivity;
import cyw.itwukai.com.clibrary.bean.ResponseBean;
import cyw.itwukai.com.clibrary.listener.HttpCallback;
import cyw.itwukai.com.clibrary.util.AppUtils;

import org.json.JSONObject;

/**
 * 注册以及找回密码
 */
public class ActivityRegister extends BaseActivity implements HttpCallback {

    /**
     * Created in onInit, which must run before any click or response handler uses it.
     */
    private VerifyCodeModel presenter;
    /**
     * The request code from the "mode" extra (20043 when absent), handed to sendCode and
     * submitVerify on each click.
     */
    private int mode;

    @Override
    public void onSuccess(ResponseBean response, int requestCode) {
        // The gate is restored before parsing, so the submit button works again even if the body
        // below fails to parse.
        setImmersiveMode(true);
        try {
            JSONObject jsonObject = new JSONObject(response.getBody());
            int errorCode = jsonObject.getInt("errorCode");
            // The server message is shown whatever errorCode is, so rejections reach the user as
            // well.
            AppUtils.showToast(context, jsonObject.getString("message"));
            // Only an errorCode of exactly 0 counts as success here, and any other value stops
            // after the toast.
            if (errorCode == 0) {
                switch (requestCode) {
                    // A successful submit in either mode closes the screen, while a success for
                    // request code 20045 starts the presenter's countdown instead.
                    case 20044:
                    case 20043:
                        AppUtils.finishActivity(context);
                        break;
                    case 20045:
                        presenter.startCountdown();
                        break;
                }
            }
        } catch (Exception e) {
            // Parse failures are only logged, and the busy gate was already reopened above.
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestFailure(int requestCode) {
        setImmersiveMode(true);
    }

    @Override
    public void onNoNetwork(int requestCode) {
        setImmersiveMode(true);
    }

    @Override
    public void onTimeout(int requestCode) {
        setImmersiveMode(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        setTitleBarBackgroundRes(android.R.color.white);
        setTitleColorRes(R.color.black);
        ImageView closeView = new ImageView(context);
        closeView.setImageResource(R.mipmap.login_close);
        addRightView(closeView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.finishActivity(context);
            }
        });
        Bundle bundle = getIntent().getExtras();
        // A missing mode falls back to 20043, the registration layout; a value matching neither
        // case leaves the layout untouched.
        mode = bundle.getInt("mode", 20043);
        switch (mode) {
            case 20043:
                setTitleText("注册新用户");
                query.id(R.id.register_btn).text("注册");
                break;
            case 20044:
                setTitleText("忘记密码");
                query.id(R.id.register_tip1).invisible();
                query.id(R.id.register_tip2).invisible();
                query.id(R.id.register_invited_phone).gone();
                query.id(R.id.register_login).gone();
                query.id(R.id.register_btn).text("确定");
                break;
        }
        // The presenter is created after the mode-specific changes, so the phone-binding labels
        // set below override whichever title the switch chose.
        presenter = new VerifyCodeModel(binding, this);
        presenter.setSending(bundle.getBoolean("isOpen"));
        if (presenter.isSending()) {
            setTitleText("绑定手机号码");
            query.id(R.id.register_btn).text("确认绑定");
            query.id(R.id.register_tip1).invisible();
            query.id(R.id.register_tip2).invisible();
        }
    }

    @Override
    public void onLayoutReady() {

    }

    @Override
    public void onNetworkRetry() {

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.register_get_vcode:
                presenter.sendCode(mode);
                break;
            case R.id.register_tip2:
                AppUtils.startActivity(context, ActivityRegular.class, null, false);
                break;
            case R.id.register_btn:
                // Immersive mode set means no submit is in flight. If submitVerify returns false,
                // the gate stays open so the user can retry.
                if (isImmersiveMode()) {
                    if (presenter.submitVerify(mode)) {
                        setImmersiveMode(false);
                    }
                } else {
                    AppUtils.showToast(context, "请稍后……");
                }
                break;
            case R.id.register_login:
                AppUtils.finishActivity(context);
                break;
        }
    }

    /**
     * Defaults isOpen to false, so the screen keeps its plain registration or password layout.
     */
    public static void start(Context context, int mode) {
        start(context, mode, false);
    }

    public static void start(Context context, int mode, boolean isOpen) {
        Bundle bundle = new Bundle();
        bundle.putInt("mode", mode);
        bundle.putBoolean("isOpen", isOpen);
        AppUtils.startActivity(context, ActivityRegister.class, bundle, false);
    }

}
