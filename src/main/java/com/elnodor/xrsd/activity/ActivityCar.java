/*
 * Shows the shopping cart, with CartViewModel in mode 20004 loading and parsing while this
 * activity routes replies and failures. Every resume calls loadOften(true). Successful replies are
 * passed to the view model by apiType, and a 20074 reply starts a fresh cart load. Failures reset
 * the refresh layout and the cart adapter through App messages, and handleError then reacts by
 * apiType.
 */
package com.elnodor.xrsd.activity;

import android.content.Context;
import android.os.Bundle;

import com.elnodor.xrsd.App;
import com.elnodor.xrsd.R;
import com.elnodor.xrsd.presenter.CartViewModel;
import com.elnodor.xrsd.util.XrsdUtils;

import cyw.itwukai.com.clibrary.activity.BaseActivity;
import cyw.itwukai.com.clibrary.bean.ResponseBean;
import cyw.itwukai.com.clibrary.listener.HttpCallback;
import cyw.itwukai.com.clibrary.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购物车界面
 */

public class ActivityCar extends BaseActivity implements HttpCallback {
    private CartViewModel presenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_car;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        setTitleRes(R.string.car);
        enableBackButton();
        presenter = new CartViewModel(binding, this);
        presenter.setMode(20004);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.loadOften(true);
    }

    @Override
    public void onLayoutReady() {

    }

    @Override
    public void onSuccess(ResponseBean responseBean, int apiType) {
        try {
            JSONObject response = new JSONObject(responseBean.getBody());
            int code = response.getInt("errorCode");
            // Session codes go to onLoadError, positive codes show the empty block, and zero or
            // negative codes are dispatched by apiType.
            if (XrsdUtils.handleSessionCode(context, code)){
                presenter.onLoadError(apiType);
            } else if (code > 0){
                presenter.showEmpty();
            } else {
                switch (apiType){
                    case 20068:
                        presenter.parseSpecResponse(response);
                        break;
                    case 20085:
                        // The parser is skipped when "data" is an empty string. A missing key
                        // throws and lands in the catch, which shows the empty block.
                        if (response.getString("data").length() > 0) {
                            presenter.parseHotResponse(response);
                        }
                        break;
                    case 20074:
                        presenter.loadCart(true);
                        break;
                    case 20072:
                        presenter.parseShopResponse(response);
                        break;
                    case 20075:
                        presenter.parseCartResponse(response);
                        break;
                }
            }
        } catch (JSONException e) {
            // The empty block is shown even when the reply cannot be parsed.
            presenter.showEmpty();
            e.printStackTrace();
        }
    }

    @Override
    public void onNetworkRetry() {
        // Retry from the network layout reloads the cart, not the loadOften request made on
        // resume.
        presenter.loadCart(true);
    }

    @Override
    public void onNoNetwork(int apiType) {
        // onNoNetwork always shows the network layout. The others show it only for 20072.
        handleError(apiType);
        showNetworkLayout();
    }

    @Override
    public void onRequestFailure(int apiType) {
        handleError(apiType);
    }

    @Override
    public void onTimeout(int apiType) {
        handleError(apiType);
    }

    /**
     * Used by all three failure callbacks. Both App messages, one for the refresh layout and one
     * for the cart adapter, are posted with zero delay before any apiType reaction. Other apiTypes
     * get only those messages.
     */
    public void handleError(int requestCode){
        App.sendDelayedMessage(0, presenter.getBinding().refreshLayout, 0L);
        App.sendDelayedMessage(2, presenter.getCartAdapter(), 0L);
        switch (requestCode) {
            case 20072:
                showNetworkLayout();
                break;
            case 20075:
                // A failed 20075 keeps the current screen and only shows a retry toast.
                AppUtils.showToast(context, "网络不稳定，请重试");
                break;
        }
    }

    /**
     * Starts the cart with an empty bundle, since onInit reads no extras.
     */
    public static void launch(Context context){
        AppUtils.startActivity(context, ActivityCar.class, new Bundle(), false);
    }
}
