/*
 * Request starters for order follow-up, feedback, help content, system messages and app data, plus
 * the step that launches an Alipay payment. Most methods build an OkParam with newParam or
 * newParamWithUrl and pass it to execute or executeGet. The methods that send an access token
 * first check XrsdUtils.needLogin. payOrder works differently: it sends no server request itself
 * but gives the order string to AlipayManager. Through its PayCallback it then reports the result
 * to ActivityPayAccount and opens the next screen.
 */
package com.elnodor.xrsd.api.request;

import android.content.Context;
import android.net.Uri;

import com.elnodor.paylibrary.AlipayManager;
import com.elnodor.paylibrary.callback.PayCallback;
import com.elnodor.xrsd.App;
import com.elnodor.xrsd.activity.ActivityOrder;
import com.elnodor.xrsd.activity.ActivityPayAccount;
import com.elnodor.xrsd.activity.ActivitySF;
import com.elnodor.xrsd.module.ApiUrls;
import com.elnodor.xrsd.util.XrsdUtils;

import cyw.itwukai.com.clibrary.base.ApiRequest;
import cyw.itwukai.com.clibrary.bean.OkParam;
import cyw.itwukai.com.clibrary.listener.HttpCallback;
import cyw.itwukai.com.clibrary.util.AppUtils;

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
        // cancelOrder, like applyAfterSale, returns false when the login gate stops it and true
        // once execute has been called.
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
    public static boolean applyAfterSale(Context context, HttpCallback httpCallback, long orderGoodsId, int type,
                                        String description) {
        if (XrsdUtils.needLogin(context)) return false;
        OkParam okParam = newParamWithUrl(context, httpCallback, ApiUrls.AFTER_SALE, 20123);
        // The description and type are forwarded as given, type as text.
        okParam.param("accesstoken", ((App) context.getApplicationContext()).getUserInfo().getAtn())
                .param("og_id", String.valueOf(orderGoodsId))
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

    public static void loadImagePrefix(Context context, HttpCallback listener) {
        OkParam param = newParam(context, listener);
        // Goes through executeGet with no parameters, as loadFaq and loadServicePhone do.
        param.url(ApiUrls.IMAGE_PREFIX).
                flag(20052);
        executeGet(param);
    }

    public static void submitFeedback(Context context, HttpCallback listener, String content) {
        // A negated gate: the request is built only when needLogin reports false, which has the
        // same effect as the early-return form used elsewhere.
        if (!XrsdUtils.needLogin(context)) {
            OkParam param = newParam(context, listener);
            param.url(ApiUrls.SUBMIT_OPINION)
                    .flag(20054)
                    .param("accesstoken", ((App) context.getApplicationContext()).getUserInfo().getAtn())
                    .param("content", content);
            execute(param);
        }
    }

    public static void loadFaq(Context context, HttpCallback listener) {
        OkParam param = newParam(context, listener);
        param.url(ApiUrls.GET_PROBLEM).
                flag(20081);
        executeGet(param);
    }

    public static void loadSystemMessages(Context context, HttpCallback listener, int page) {
        OkParam param = newParam(context, listener);
        // Paged like the other list loads, so it goes through execute rather than executeGet.
        param.url(ApiUrls.SYS_MSG).
                flag(20041).
                param("page", String.valueOf(page));
        execute(param);
    }

    public static void loadServicePhone(Context context, HttpCallback listener) {
        // newParamWithUrl fills in the endpoint and flag, and the result goes straight to
        // executeGet without any parameters.
        executeGet(newParamWithUrl(context, listener, ApiUrls.GET_CUSTOMER, 20115));
    }

    /**
     * 根据地址获取地址的经度纬度数据
     */
    public static void geocodeAddress(Context context, HttpCallback listener, String address) {
        OkParam param = newParam(context, listener);
        // Uri.encode percent-encodes the address and it is appended to GEOCODE_URL, so it becomes
        // part of the URL rather than a param. For example, "Main St 5" is appended as
        // "Main%20St%205".
        param.url(ApiUrls.GEOCODE_URL + Uri.encode(address)).
                flag(20125);
        executeGet(param);
    }

    /**
     * 以服务器返回来的订单数据发起支付
     */
    public static void payOrder(final Context context, String orderInfo) {
        // The callback captures context and uses it for every follow-up step after Alipay reports
        // back.
        AlipayManager.getInstance(context, new PayCallback() {
            @Override
            public void onPaySuccess(String s, final double actualPrice) {
                // sendPayResult runs before the next screen opens. The actualPrice reported by the
                // pay library is passed on to ActivitySF together with 20023 and true.
                ActivityPayAccount.sendPayResult(context, true);
                ActivitySF.start(context, 20023, true, actualPrice);
            }

            @Override
            public void onPayFailed() {
                // On failure the result is reported as false, the order screen is opened with 1
                // and false, and a toast asks the user to pay again.
                ActivityPayAccount.sendPayResult(context, false);
                ActivityOrder.openOrder(context, 1, false);
                AppUtils.showToast(context, "支付失败，请重新支付");
            }
        }).
                pay(orderInfo);
    }

    public static void checkVersion(Context context, HttpCallback listener) {
        // Sends type "2" under flag 20037 through execute.
        OkParam param = newParamWithUrl(context, listener, ApiUrls.CHECK_VERSION, 20037);
        param.param("type", String.valueOf(2));
        execute(param);
    }
}
