/*
 * Fetches the logged-in QQ user's nickname and avatar on a background thread and reports them
 * through a UserInfoCallback. start() puts the context, the Tencent instance and the callback in
 * static fields and then starts the service, so onStartCommand finds them already set. onDestroy
 * clears them. Each start creates a thread with its own Looper and asks the SDK for user info. The
 * thread ends when any of the three listener methods stops the service and quits that looper.
 */
package com.elnodor.qlibrary.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.util.Log;

import com.elnodor.qlibrary.listener.UserInfoCallback;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取用户信息服务
 */
public class QQInfoService extends Service {

    private final static String LOG_TAG = "QQInfoService";

    private static Tencent tencent;

    private static Context context;

    private static UserInfoCallback callback;

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {

        // Looper.prepare gives this new thread a message queue. Looper.loop below keeps it running
        // until a listener calls quit, so the thread lives until the SDK reply arrives.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Looper.prepare();
                final Looper looper = Looper.myLooper();

                // The request uses the token held by the Tencent instance, which LoginListener
                // fills in at login.
                UserInfo info = new UserInfo(context, tencent.getQQToken());
                info.getUserInfo(new IUiListener() {
                    @Override
                    public void onComplete(Object o) {
                        JSONObject object = (JSONObject) o;
                        // A reply counts as user info only if it has figureurl. If nickname or
                        // figureurl_qq_2 is then absent, the JSONException message goes to
                        // onError.
                        if (object.has("figureurl")) {
                            try {
                                if (callback!=null) {
                                    callback.onUserInfo(object.getString("nickname"), object.getString("figureurl_qq_2"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                if (callback!=null) {
                                    callback.onError(e.getMessage());
                                }
                            }
                        } else if (callback!=null) {
                            callback.onError("figureurl missing");
                        }
                        // stopSelf(startId) stops the service only if no later start has arrived,
                        // so overlapping fetches keep it alive until the newest one ends.
                        stopSelf(startId);
                        looper.quit();
                    }

                    @Override
                    public void onError(UiError uiError) {
                        Log.e(LOG_TAG, "onError: onError");
                        if (callback!=null) {
                            callback.onError(uiError.errorDetail);
                        }
                        stopSelf(startId);
                        looper.quit();
                    }

                    @Override
                    public void onCancel() {
                        // A cancel calls neither callback method; it only logs and shuts down.
                        Log.e(LOG_TAG, "onCancel: onCancel");
                        stopSelf(startId);
                        looper.quit();
                    }
                });

                Looper.loop();
            }
        }).start();

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        context = null;
        tencent = null;
        callback = null;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * 开始服务
     * @param context
     * @param tencent
     * @param callback
     */
    public static void start(Context context, Tencent tencent, UserInfoCallback callback) {
        // These are set before startService because the worker thread in onStartCommand reads
        // them.
        QQInfoService.context = context;
        QQInfoService.tencent = tencent;
        QQInfoService.callback = callback;

        context.startService(new Intent(context, QQInfoService.class));
    }
}
