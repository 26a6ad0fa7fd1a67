/*
 * Splash screen that inflates its layout and hands the binding to a SplashViewModel in onInit. Its
 * other hooks are empty, so the activity itself does nothing beyond that.
 */
package com.elnodor.xrsd.activity;

import android.os.Bundle;

import com.elnodor.xrsd.R;
import com.elnodor.xrsd.viewmodel.SplashViewModel;

import cyw.itwukai.com.clibrary.activity.BaseActivity;

/**
 * 闪屏页activity
 */
public class ActivitySplash extends BaseActivity {
    private SplashViewModel presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        presenter = new SplashViewModel(binding);
    }

    @Override
    public void onLayoutReady() {

    }

    @Override
    public void onNetworkRetry() {

    }

}
