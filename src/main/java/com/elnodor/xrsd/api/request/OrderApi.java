package com.elnodor.xrsd.api.request;

import android.content.Context;

import com.elnodor.xrsd.App;
import com.elnodor.xrsd.module.ApiUrls;
import com.elnodor.xrsd.util.XrsdUtils;

import cyw.itwukai.com.clibrary.base.ApiRequest;
import cyw.itwukai.com.clibrary.bean.OkParam;
import cyw.itwukai.com.clibrary.listener.HttpCallback;

/**
 * 订单API接口
 */
public class OrderApi extends ApiRequest {
    /**
     * 提醒发货
     */
    public static void remindOrder(Context context, HttpCallback httpCallback, long orderId) {
        // The login guard must stay before the getUserInfo() call that supplies the access token.
        if (XrsdUtils.needLogin(context)) return;
        // newParamWithUrl sets url and flag 20121 together instead of the url().flag() chain.
        OkParam okParam = newParamWithUrl(context, httpCallback, ApiUrls.REMINDER_ORDER, 20121);
        okParam.param("accesstoken", ((App) context.getApplicationContext()).getUserInfo().getAtn())
                .param("order_id", String.valueOf(orderId));
        execute(okParam);
    }

    /**
     * 确认收货
     */
    public static void confirmReceipt(Context context, HttpCallback httpCallback, long orderId) {
        if (XrsdUtils.needLogin(context)) return;
        OkParam okParam = newParam(context, httpCallback);
        okParam.url(ApiUrls.CONFIRM_ORDER)
                .flag(20024)
                .param("accesstoken", ((App) context.getApplicationContext()).getUserInfo().getAtn())
                .param("order_id", String.valueOf(orderId));
        execute(okParam);
    }

    /**
     * 取消订单
     */
    public static boolean cancelOrder(Context context, HttpCallback httpCallback, long id) {
        // False means login was required and nothing was sent. True only means the request was
        // queued.
        if (XrsdUtils.needLogin(context)) return false;
        OkParam okParam = newParam(context, httpCallback);
        okParam.url(ApiUrls.CANCEL_ORDER)
                .flag(20111)
                .param("accesstoken", ((App) context.getApplicationContext()).getUserInfo().getAtn())
                .param("order_id", String.valueOf(id));
        execute(okParam);
        return true;
    }

    /**
     * 申请售后
     */
    public static boolean applyAfterSale(Context context, HttpCallback httpCallback, long l, int type,
                                        String description) {
        // The description is sent as given. Type and og_id are sent as decimal strings.
        if (XrsdUtils.needLogin(context)) return false;
        OkParam okParam = newParamWithUrl(context, httpCallback, ApiUrls.AFTER_SALE, 20123);
        okParam.param("accesstoken", ((App) context.getApplicationContext()).getUserInfo().getAtn())
                .param("og_id", String.valueOf(l))
                .param("type", String.valueOf(type))
                .param("description", description);
        execute(okParam);
        return true;
    }

    /**
     * 仅创建参数并设置请求标记，不发送请求
     */
    public static void setupOrderParam(Context context, HttpCallback httpCallback) {
        OkParam okParam = newParam(context, httpCallback);
        okParam.flag(20112);
    }
}
