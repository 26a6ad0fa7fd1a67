/*
 * Creates a SearchHintPresenter over the layout binding and forwards each successful HTTP reply,
 * with its request code, to the presenter's onResponse. The failure callbacks take no action here.
 */
package com.elnodor.xrsd.fragment;

import android.os.Bundle;

import com.elnodor.xrsd.R;
import com.elnodor.xrsd.presenter.SearchHintPresenter;

import cyw.itwukai.com.clibrary.bean.ResponseBean;
import cyw.itwukai.com.clibrary.fragment.BaseFragment;
import cyw.itwukai.com.clibrary.listener.HttpCallback;

/**
 * 商品搜索页面
 */
public class SearchFragment extends BaseFragment implements HttpCallback {

    public SearchHintPresenter searchPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    public void onInit(Bundle bundle) {
        // The fragment passes itself to the presenter as the HttpCallback; onSuccess below then
        // hands each reply back to that presenter.
        searchPresenter = new SearchHintPresenter(binding, this);
    }

    @Override
    public void onLayoutReady() {
    }

    @Override
    public void onNetworkRetry() {
    }

    @Override
    public void onSuccess(ResponseBean response, int requestCode) {
        searchPresenter.onResponse(response, requestCode);
    }

    @Override
    public void onRequestFailure(int requestCode) {

    }

    @Override
    public void onNoNetwork(int requestCode) {

    }

    @Override
    public void onTimeout(int requestCode) {

    }
}
