package com.elnodor.qlibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.elnodor.qlibrary.listener.LoginCallback;
import com.elnodor.qlibrary.listener.LoginListener;
import com.elnodor.qlibrary.listener.UserInfoCallback;
import com.elnodor.qlibrary.service.QQInfoService;
import com.elnodor.qlibrary.service.QQShareService;
import com.tencent.tauth.Tencent;

public class QQManager {

    private static QQManager instance;

    private Context context;

    private Tencent tencent;

    private String appId = "YOUR_QQ_APP_ID";

    private String appSecret = "YOUR_QQ_APP_SECRET";

    private LoginListener loginListener;

    private QQManager (Context context) {
        this.context = context;
        // Create a Tencent instance
        tencent = Tencent.createInstance(appId, context.getApplicationContext());
        // Instantiate the Login Listener for login result
        loginListener = new LoginListener(context, tencent);
    }

    public Tencent getTencent() {
        return tencent;
    }

    /**
     * Get the instance of QQManager
     * @param context
     * @return
     */
    public static QQManager getInstance(Context context) {
        if (instance==null) {
            instance = new QQManager(context);
        }
        // Shares start from the latest caller's screen, not from the first one, which may be gone.
        instance.context = context;
        return instance;
    }

    /**
     * Handle the returned result
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Results for these request codes go to the login listener
            case 10102:
            case 11101:
                Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
                break;
            default:
                break;
        }
    }

    /**
     * login
     * @param activity
     * @param callback
     */
    public void login(Activity activity, LoginCallback callback) {
        login(activity, "get_simple_userinfo", callback);
    }

    /**
     * login
     * @param activity
     * @param scope
     * @param callback
     */
    public void login(Activity activity, String scope, LoginCallback callback) {
        loginListener.setCallback(callback);
        tencent.login(activity, scope, loginListener);
    }

    /**
     * Fetch the user info
     * @param context
     * @param callback
     */
    public void fetchUserInfo(Context context, UserInfoCallback callback) {
        QQInfoService.start(context, tencent, callback);
    }

    /**
     * Share with others
     */
    public void share(String title, String summary, String targetUrl, String imageUrl, String appName) {
        QQShareService.share(context, targetUrl, title, summary, imageUrl, false, appId, appName);
    }



}
