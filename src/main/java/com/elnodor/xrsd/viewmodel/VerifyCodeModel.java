/*
 * Validates a form of phone number, verification code and password, then sends register,
 * reset-password or send-code requests through AccountHelper, with replies going to the inherited
 * listener. The sending flag, set from outside, decides whether registration also carries the open
 * id, avatar and nickname held by App. CountDownUtils runs the 60-second resend text, while a
 * separate handler keeps its own 60-second counter, which getCountdownSeconds returns.
 */
package com.elnodor.xrsd.viewmodel;

import android.databinding.ViewDataBinding;
import android.os.Handler;
import android.os.Message;

import com.elnodor.xrsd.App;
import com.elnodor.xrsd.databinding.RegisterBinding;
import com.elnodor.xrsd.api.account.AccountHelper;

import cyw.itwukai.com.clibrary.base.BaseModel;
import cyw.itwukai.com.clibrary.listener.HttpCallback;
import cyw.itwukai.com.clibrary.util.AppUtils;
import cyw.itwukai.com.clibrary.util.CountDownUtils;

public class VerifyCodeModel extends BaseModel<RegisterBinding> {

    private boolean sending;
    private int countdownSeconds = 60;
    /**
     * Each what = 0 message lowers the counter and posts another one after 1000 ms; when the
     * counter reaches 0 it resets to 60 and stops posting. Other message codes are ignored.
     */
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    countdownSeconds--;
                    if (countdownSeconds == 0)
                        countdownSeconds = 60;
                    else
                        countdownHandler.sendEmptyMessageDelayed(0, 1000);
                    break;
            }
        }
    };

    public VerifyCodeModel(ViewDataBinding binding, HttpCallback callback) {
        super(binding, callback);
    }

    public void setSending(boolean isSending) {
        this.sending = isSending;
    }

    public boolean isSending() {
        return sending;
    }

    public int getCountdownSeconds() {
        return countdownSeconds;
    }

    /**
     * Checks phone, code and password in that order and toasts the first failure; it returns
     * whether the form passed, which is true even when the action is neither 20044 nor 20043 and
     * nothing is sent.
     */
    public boolean submitVerify(int action) {
        boolean formatVerified = false;
        if (!isPhoneValid())
            AppUtils.showToast(context, "请输入正确的手机格式");
        else if (getBinding().vcodeInput.getText().toString().isEmpty())
            AppUtils.showToast(context, "验证码不能为空");
        else if (getBinding().pwdInput.getText().toString().length() < 6)
            AppUtils.showToast(context, "密码不能少于6位数");
        else
            formatVerified = true;

        if (formatVerified) {
            switch (action) {
                case 20044:
                    AccountHelper.resetPassword(context, listener, getBinding().phoneInput, getBinding().pwdInput, getBinding().vcodeInput);
                    break;
                case 20043:
                    if (sending)
                        AccountHelper.registerWithProfile(context, listener, getBinding().phoneInput.getText().toString(),
                                getBinding().pwdInput.getText().toString(),
                                getBinding().vcodeInput.getText().toString(),
                                getBinding().invitedPhone.getText().toString(),
                                App.getOpenId(),
                                App.getAvatarUrl(),
                                App.getNickname());
                    else
                        AccountHelper.register(context, listener, getBinding().phoneInput, getBinding().pwdInput, getBinding().vcodeInput, getBinding().invitedPhone);
                    break;
            }
        }

        return formatVerified;
    }

    public void sendCode(int type) {
        if (isPhoneValid())
            AccountHelper.sendVerifyCode(context, listener, getBinding().phoneInput, type);
        else
            AppUtils.showToast(context, "请输入正确的手机格式");
    }

    public void startCountdown() {
        CountDownUtils.startCountDown(getBinding().getVcodeText, 60L, "", "秒后可重新发送", "重新获取验证码");
    }

    /**
     * Only the length is checked: any text of exactly 11 characters passes.
     */
    public boolean isPhoneValid() {
        return getBinding().phoneInput.getText().toString().length() == 11;
    }
}
