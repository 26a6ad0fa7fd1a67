/*
 * Shows the user agreement screen: onInit enables the back button, sets the title and hands the
 * binding to a PlaceholderModel with this activity as callback. Every HTTP callback and lifecycle
 * hook here is empty, so responses delivered to the activity have no effect.
 */
package com.elnodor.xrsd.activity;

import android.os.Bundle;

import com.elnodor.xrsd.R;
import com.elnodor.xrsd.viewmodel.PlaceholderModel;

import cyw.itwukai.com.clibrary.activity.BaseActivity;
import cyw.itwukai.com.clibrary.bean.ResponseBean;
import cyw.itwukai.com.clibrary.listener.HttpCallback;

/**
 * 用户协议
 */
public class ActivityRegular extends BaseActivity implements HttpCallback {
    public PlaceholderModel presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_regular;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        enableBackButton();
        setTitleText("用户协议");
        presenter = new PlaceholderModel(binding, this);
    }

    @Override
    public void onLayoutReady() {

    }

    @Override
    public void onNetworkRetry() {

    }

    @Override
    public void onSuccess(ResponseBean response, int flag) {

    }

    @Override
    public void onRequestFailure(int flag) {

    }

    @Override
    public void onNoNetwork(int flag) {

    }

    @Override
    public void onTimeout(int flag) {

    }
}
