// Stand-in for the Alipay SDK's PayTask, which is not served: no payment can be made here, so
// every payV2 answers unpaid (resultStatus 6001) unless a test's own call to setPaidForTest has
// set a paid answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static String paidAmount;

    public PayTask(Activity activity) {
    }

    /**
     * For tests only: non-null makes the following payments answer paid (9000) with this
     * total_amount; null makes them answer unpaid again.
     */
    public static void setPaidForTest(String totalAmount) {
        paidAmount = totalAmount;
    }

    public synchronized Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (paidAmount != null) {
            result.put("resultStatus", "9000");
            result.put("result", "{\"alipay_trade_app_pay_response\":{\"total_amount\":\"" + paidAmount + "\"}}");
        } else {
            result.put("resultStatus", "6001");
            result.put("result", "");
        }
        return result;
    }
}
