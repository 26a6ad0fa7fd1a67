/*
 * Takes the QQ login result from the Tencent SDK, copies the openid and access token onto the
 * shared Tencent instance, and then hands that instance to the LoginCallback set most recently.
 * Each setCallback replaces the previous callback, so only the latest caller hears of a login.
 * Failures are logged, and an SDK error also shows a short toast on the stored context.
 */
package com.elnodor.qlibrary.listener;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginListener implements IUiListener {

    private static final String TAG = "ContentValues";

    private Tencent tencent;

    private Context context;

    private LoginCallback callback;

    public LoginListener(Context context, Tencent tencent) {
        this.context = context;
        this.tencent = tencent;
    }

    public LoginCallback getCallback() {
        return callback;
    }

    public void setCallback(LoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onComplete(Object o) {
        try {
            // A null result is logged and returns without calling the callback.
            if (o==null) {
                Log.e(TAG, "登录失败");
                return;
            }
            JSONObject jsonObject = (JSONObject) o;
            Log.e(TAG, "onComplete: " + o.toString());
            // If openid, access_token or expires_in is missing, the code throws and the callback
            // is skipped.
            tencent.setOpenId(jsonObject.getString("openid"));
            tencent.setAccessToken(jsonObject.getString("access_token"), jsonObject.getString("expires_in"));
            if (getCallback()!=null) {
                getCallback().onLogin(tencent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(UiError uiError) {
        Log.e(TAG, "onError: " + uiError.errorDetail);
        Toast.makeText(context, "登录失败",  Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel() {

    }

}
