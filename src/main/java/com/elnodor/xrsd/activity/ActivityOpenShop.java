/*
 * Screen with one button that submits a real-name request through RealNameModel and reacts to the
 * server's JSON reply. onInit builds the model with the page binding and this activity as its HTTP
 * callback, so replies come back to onSuccess. Session codes are handled first by XrsdUtils, and
 * only a zero errorCode for request 20022 goes on to ActivitySF. Failure, no-network and timeout
 * callbacks do nothing.
 */
package com.elnodor.xrsd.activity;

import android.os.Bundle;
import android.view.View;

import com.elnodor.xrsd.R;
import com.elnodor.xrsd.viewmodel.RealNameModel;
import com.elnodor.xrsd.util.XrsdUtils;

import cyw.itwukai.com.clibrary.activity.BaseActivity;
import cyw.itwukai.com.clibrary.bean.ResponseBean;
import cyw.itwukai.com.clibrary.listener.HttpCallback;
import cyw.itwukai.com.clibrary.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityOpenShop extends BaseActivity implements HttpCallback {

    /** 业务处理 */
    public RealNameModel openShopPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_open_shop;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        enableBackButton();
        setTitleText("我要开店");
        openShopPresenter = new RealNameModel(binding, this);
    }

    @Override
    public void onLayoutReady() {
        // Height follows screen width at a 1.60 ratio, e.g. a 1080-pixel-wide screen gives
        // (int)(1080 / 1.60) = 675 pixels.
        query.id(R.id.open_shop_bg)
                .height((int) (screenSize.x / 1.60), false);
    }

    @Override
    public void onNetworkRetry() {
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.open_shop_btn:
                openShopPresenter.submitRealName();
                break;
        }
    }

    @Override
    public void onSuccess(ResponseBean response, int requestCode) {
        try {
            JSONObject jsonObject = new JSONObject(response.getBody());
            int errorCode = jsonObject.getInt("errorCode");
            // The server message is shown before any branch, so it appears for session errors and
            // nonzero codes too.
            AppUtils.showToast(context, jsonObject.getString("message"));

            // A true result means the session code was handled there, and no request-specific step
            // runs.
            if (!XrsdUtils.handleSessionCode(context, errorCode)) {
                switch (requestCode) {
                    case 20022:
                        if (errorCode == 0) {
                            ActivitySF.start(context, 20022, true);
                        }
                        break;
                }
            }
        } catch (JSONException e) {
            // A body that is not valid JSON, or lacks errorCode or message, ends here with only a
            // stack trace and no toast.
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestFailure(int code) {
    }

    @Override
    public void onNoNetwork(int code) {
    }

    @Override
    public void onTimeout(int code) {
    }
}
