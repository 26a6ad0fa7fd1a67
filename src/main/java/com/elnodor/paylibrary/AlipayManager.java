/*
 * Runs an Alipay app payment for a signed order string on a new thread, since PayTask.payV2
 * blocks, and posts the outcome to the main thread. resultStatus 9000 calls onPaySuccess with the
 * amount read from the result; anything else calls onPayFailed. getInstance must be called before
 * pay to set the activity and the callback.
 */
package com.elnodor.paylibrary;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.elnodor.paylibrary.callback.PayCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * 支付宝支付：pays the server's signed order string with the Alipay SDK's PayTask (off the main
 * thread, as the SDK requires) and reports on the main thread; resultStatus 9000 is paid.
 */
public class AlipayManager {

    private static AlipayManager instance;

    private Context context;
    private PayCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private AlipayManager() {
    }

    public static AlipayManager getInstance(Context context, PayCallback callback) {
        if (instance == null) {
            instance = new AlipayManager();
        }
        // Every call replaces the shared context and callback, so the latest caller wins.
        instance.context = context;
        instance.callback = callback;
        return instance;
    }

    public void pay(final String orderInfo) {
        // The stored context must be an Activity; any other type fails this cast.
        final Activity activity = (Activity) context;
        // Captured now, so a getInstance call during payment cannot redirect this result.
        final PayCallback payCallback = callback;
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                final String status = result.get("resultStatus");
                final String payResult = result.get("result");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if ("9000".equals(status)) {
                            payCallback.onPaySuccess(payResult, paidAmount(payResult));
                        } else {
                            payCallback.onPayFailed();
                        }
                    }
                });
            }
        }).start();
    }

    private static double paidAmount(String payResult) {
        try {
            return new JSONObject(payResult).getJSONObject("alipay_trade_app_pay_response")
                    .getDouble("total_amount");
        } catch (JSONException e) {
            e.printStackTrace();
            // A result without this JSON shape gives an amount of 0 while success is still
            // reported.
            return 0;
        }
    }
}
