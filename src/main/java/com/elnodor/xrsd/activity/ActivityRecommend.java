/*
 * Invite page that shares a fixed title and text plus a link through WeChat or QQ from a share
 * dialog. The recommend button opens the dialog through XrsdUtils with this activity as its click
 * listener, so the dialog's share and close buttons land in onClick. onDestroy resets the dialog.
 * A 20037 reply in onSuccess can replace the link, and an empty url falls back to the default.
 */
package com.elnodor.xrsd.activity;

import android.os.Bundle;
import android.view.View;

import com.elnodor.qlibrary.QQManager;
import com.elnodor.wechatlibrary.WechatManager;
import com.elnodor.xrsd.R;
import com.elnodor.xrsd.util.XrsdUtils;

import cyw.itwukai.com.clibrary.activity.BaseActivity;
import cyw.itwukai.com.clibrary.bean.ResponseBean;
import cyw.itwukai.com.clibrary.listener.HttpCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityRecommend extends BaseActivity
        implements View.OnClickListener, HttpCallback {

    /**
     * 分享相关参数
     */
    private String shareUrl = "http://share.example/xr_share/";
    private String shareTitle = "示例商城";
    private String shareContent = "下载示例商城，填写邀请人获得金币";

    @Override
    public int getLayoutId() {
        return R.layout.activity_recommend;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        setTitleRes(R.string.recommend_friend);
        enableBackButton();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 重置分享对话框
        XrsdUtils.resetShareDialog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 分享到微信
            case R.id.share_wechat:
                // WeChat gets the URL fourth, with an empty third argument and false last, while
                // QQ gets the URL third.
                WechatManager.getInstance(context).share(
                        shareTitle,
                        shareContent,
                        "",
                        shareUrl,
                        false
                );
                break;
            // 分享到QQ
            case R.id.share_qq:
                QQManager.getInstance(context).share(
                        shareTitle,
                        shareContent,
                        shareUrl,
                        "",
                        context.getString(R.string.app_name)
                );
                break;
            case R.id.share_close:
                // Closing only dismisses the dialog, and the reset happens in onDestroy.
                XrsdUtils.dismissShareDialog();
                break;
            case R.id.recommend_btn:
                XrsdUtils.showShareDialog(context, this);
                break;
        }
    }

    @Override
    public void onLayoutReady() {
        // Height follows screen width, e.g. 1080 / 1.95779 ≈ 551.6, cast down to 551 pixels.
        query.id(R.id.recommend_bg)
                .height((int) (screenSize.x / 1.95779), false);
    }

    @Override
    public void onNetworkRetry() {
    }

    @Override
    public void onSuccess(ResponseBean responseBean, int i) {
        try {
            JSONObject jsonObject = new JSONObject(responseBean.getBody());
            int errorCode = jsonObject.getInt("errorCode");

            switch (i) {
                case 20037:
                    // Only a zero code changes the link. Errors and parse failures keep the
                    // previous value.
                    if (errorCode == 0) {
                        // 获取分享链接
                        shareUrl = jsonObject
                                .getJSONObject("data")
                                .getString("url");
                        // 默认分享地址
                        if (shareUrl.isEmpty()) {
                            // An empty url from the server restores the same default link the
                            // field starts with.
                            shareUrl = "http://share.example/xr_share/";
                        }
                    }
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestFailure(int i) {
    }

    @Override
    public void onNoNetwork(int i) {
    }

    @Override
    public void onTimeout(int i) {
    }
}
