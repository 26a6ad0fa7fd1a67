/*
 * Receives WeChat payment callbacks. The launch intent and any later intent delivered through
 * onNewIntent are passed to WechatManager with this activity as the IWXAPIEventHandler. onResp
 * reacts only to pay-type responses. On code 0 it reports success to ActivityPayAccount and opens
 * ActivitySF with the amount App holds. On -1 or -2 it reports failure, reopens ActivityOrder and
 * shows a retry toast.
 */
package com.elnodor.xrsd.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.elnodor.wechatlibrary.WechatManager;
import com.elnodor.xrsd.App;
import com.elnodor.xrsd.activity.ActivityOrder;
import com.elnodor.xrsd.activity.ActivityPayAccount;
import com.elnodor.xrsd.activity.ActivitySF;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import cyw.itwukai.com.clibrary.util.AppUtils;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String TAG = "WXPayEntryActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WechatManager.getInstance(getApplicationContext()).handleIntent(getIntent(), this);

        AppUtils.setupActivity(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // When an existing instance is brought back with a new intent, onCreate does not run
        // again, so the new intent is dispatched here instead.
        super.onNewIntent(intent);

        WechatManager.getInstance(getApplicationContext()).handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {}

    @Override
    public void onResp(BaseResp resp) {
        Log.e(TAG, "onResp: 进来,type:" + resp.getType() + ",errCode:" + resp.errCode);

        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                case 0: {
                    // The paying screen is told of success before the next screen starts, and
                    // App.getPayAmount() is passed along as the amount.
                    ActivityPayAccount.sendPayResult(this, true);

                    ActivitySF.start(this, 20023, true, App.getPayAmount());
                    break;
                }

                case -2:
                // Both failure codes share one path; any other code, and any response that is not
                // a pay command, is dropped without action.
                case -1: {
                    ActivityPayAccount.sendPayResult(this, false);

                    ActivityOrder.openOrder(this, 1, false);
                    AppUtils.showToast(this, "支付失败，请重新支付");
                    break;
                }

                default: {
                    break;
                }
            }
        }
    }
}
