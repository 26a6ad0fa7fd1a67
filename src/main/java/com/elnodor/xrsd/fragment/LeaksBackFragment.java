/*
 * Hosts a LeaksBackPresenter whose mode comes from the "mode" argument stored by newInstance, and
 * passes every successful reply to that presenter unchanged.
 */
package com.elnodor.xrsd.fragment;

import android.os.Bundle;

import com.elnodor.xrsd.R;
import com.elnodor.xrsd.presenter.LeaksBackPresenter;

import cyw.itwukai.com.clibrary.bean.ResponseBean;
import cyw.itwukai.com.clibrary.fragment.BaseFragment;
import cyw.itwukai.com.clibrary.listener.HttpCallback;

/**
 * All replies are parsed by LeaksBackPresenter. A failure callback calls loadData again once; a
 * further failure only stops the refresh, until a successful reply or onNetworkRetry.
 */
public class LeaksBackFragment extends BaseFragment implements HttpCallback {

    private LeaksBackPresenter leaksBackPresenter;
    /**
     * retried is true after one retry since the last success or onNetworkRetry; both of those
     * clear it.
     */
    private boolean retried;

    @Override
    public void onSuccess(ResponseBean response, int requestCode) {
        retried = false;
        leaksBackPresenter.onSuccess(response, requestCode);
    }

    @Override
    public void onRequestFailure(int requestCode) {
        retryOnce();
    }

    @Override
    public void onNoNetwork(int requestCode) {
        retryOnce();
    }

    @Override
    public void onTimeout(int requestCode) {
        retryOnce();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_leaks_back;
    }

    @Override
    public void onInit(Bundle bundle) {
        // The arguments are set by newInstance. The mode key is read without a default, so a
        // missing key gives 0.
        Bundle args = getArguments();
        leaksBackPresenter = new LeaksBackPresenter(binding, this);
        leaksBackPresenter.setMode(args.getInt("mode"));
    }

    @Override
    public void onLayoutReady() {

    }

    @Override
    public void onNetworkRetry() {
        retried = false;
        leaksBackPresenter.loadData();
    }

    private void retryOnce() {
        if (!retried) {
            retried = true;
            leaksBackPresenter.loadData();
        } else {
            // The second failure in a row stops the spinner and leaves the list as it is.
            leaksBackPresenter.getBinding().refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Use this instead of the constructor so that onInit finds the mode argument.
     */
    public static LeaksBackFragment newInstance(int mode) {
        Bundle args = new Bundle();
        args.putInt("mode", mode);
        LeaksBackFragment fragment = new LeaksBackFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
