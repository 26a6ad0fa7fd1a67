/*
 * One page of an order list, built by newInstance with a "pos" argument that tells OrderPresenter
 * which page it is. Every HTTP reply and every failure is passed straight to the presenter. Loads
 * start from onResume when the page is visible, or from the public refresh method.
 */
package com.elnodor.xrsd.fragment;

import android.os.Bundle;

import com.elnodor.xrsd.R;
import com.elnodor.xrsd.presenter.OrderPresenter;

import cyw.itwukai.com.clibrary.bean.ResponseBean;
import cyw.itwukai.com.clibrary.fragment.BaseFragment;
import cyw.itwukai.com.clibrary.listener.HttpCallback;

public class OrderFragment extends BaseFragment implements HttpCallback {
    public OrderPresenter orderPresenter;

    @Override
    public void onSuccess(ResponseBean response, int requestCode) {
        orderPresenter.onSuccess(response, requestCode);
    }

    @Override
    public void onRequestFailure(int requestCode) {
        orderPresenter.onLoadError(requestCode);
    }

    @Override
    public void onNoNetwork(int requestCode) {
        orderPresenter.onLoadError(requestCode);
    }

    @Override
    public void onTimeout(int requestCode) {
        orderPresenter.onLoadError(requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public void onInit(Bundle bundle) {
        orderPresenter = new OrderPresenter(binding, this);
        Bundle args = getArguments();
        // getInt returns 0 when the bundle lacks "pos", so such a page would act as page 0.
        orderPresenter.setPosition(args.getInt("pos"));
    }

    @Override
    public void onResume() {
        // The shown tab reloads on every resume, before super.onResume runs. Pages beside it
        // load when selected (OrderModel): all tabs share one request flag, and a load started
        // here would make HttpTask drop the selected tab's.
        if (getUserVisibleHint()) {
            orderPresenter.loadOrders(true);
        }
        super.onResume();
    }

    @Override
    public void onLayoutReady() {

    }

    @Override
    public void onNetworkRetry() {

    }

    /**
     * Unlike onResume, refresh does not check getUserVisibleHint, so it loads even for a page that
     * is not shown.
     */
    public void refresh() {
        orderPresenter.loadOrders(true);
    }

    /**
     * The position is stored in the arguments Bundle, which Android keeps across fragment
     * re-creation, and onInit reads it from there.
     */
    public static OrderFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("pos", position);
        OrderFragment fragment = new OrderFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
