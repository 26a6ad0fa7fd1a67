package com.elnodor.xrsd.api.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.elnodor.xrsd.App;
import com.elnodor.xrsd.activity.ActivityLogin;
import com.elnodor.xrsd.activity.ActivityRegister;
import com.elnodor.xrsd.bean.User;
import com.elnodor.xrsd.dao.UserDao;
import com.elnodor.xrsd.module.ApiUrls;

import cyw.itwukai.com.clibrary.base.ApiRequest;
import cyw.itwukai.com.clibrary.bean.OkParam;
import cyw.itwukai.com.clibrary.listener.HttpCallback;

import org.json.JSONObject;

import java.util.List;

/**
 * 账号操作：验证码、注册、登录（密码、验证码、QQ/微信）、找回密码、退出登录。
 * The logged-in user (token atn) is kept in App and in the "User" database.
 * Replies: 20045 code sent, 20043 register, 20044 reset password, 20013 password login,
 * 20046 SMS login, 20089 open (QQ/WeChat) login.
 */
public class AccountHelper extends ApiRequest {

    /**
     * Set while an open (QQ/WeChat) login is waiting for its reply; a refused open login means the
     * open id has no account yet, so the bind-phone screen is opened.
     */
    private static boolean openLoginPending;

    // ---------------------------------------------------------------- requests

    /**
     * 发送验证码 (20045). mode is the screen asking: 20043 register or bind phone, 20044 forgot
     * password, 20013 login; sent as type 1, 2 and 3.
     */
    public static void sendVerifyCode(Context context, HttpCallback listener, EditText phoneInput, int mode) {
        int type = mode == 20044 ? 2 : mode == 20013 ? 3 : 1;
        OkParam params = newParamWithUrl(context, listener, ApiUrls.SEND_VCODE, 20045);
        params.param("phone", phoneInput.getText().toString()).param("type", String.valueOf(type));
        execute(params);
    }

    /**
     * The login screen's code request, the same as {@link #sendVerifyCode}.
     */
    public static void requestVerifyCode(Context context, HttpCallback listener, EditText phoneInput, int mode) {
        sendVerifyCode(context, listener, phoneInput, mode);
    }

    /**
     * 注册 (20043).
     */
    public static void register(Context context, HttpCallback listener, EditText phoneInput, EditText pwdInput,
                                EditText vcodeInput, EditText invitedPhone) {
        OkParam params = newParamWithUrl(context, listener, ApiUrls.REGISTER_USER, 20043);
        params.param("phone", phoneInput.getText().toString())
                .param("pwd", pwdInput.getText().toString())
                .param("vcode", vcodeInput.getText().toString())
                .param("invite_phone", invitedPhone.getText().toString());
        execute(params);
    }

    /**
     * 绑定手机号：注册并带上QQ/微信的open id、头像与昵称 (20043).
     */
    public static void registerWithProfile(Context context, HttpCallback listener, String phone, String pwd,
                                           String vcode, String invitedPhone, String openId, String image,
                                           String nickname) {
        OkParam params = newParamWithUrl(context, listener, ApiUrls.REGISTER_USER, 20043);
        params.param("phone", phone)
                .param("pwd", pwd)
                .param("vcode", vcode)
                .param("invite_phone", invitedPhone)
                .param("openid", openId == null ? "" : openId)
                .param("image", image == null ? "" : image)
                .param("nickname", nickname == null ? "" : nickname);
        execute(params);
    }

    /**
     * 忘记密码：以验证码重设密码 (20044).
     */
    public static void resetPassword(Context context, HttpCallback listener, EditText phoneInput, EditText pwdInput,
                             EditText vcodeInput) {
        OkParam params = newParamWithUrl(context, listener, ApiUrls.FORGET_PASSWORD, 20044);
        params.param("phone", phoneInput.getText().toString())
                .param("pwd", pwdInput.getText().toString())
                .param("vcode", vcodeInput.getText().toString());
        execute(params);
    }

    /**
     * 密码登录 (20013).
     */
    public static void loginWithPassword(Context context, HttpCallback listener, EditText phoneInput,
                                         EditText pwdInput) {
        OkParam params = newParamWithUrl(context, listener, ApiUrls.LOGIN_USER, 20013);
        params.param("phone", phoneInput.getText().toString())
                .param("pwd", pwdInput.getText().toString());
        execute(params);
    }

    /**
     * 验证码登录 (20046).
     */
    public static void loginWithSms(Context context, HttpCallback listener, EditText phoneInput,
                                    EditText vcodeInput) {
        OkParam params = newParamWithUrl(context, listener, ApiUrls.VCODE_LOGIN, 20046);
        params.param("phone", phoneInput.getText().toString())
                .param("vcode", vcodeInput.getText().toString());
        execute(params);
    }

    /**
     * QQ登录：以open id登录 (20089), type 1.
     */
    public static void loginWithQq(Context context, HttpCallback listener, String openId) {
        openLogin(context, listener, openId, 1);
    }

    /**
     * 微信登录：以open id登录 (20089), type 2.
     */
    public static void loginWithWechat(Context context, HttpCallback listener, String openId) {
        openLogin(context, listener, openId, 2);
    }

    private static void openLogin(Context context, HttpCallback listener, String openId, int type) {
        openLoginPending = true;
        OkParam params = newParamWithUrl(context, listener, ApiUrls.OPEN_LOGIN, 20089);
        params.param("openid", openId).param("type", String.valueOf(type));
        execute(params);
    }

    // ---------------------------------------------------------------- replies

    /**
     * Handles a login reply (20013, 20046, 20089). errorCode 0 keeps the user from data (with its
     * token atn) in App and in the database and returns false. Otherwise returns true; a refused
     * open login opens the bind-phone screen, whose registration sends the open profile.
     */
    public static boolean checkLoginResponse(Context context, JSONObject json) {
        boolean open = openLoginPending;
        openLoginPending = false;
        if (json.optInt("errorCode", -1) == 0) {
            JSONObject data = json.optJSONObject("data");
            if (data != null) {
                App app = (App) context.getApplicationContext();
                User user = app.getUserInfo();
                fillUser(user, data);
                user.setAtn(data.optString("atn"));
                syncLoginState(context);
                return false;
            }
        }
        if (open) {
            ActivityRegister.start(context, 20043, true);
        }
        return true;
    }

    /**
     * The WeChat login reply (20089), handled as {@link #checkLoginResponse}.
     */
    public static boolean handleLoginResponse(Context context, JSONObject json) {
        return checkLoginResponse(context, json);
    }

    /**
     * Copies the user info reply's data (20047) into App's user.
     */
    public static void saveUserInfo(Context context, JSONObject data) {
        fillUser(((App) context.getApplicationContext()).getUserInfo(), data);
    }

    private static void fillUser(User user, JSONObject data) {
        user.setPhone(data.optString("phone", user.getPhone()));
        user.setName(data.optString("nickname", user.getName()));
        user.setImage(data.optString("image", user.getImage()));
        user.setAddr(data.optString("address", user.getAddr()));
        user.setGold(data.optLong("gold", user.getGold()));
    }

    // ---------------------------------------------------------------- stored user

    /**
     * Writes App's user into the "User" database (one row).
     */
    public static void syncLoginState(Context context) {
        User user = ((App) context.getApplicationContext()).getUserInfo();
        UserDao dao = App.getDaoSession().getUserDao();
        if (user.getId() == null) {
            List<User> saved = dao.loadAll();
            if (!saved.isEmpty()) {
                user.setId(saved.get(0).getId());
            }
        }
        dao.insertOrReplace(user);
    }

    /**
     * Reads the stored user into App; null when none is stored.
     */
    public static User loadSavedUser(Context context) {
        List<User> saved = App.getDaoSession().getUserDao().loadAll();
        User user = saved.isEmpty() ? null : saved.get(0);
        ((App) context.getApplicationContext()).setUser(user);
        return user;
    }

    /**
     * Re-reads the stored user into App (after the settings screen logged out).
     */
    public static void refresh(Context context) {
        loadSavedUser(context);
    }

    /**
     * Drops the token (codes 101 and 104) in App and in the stored user; phone and password stay
     * for the login screen.
     */
    public static void clearSession(Context context) {
        ((App) context.getApplicationContext()).getUserInfo().setAtn("");
        List<User> saved = App.getDaoSession().getUserDao().loadAll();
        for (User user : saved) {
            user.setAtn("");
            App.getDaoSession().getUserDao().update(user);
        }
    }

    /**
     * 退出登录：clears the user in App and in the database.
     */
    public static void logout(Context context) {
        ((App) context.getApplicationContext()).setUser(null);
        App.getDaoSession().getUserDao().deleteAll();
    }

    // ---------------------------------------------------------------- navigation

    /**
     * Opens the login screen (request code 20013 from an activity).
     */
    public static void redirectToLogin(Context context) {
        Intent intent = new Intent(context, ActivityLogin.class);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 20013);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Asks to log in; confirming opens the login screen.
     */
    public static void showLoginDialog(final Context context) {
        new AlertDialog.Builder(context)
                .setMessage("请您先登录")
                .setNegativeButton("取消", null)
                .setPositiveButton("登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        redirectToLogin(context);
                    }
                })
                .show();
    }
}
