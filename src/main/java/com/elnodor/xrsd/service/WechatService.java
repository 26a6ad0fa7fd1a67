/*
 * Completes a WeChat login from an authorization code as a chain of requests, each dispatched by
 * its flag in onSuccess. The code is exchanged for an access token and openid (20113). These are
 * stored in App and used to log in to the app's account (20089). Depending on handleLoginResponse,
 * the chain then either fetches and stores the WeChat profile (20114) or opens MainActivity. Each
 * start runs on its own looper thread, which loopers keeps so onDestroy can quit it. A failed
 * request or a JSON error stops the service.
 */
package com.elnodor.xrsd.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.support.annotation.Nullable;

import com.elnodor.wechatlibrary.WechatManager;
import com.elnodor.xrsd.App;
import com.elnodor.xrsd.activity.MainActivity;
import com.elnodor.xrsd.api.account.AccountHelper;

import cyw.itwukai.com.clibrary.bean.OkParam;
import cyw.itwukai.com.clibrary.bean.ResponseBean;
import cyw.itwukai.com.clibrary.listener.HttpCallback;
import cyw.itwukai.com.clibrary.network.HttpTask;
import cyw.itwukai.com.clibrary.util.AppUtils;
import cyw.itwukai.com.clibrary.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class WechatService extends Service implements HttpCallback {
    /**
     * Set by the 20113 response and read when building the user info URL after 20089, so the steps
     * must run in that order within one instance.
     */
    private String accessToken;
    private String openId;
    /**
     * A CopyOnWriteArrayList because worker threads add to it while onDestroy iterates on the main
     * thread.
     */
    private final List<Looper> loopers = new CopyOnWriteArrayList<>();
    private final static String TAG = "WechatService";

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // Each start command gets its own thread and looper, so overlapping starts each run a
        // separate chain.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Looper.prepare();
                loopers.add(Looper.myLooper());
                Bundle bundle = intent.getExtras();
                String code = bundle.getString("code");
                OkParam okParam = new OkParam();
                okParam.cxt(getApplicationContext())
                        .listener(WechatService.this)
                        .url(WechatManager.getInstance(getApplicationContext()).buildAccessTokenUrl(code))
                        .flag(20113);
                HttpTask.create(okParam).get();
                Looper.loop();
            }
        }).start();
        // START_NOT_STICKY means the system does not recreate the service with a null intent,
        // which run would otherwise read extras from.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Quitting each looper lets its Looper.loop return, so the thread ends.
        for (Looper looper : loopers) {
            looper.quit();
        }
        loopers.clear();
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onSuccess(ResponseBean responseBean, int flag) {
        try {
            JSONObject json = new JSONObject(responseBean.getBody());
            LogUtils.logError(TAG, "flag:" + flag);
            switch (flag) {
                case 20113:
                    openId = json.getString("openid");
                    accessToken = json.getString("access_token");
                    // openid is kept through App.setOpenId and the token through
                    // App.setWechatAccessToken.
                    App.setOpenId(openId);
                    App.setWechatAccessToken(accessToken);
                    AccountHelper.loginWithWechat(getApplicationContext(), this, openId);
                    break;
                case 20089:
                    // A response without errorCode throws here and stops the service before the
                    // login response is handled.
                    int code = json.getInt("errorCode");
                    // If the login response is refused (checkLoginResponse returns true), the
                    // WeChat profile is fetched. Otherwise MainActivity opens and the chain ends.
                    if (AccountHelper.handleLoginResponse(this, json)) {
                        OkParam okParam = new OkParam();
                        okParam.cxt(getApplicationContext())
                                .listener(this)
                                .flag(20114)
                                .url(WechatManager.getInstance(getApplicationContext())
                                        .buildUserInfoUrl(accessToken, openId));
                        HttpTask.create(okParam).get();
                    } else {
                        AppUtils.startActivity(getApplicationContext(), MainActivity.class, null, false);
                        stopSelf();
                    }
                    break;
                case 20114:
                    // nickname is stored through App.setNickname and headimgurl through
                    // App.setAvatarUrl. The log reads them back in the same pairing.
                    App.setNickname(json.getString("nickname"));
                    App.setAvatarUrl(json.getString("headimgurl"));
                    LogUtils.logThrowable(TAG,"name:"+App.getNickname()+",img:"+App.getAvatarUrl(),null);
                    // The profile is stored and the chain ends here.
                    stopSelf();
                    break;
            }
        } catch (
                JSONException e)

        {
            // A malformed or incomplete response at any step ends the chain. onDestroy then quits
            // the looper threads.
            e.printStackTrace();
            stopSelf();
        }

    }

    @Override
    public void onRequestFailure(int i) {
        // A failed, unreachable or timed-out request at any step stops the service in the same
        // way.
        stopSelf();
    }

    @Override
    public void onNoNetwork(int i) {
        stopSelf();
    }

    @Override
    public void onTimeout(int i) {
        stopSelf();
    }

    /**
     * code is the authorization code that buildAccessTokenUrl turns into the first request's URL.
     */
    public static void start(Context cxt, String code) {
        Intent intent = new Intent(cxt, WechatService.class);
        Bundle bundle = new Bundle();
        bundle.putString("code", code);
        intent.putExtras(bundle);
        cxt.startService(intent);
    }
}
