// Stand-in for the QQ SDK's Tencent, which is not served: there is no QQ app here, so a login and
// a share answer an error. Only a test's own call to setLoginAnswerForTest hands the next login a
// signed-in answer (a JSON with openid, access_token, expires_in).
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;

import org.json.JSONObject;

public class Tencent {

    private static JSONObject loginAnswer;

    private final QQToken token = new QQToken();
    private String openId;

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    /**
     * For tests only: the answer of the next login.
     */
    public static void setLoginAnswerForTest(JSONObject answer) {
        loginAnswer = answer;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        JSONObject answer = loginAnswer;
        loginAnswer = null;
        if (answer != null) {
            listener.onComplete(answer);
        } else {
            listener.onError(new UiError("QQ is not installed"));
        }
        return 0;
    }

    /**
     * Login answers are given by login itself; no result comes back through the activity.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(new UiError("QQ is not installed"));
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(new UiError("QQ is not installed"));
    }

    public QQToken getQQToken() {
        return token;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    /**
     * No QQ server is called, so the token is not kept.
     */
    public void setAccessToken(String accessToken, String expiresIn) {
    }
}
