/*
 * Static helpers that start catalogue requests. Each one builds an OkParam from the context and
 * callback with newParam, sets one ApiUrls endpoint and a numeric flag, adds any string
 * parameters, and passes it to the inherited execute or executeGet. Each load here uses its own
 * flag, which is the only per-request value these methods give the callback for telling responses
 * apart. Numeric arguments become text through String.valueOf. The location-aware loads read their
 * coordinates from App at the moment of the call.
 */
package com.elnodor.xrsd.api.request;

import android.content.Context;

import com.elnodor.xrsd.App;
import com.elnodor.xrsd.module.ApiUrls;

import cyw.itwukai.com.clibrary.base.ApiRequest;
import cyw.itwukai.com.clibrary.bean.OkParam;
import cyw.itwukai.com.clibrary.listener.HttpCallback;

/**
 * 类目接口
 */
public class CategoryApi extends ApiRequest {
    /**
     * 加载全部商家类别
     */
    public static void loadCategories(Context context, HttpCallback httpCallback) {
        // 创建请求参数
        OkParam okParam = newParam(context, httpCallback);
        // Flag 20050 is how the callback recognises this response. The request goes through
        // executeGet, unlike the category loads below that use execute.
        okParam.url(ApiUrls.MERCHANT_TYPE)
                .flag(20050);
        // 执行请求
        executeGet(okParam);
    }

    /**
     * 加载子类别
     */
    public static void loadSubCategories(Context context, HttpCallback httpCallback, long parentId) {
        // 创建请求参数
        OkParam okParam = newParam(context, httpCallback);
        // 按照上级类别ID获取子类别
        okParam.url(ApiUrls.GOODS_CATE)
                .flag(20051)
                .param("parent_id", String.valueOf(parentId));
        // 执行请求
        execute(okParam);
    }

    /**
     * 获取类别下所有的商家
     */
    public static void loadMerchantsByType(Context context, HttpCallback httpCallback, long mType, int page) {
        OkParam okParam = newParam(context, httpCallback);
        // The coordinates come from App.getLatitude and App.getLongitude when this line runs, so
        // pages requested before and after a location update can carry different lat and lng. A
        // call with mType 7 and page 2 sends m_type_id "7" and page "2".
        okParam.url(ApiUrls.MERCHANT_LIST)
                .flag(20058)
                .param("m_type_id", String.valueOf(mType))
                .param("page", String.valueOf(page))
                .param("lat", String.valueOf(App.getLatitude()))
                .param("lng", String.valueOf(App.getLongitude()));
        execute(okParam);
    }

    /**
     * 获取某一类别下的商品数据
     */
    public static void loadGoodsByCategory(Context context, HttpCallback httpCallback, long categoryId, int page) {
        // 创建请求参数
        OkParam okParam = newParam(context, httpCallback);
        // 根据类别ID返回商品数据
        okParam.url(ApiUrls.GET_GOODS_BY_GCATE)
                .flag(20080)
                .param("g_cate_id", String.valueOf(categoryId))
                .param("page", String.valueOf(page))
                .param("lat", String.valueOf(App.getLatitude()))
                .param("lng", String.valueOf(App.getLongitude()));
        // 执行请求
        execute(okParam);
    }
}
