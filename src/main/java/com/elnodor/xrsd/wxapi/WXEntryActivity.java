/*
 * Receives the WeChat SDK callback intent, hands it to WechatManager with this activity as the
 * event handler, and finishes at once, so it shows no screen of its own. A successful response
 * whose transaction is "login" is treated as an authorization result, and its code is passed to
 * WechatService.start. User cancel and communication errors are only logged.
 */
package com.elnodor.xrsd.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.elnodor.wechatlibrary.WechatManager;
import com.elnodor.xrsd.service.WechatService;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import cyw.itwukai.com.clibrary.bean.ResponseBean;
import cyw.itwukai.com.clibrary.listener.HttpCallback;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler, HttpCallback {

    private String TAG = "WXEntryActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WechatManager.getInstance(getApplicationContext()).handleIntent(getIntent(), this);

        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Log.e(TAG, "onReq: 正确");
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.e(TAG, "onResp: 正确");
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK: {
                // Only a response tagged "login" is cast to SendAuth.Resp; successful responses
                // with any other tag take no action.
                if (baseResp.transaction.equals("login")) {
                    String code = ((SendAuth.Resp) baseResp).code;

                    WechatService.start(this, code);
                }

                break;
            }

            case BaseResp.ErrCode.ERR_USER_CANCEL: {
                Log.e(TAG, "onResp: 取消");
                break;
            }

            case BaseResp.ErrCode.ERR_COMM: {
                Log.e(TAG, "onResp: 错误");
                break;
            }

            // Any other error code ends here with no logging.
            default: {
                break;
            }
        }
    }

    @Override
    public void onSuccess(ResponseBean responseBean, int mode) {
    }

    @Override
    public void onRequestFailure(int response) {

    }

    @Override
    public void onNoNetwork(int response) {

    }

    @Override
    public void onTimeout(int response) {

    }
}
