package com.elnodor.paylibrary.callback;

/**
 * 支付结果回调（主线程）
 */
public interface PayCallback {

    /**
     * @param result      the Alipay result string
     * @param actualPrice the amount paid (total_amount of the result)
     */
    void onPaySuccess(String result, double actualPrice);

    void onPayFailed();
}
