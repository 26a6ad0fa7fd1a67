package com.elnodor.xrsd.fragment;

import android.os.Bundle;

import com.elnodor.xrsd.R;
import com.elnodor.xrsd.presenter.LeaksBackPresenter;

import cyw.itwukai.com.clibrary.bean.ResponseBean;
import cyw.itwukai.com.clibrary.fragment.BaseFragment;
import cyw.itwukai.com.clibrary.listener.HttpCallback;

/**
 * All replies are parsed by LeaksBackPresenter. Every failure callback calls loadData again, and
 * nothing here counts or limits the repeats.
 */
public class LeaksBackFragment extends BaseFragment implements HttpCallback {

    private LeaksBackPresenter leaksBackPresenter;

    @Override
    public void onSuccess(ResponseBean response, int requestCode) {
        leaksBackPresenter.onSuccess(response, requestCode);
    }

    @Override
    public void isHeaderPosition(int requestCode) {
        leaksBackPresenter.loadData();
    }

    @Override
    public void isFooterPosition(int requestCode) {
        leaksBackPresenter.loadData();
    }

    @Override
    public void onTimeout(int requestCode) {
        leaksBackPresenter.loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_leaks_back;
    }

    @Override
    public void onInit(Bundle bundle) {
        // The fragment must be built through newInstance. Without arguments getArguments returns
        // null and getInt throws.
        Bundle args = getArguments();
        leaksBackPresenter = new LeaksBackPresenter(binding, this);
        leaksBackPresenter.setMode(args.getInt("mode"));
    }

    @Override
    public void onLayoutReady() {

    }

    @Override
    public void onNetworkRetry() {

    }

    /**
     * The mode is stored under "mode", the key onInit reads back.
     */
    public static LeaksBackFragment newInstance(int mode) {
        Bundle args = new Bundle();
        args.putInt("mode", mode);
        LeaksBackFragment fragment = new LeaksBackFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
