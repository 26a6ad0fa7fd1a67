/*
 * Shares a link to QQ or to Qzone through the Tencent SDK from a started service. share() stores
 * the caller's context in a static field and packs the share fields into the extras of the start
 * intent. onStartCommand unpacks them under the same keys, creates a Tencent instance for the
 * given app id and sends one share request. The stored context must be an Activity, because both
 * branches cast it. onDestroy clears it.
 */
package com.elnodor.qlibrary.service;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

public class QQShareService extends Service {

    private String tag = "QQShareService";

    private static Context context;

    @Override
    public void onDestroy() {
        super.onDestroy();
        context = null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A restarted service can receive a null intent. With no extras there is nothing to share,
        // so this start ends, and START_NOT_STICKY keeps the system from restarting the service
        // again.
        if(intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }

        Bundle data = intent.getExtras();

        // These keys must match the ones written in share(). The defaults turn an absent or null
        // value into an empty string; for example, a null image arrives as "" and is skipped
        // below. qqId has no default.
        String qqId = data.getString("qqId");
        String appName = data.getString("appName", "");
        String targetUrl = data.getString("webUrl", "");
        String title = data.getString("title", "");
        String summary = data.getString("description", "");
        String imgUrl = data.getString("image", "");
        boolean isCircle = data.getBoolean("isCircle");

        Tencent tencent = Tencent.createInstance(qqId, context);
        Bundle params = new Bundle();
        // When isCircle is true the share goes to Qzone, which takes its images as a list.
        if (isCircle) {
            params.putInt("req_type", 1);
            params.putString("title", title);
            params.putString("summary",  summary);
            if (targetUrl!=null) {
                params.putString("targetUrl",  targetUrl);
            }
            // The list is put into params even when no image was given, in which case it is empty.
            ArrayList<String> imageUrl = new ArrayList<String>();
            if (!imgUrl.isEmpty()) {
                imageUrl.add(imgUrl);
            }
            params.putStringArrayList("imageUrl", imageUrl);
            tencent.shareToQzone((Activity)context, params, new IUiListener() {
                @Override
                public void onComplete(Object o) {

                }

                @Override
                public void onError(UiError uiError) {

                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            // A QQ share takes a single image URL string, added only when non-empty, plus the app
            // name.
            params.putInt("req_type", 1);
            params.putString("title", title);
            params.putString("summary",  summary);
            if (targetUrl!=null) {
                params.putString("targetUrl",  targetUrl);
            }
            if (!imgUrl.isEmpty()) {
                params.putString("imageUrl", imgUrl);
            }
            params.putString("appName", appName);
            tencent.shareToQQ((Activity) context, params, new IUiListener() {
                @Override
                public void onComplete(Object o) {

                }

                @Override
                public void onError(UiError uiError) {

                }

                @Override
                public void onCancel() {

                }
            });

        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * 分享
     * @param context
     * @param targetUrl
     * @param title
     * @param summary
     * @param imageUrl
     * @param isToQQZ
     * @param qqId
     * @param appName
     */
    public static void share(Context context, String targetUrl, String title, String summary, String imageUrl,
                             boolean isToQQZ, String qqId, String appName) {
        // The context is stored statically because onStartCommand needs an Activity, and a Context
        // cannot travel inside an intent.
        QQShareService.context = context;

        Intent intent = new Intent(context, QQShareService.class);
        Bundle data = new Bundle();
        // onStartCommand reads these keys back; renaming one on only one side loses that field.
        data.putString("webUrl", targetUrl);
        data.putString("title", title);
        data.putString("description", summary);
        data.putString("image", imageUrl);
        data.putBoolean("isCircle", isToQQZ);
        data.putString("qqId", qqId);
        data.putString("appName", appName);
        intent.putExtras(data);

        context.startService(intent);
    }

}
