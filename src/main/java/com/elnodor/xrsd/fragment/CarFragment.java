/*
 * Shows a cart screen through a CartViewModel set to mode 20004, and reloads the cart on each
 * resume and on each network retry. Every HTTP reply comes back through the HttpCallback methods.
 * onSuccess parses the body as JSON and lets XrsdUtils.handleSessionCode look at errorCode first.
 * It then routes the reply by request code to a parse method on the view model. onSuccess and all
 * the failure callbacks use carPresenter, so onInit must have run before any request is answered.
 */
package com.elnodor.xrsd.fragment;

import android.os.Bundle;

import com.elnodor.xrsd.App;
import com.elnodor.xrsd.R;
import com.elnodor.xrsd.presenter.CartViewModel;
import com.elnodor.xrsd.util.XrsdUtils;

import cyw.itwukai.com.clibrary.bean.ResponseBean;
import cyw.itwukai.com.clibrary.fragment.BaseFragment;
import cyw.itwukai.com.clibrary.listener.HttpCallback;
import cyw.itwukai.com.clibrary.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CarFragment extends BaseFragment implements HttpCallback {
    public CartViewModel carPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_car;
    }

    @Override
    public void onInit(Bundle bundle) {
        setTitle(R.string.car);
        carPresenter = new CartViewModel(binding, this);
        // The mode is set here, before any loadCart call; those calls start in onResume,
        // onNetworkRetry and the 20074 reply.
        carPresenter.setMode(20004);
    }

    @Override
    public void onLayoutReady() {

    }

    @Override
    public void onResume() {
        super.onResume();
        carPresenter.loadCart(true);
    }

    @Override
    public void onNetworkRetry() {
        carPresenter.loadCart(true);
    }

    @Override
    public void onSuccess(ResponseBean response, int requestCode) {
        try {
            JSONObject data = new JSONObject(response.getBody());
            int errorCode = data.getInt("errorCode");
            // A true return from handleSessionCode ends handling at this point: the view model
            // gets a load error and no request-specific step runs, whatever the request code.
            if (XrsdUtils.handleSessionCode(context, errorCode)) {
                carPresenter.onLoadError(requestCode);
                return;
            }
            switch (requestCode) {
                // For request 20072 a nonzero errorCode shows the empty state. The parse cases
                // 20075, 20068 and 20085 do nothing on a nonzero code.
                case 20072:
                    if (errorCode == 0) {
                        carPresenter.parseShopResponse(data);
                    } else {
                        carPresenter.showEmpty();
                    }
                    break;
                case 20075:
                    if (errorCode == 0) {
                        carPresenter.parseCartResponse(data);
                    }
                    break;
                case 20068:
                    if (errorCode == 0) {
                        carPresenter.parseSpecResponse(data);
                    }
                    break;
                case 20085:
                    if (errorCode == 0) {
                        carPresenter.parseHotResponse(data);
                    }
                    break;
                // Request 20074 shows the server's message whether it succeeded or not, and on
                // errorCode 0 reloads the whole cart. A reply without a message field throws and
                // goes to the catch below.
                case 20074:
                    String message = data.getString("message");
                    AppUtils.showToast(context, message);
                    if (errorCode == 0) {
                        carPresenter.loadCart(true);
                    }
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            carPresenter.onLoadError(requestCode);
        }
    }

    /**
     * Unlike no-network and timeout, a request failure also shows BaseFragment's network layout.
     */
    @Override
    public void onRequestFailure(int requestCode) {
        onRequestFailed(requestCode);
        showNetworkLayout();
    }

    @Override
    public void onNoNetwork(int requestCode) {
        onRequestFailed(requestCode);
    }

    @Override
    public void onTimeout(int requestCode) {
        onRequestFailed(requestCode);
    }

    /**
     * 加载失败
     */
    public void onRequestFailed(int requestCode) {
        // Runs for every failure kind, so the refresh layout and the cart adapter are handed to
        // App.sendDelayedMessage, with zero delay, whatever request failed.
        App.sendDelayedMessage(0, carPresenter.getBinding().refreshLayout, 0);
        App.sendDelayedMessage(2, carPresenter.getCartAdapter(), 0);
        // Request 20075 is the one code that also gets a toast on failure; other codes get just
        // the two messages above.
        switch (requestCode) {
            case 20075:
                AppUtils.showToast(context, "网络不稳定，请重试");
                break;
        }
    }

}
