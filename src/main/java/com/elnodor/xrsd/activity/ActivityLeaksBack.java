/*
 * Shows the screen titled by the leaks_back string with a back button and hands its binding to a
 * TabPresenter; it sends no requests, and its layout and retry hooks are empty.
 */
package com.elnodor.xrsd.activity;

import android.os.Bundle;

import com.elnodor.xrsd.R;
import com.elnodor.xrsd.viewmodel.TabPresenter;

import cyw.itwukai.com.clibrary.activity.BaseActivity;

public class ActivityLeaksBack extends BaseActivity {

    public TabPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_leaks_back;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        setTitleRes(R.string.leaks_back);
        enableBackButton();
        presenter = new TabPresenter(binding);
    }

    @Override
    public void onLayoutReady() {

    }

    @Override
    public void onNetworkRetry() {

    }
}
