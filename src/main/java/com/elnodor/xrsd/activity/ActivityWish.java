/*
 * Screen whose wish button submits through a PhotoUploadViewModel. onInit takes a long "id" from
 * the launching intent's extras and gives it to the view model. Successful HTTP replies are
 * forwarded whole to the view model, while the failure, no-network and timeout callbacks do
 * nothing.
 */
package com.elnodor.xrsd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elnodor.xrsd.R;
import com.elnodor.xrsd.viewmodel.PhotoUploadViewModel;

import cyw.itwukai.com.clibrary.activity.BaseActivity;
import cyw.itwukai.com.clibrary.bean.ResponseBean;
import cyw.itwukai.com.clibrary.listener.HttpCallback;

public class ActivityWish extends BaseActivity implements HttpCallback{

    private PhotoUploadViewModel presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wish;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        enableBackButton();
        setTitleRes(R.string.wish_wall);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        presenter = new PhotoUploadViewModel(binding, this);
        // Bundle.getLong returns 0 when "id" is absent, so a launch without that extra sets the id
        // to 0.
        presenter.setGoodId(bundle.getLong("id"));
    }

    @Override
    public void onLayoutReady() {

    }

    @Override
    public void onNetworkRetry() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.wish_btn:
                presenter.submit();
                break;
        }
    }

    @Override
    public void onSuccess(ResponseBean response, int requestCode) {
        // This activity never reads requestCode itself; it passes it on so that the view model
        // picks the handling.
        presenter.handleResponse(response, requestCode);
    }

    @Override
    public void onRequestFailure(int position) {

    }

    @Override
    public void onNoNetwork(int position) {

    }

    @Override
    public void onTimeout(int requestCode) {

    }
}
