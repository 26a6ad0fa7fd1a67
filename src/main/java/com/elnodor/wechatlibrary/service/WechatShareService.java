/*
 * Shares a web page to WeChat in the background. startShare packs the link, title, description,
 * thumbnail URL and target flag into intent extras and starts the service. onHandleIntent then
 * runs on the IntentService worker thread and reads the same keys back. It downloads a small
 * thumbnail through ImageUtils, picks the chat or timeline scene and passes the request to
 * WechatManager. The static appContext is set by startShare and cleared in onDestroy.
 */
package com.elnodor.wechatlibrary.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.elnodor.wechatlibrary.util.ImageUtils;
import com.elnodor.wechatlibrary.WechatManager;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

/**
 * 微信分享服务
 *
 */
public class WechatShareService extends IntentService{
    /**
     * The no-argument constructor lets the system create the service; the worker thread gets an
     * empty name.
     */
    public WechatShareService() {
        super("");
    }

    public WechatShareService(String name){
        super(name);
    }

    private static Context appContext;

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // Keys must match those written in startShare; title, description and image fall back to
        // an empty string when absent.
        Bundle bundle = intent.getExtras();
        String webUrl = bundle.getString("webUrl");
        String title = bundle.getString("title", "");
        String description = bundle.getString("description", "");
        String imageUrl = bundle.getString("image", "");
        boolean isCircle = bundle.getBoolean("isCircle");

        WXWebpageObject webPage = new WXWebpageObject();
        // An empty URL leaves webpageUrl unset on the page object.
        if(!webUrl.isEmpty())
            webPage.webpageUrl = webUrl;

        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = title;//标题
        msg.description = description;//描述
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 5;
        // The download runs on the worker thread, off the main thread; a null result from any load
        // or decode failure sends the message with no thumbnail.
        Bitmap bitmap = ImageUtils.loadBitmap(imageUrl, 50, 50);
        // toPngBytes recycles the bitmap, so this is its last use.
        if(bitmap != null) msg.thumbData = ImageUtils.toPngBytes(bitmap);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        if (isCircle) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
            req.transaction = "circle";
        } else {
            req.transaction = "friend";
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        WechatManager.getInstance(getApplicationContext()).sendRequest(req);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        appContext = null;
    }

    /**
     * 开始微信分享信息
     * @param context 应用上下文
     * @param webUrl web页面Url
     * @param title 标题
     * @param description 描述
     * @param imageUrl 图片url
     * @param isCircle 分享到朋友圈或好友
     */
    public static void startShare(Context context, String webUrl, String title, String description, String imageUrl, boolean isCircle){
        appContext = context;
        Intent intent = new Intent(context, WechatShareService.class);
        Bundle bundle = new Bundle();
        bundle.putString("webUrl", webUrl);
        bundle.putString("title", title);
        bundle.putString("description", description);
        bundle.putString("image", imageUrl);
        bundle.putBoolean("isCircle", isCircle);
        intent.putExtras(bundle);
        context.startService(intent);
    }
}
