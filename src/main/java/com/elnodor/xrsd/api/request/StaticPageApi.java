/*
 * Builds and sends the one request for hot search keywords. It carries no parameters beyond the
 * endpoint, so the caller supplies only the context and the callback.
 */
package com.elnodor.xrsd.api.request;

import android.content.Context;

import com.elnodor.xrsd.module.ApiUrls;

import cyw.itwukai.com.clibrary.base.ApiRequest;
import cyw.itwukai.com.clibrary.bean.OkParam;
import cyw.itwukai.com.clibrary.listener.HttpCallback;

/**
 * 静态页面数据
 */
public class StaticPageApi extends ApiRequest {
    /**
     * 加载热词搜索数据
     */
    public static void loadHotKeywords(Context context, HttpCallback httpCallback) {
        OkParam okParam = newParam(context, httpCallback);
        okParam.url(ApiUrls.HOT_KEYWORD)
                .flag(20053);
        // Runs through executeGet. Flag 20053 marks the response for the callback.
        executeGet(okParam);
    }
}
