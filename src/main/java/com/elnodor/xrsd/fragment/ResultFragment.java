/*
 * Hosts a CommodityListPresenter configured from three arguments: the list type under "mode", a
 * shop id under "id" and a keyword under "search". Successful replies go to the presenter's
 * onResponse together with their request code. The failure callbacks take no action.
 */
package com.elnodor.xrsd.fragment;

import android.os.Bundle;

import com.elnodor.xrsd.R;
import com.elnodor.xrsd.presenter.CommodityListPresenter;

import cyw.itwukai.com.clibrary.bean.ResponseBean;
import cyw.itwukai.com.clibrary.fragment.BaseFragment;
import cyw.itwukai.com.clibrary.listener.HttpCallback;

public class ResultFragment extends BaseFragment implements HttpCallback {

    private CommodityListPresenter resultPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_result;
    }

    @Override
    public void onInit(Bundle bundle) {
        // Missing keys fall back to Bundle defaults: 0 for mode, 0L for id and null for search.
        Bundle args = getArguments();
        resultPresenter = new CommodityListPresenter(binding, this);
        resultPresenter.setType(args.getInt("mode"));
        resultPresenter.setShopId(args.getLong("id"));
        resultPresenter.setKeyword(args.getString("search"));
    }

    @Override
    public void onLayoutReady() {

    }

    @Override
    public void onNetworkRetry() {

    }

    @Override
    public void onSuccess(ResponseBean response, int requestCode) {
        // The presenter does all the parsing; this fragment adds no errorCode check of its own.
        resultPresenter.onResponse(response, requestCode);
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
