/*
 * Shows the often list with the same fragment_car layout and CartViewModel as the cart, switched
 * by setMode(20003). It reloads on each resume and on each network retry. onSuccess lets
 * XrsdUtils.handleSessionCode check errorCode first and then routes the reply by request code to
 * the view model's often-list parse methods.
 */
package com.elnodor.xrsd.fragment;

import android.os.Bundle;

import com.elnodor.xrsd.R;
import com.elnodor.xrsd.presenter.CartViewModel;
import com.elnodor.xrsd.util.XrsdUtils;

import cyw.itwukai.com.clibrary.bean.ResponseBean;
import cyw.itwukai.com.clibrary.fragment.BaseFragment;
import cyw.itwukai.com.clibrary.listener.HttpCallback;
import cyw.itwukai.com.clibrary.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 常购清单
 */
public class OftenCarFragment extends BaseFragment implements HttpCallback {
    public CartViewModel oftenCarPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_car;
    }

    @Override
    public void onInit(Bundle bundle) {
        setTitle(R.string.often_car);
        oftenCarPresenter = new CartViewModel(binding, this);
        oftenCarPresenter.setMode(20003);
    }

    @Override
    public void onResume() {
        super.onResume();
        oftenCarPresenter.loadCart(true);
    }

    @Override
    public void onLayoutReady() {

    }

    @Override
    public void onNetworkRetry() {
        oftenCarPresenter.loadCart(true);
    }

    @Override
    public void onSuccess(ResponseBean response, int requestCode) {
        try {
            JSONObject data = new JSONObject(response.getBody());
            int errorCode = data.getInt("errorCode");
            // A session code claimed by handleSessionCode stops handling before any
            // request-specific step runs.
            if (XrsdUtils.handleSessionCode(context, errorCode)) {
                handleFailure(requestCode);
                return;
            }
            switch (requestCode) {
                // Request 20003 has the same number as the mode passed to setMode. A nonzero
                // errorCode shows the empty state.
                case 20003:
                    if (errorCode == 0) {
                        oftenCarPresenter.parseOftenShopResponse(data);
                    } else {
                        oftenCarPresenter.showEmpty();
                    }
                    break;
                case 20098:
                    if (errorCode == 0) {
                        oftenCarPresenter.parseOftenResponse(data);
                    }
                    break;
                case 20068:
                    if (errorCode == 0) {
                        oftenCarPresenter.parseSpecResponse(data);
                    }
                    break;
                case 20085:
                    if (errorCode == 0) {
                        oftenCarPresenter.parseHotResponse(data);
                    }
                    break;
                // Request 20092 shows the server's message on success or failure, and reloads the
                // list on errorCode 0.
                case 20092:
                    String message = data.getString("message");
                    AppUtils.showToast(context, message);
                    if (errorCode == 0) {
                        oftenCarPresenter.loadCart(true);
                    }
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestFailure(int requestCode) {
        handleFailure(requestCode);
    }

    @Override
    public void onNoNetwork(int requestCode) {
        handleFailure(requestCode);
    }

    @Override
    public void onTimeout(int requestCode) {
        handleFailure(requestCode);
    }

    /**
     * 加载失败
     */
    private void handleFailure(int requestCode) {
    }


}
