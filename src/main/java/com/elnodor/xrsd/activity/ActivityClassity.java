/*
 * Shows the goods of one category, taking the title, category id and grid mode from the extras
 * written by launch and handing them to GoodsCategoryPresenter. Replies with code 0 or below are
 * dispatched by apiType to the presenter, except 20071, which only shows a toast. Positive codes,
 * parse errors, no network, failures and timeouts all go to handleStatus(apiType), so every error
 * path except the session check ends in the same presenter call.
 */
package com.elnodor.xrsd.activity;

import android.content.Context;
import android.os.Bundle;

import com.elnodor.xrsd.R;
import com.elnodor.xrsd.viewmodel.GoodsCategoryPresenter;
import com.elnodor.xrsd.util.XrsdUtils;

import cyw.itwukai.com.clibrary.activity.BaseActivity;
import cyw.itwukai.com.clibrary.bean.ResponseBean;
import cyw.itwukai.com.clibrary.listener.HttpCallback;
import cyw.itwukai.com.clibrary.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品全部分类页面
 */

public class ActivityClassity extends BaseActivity implements HttpCallback {
    public GoodsCategoryPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.recycler_double;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        enableBackButton();
        presenter = new GoodsCategoryPresenter(binding, this);
        // getExtras() is expected to hold all three keys, which launch() writes. A missing "id" or
        // "type" reads as 0 or false.
        Bundle bundle = getIntent().getExtras();
        setTitleText(bundle.getString("title"));
        presenter.setCategoryId(bundle.getLong("id"));
        presenter.setGridMode(bundle.getBoolean("type"));
    }

    @Override
    public void onLayoutReady() {

    }

    @Override
    public void onSuccess(ResponseBean responseBean, int apiType) {
        try {
            JSONObject response = new JSONObject(responseBean.getBody());
            final int code = response.getInt("errorCode");
            if (XrsdUtils.handleSessionCode(context, code)){
                // A session code ends handling here without calling handleStatus, unlike the other
                // error paths.
                return;
            } else if (code > 0) {
                presenter.handleStatus(apiType);
            } else {
                switch (apiType) {
                    case 20071:
                        AppUtils.showToast(context, response.getString("message"));
                        break;
                    case 20068:
                        presenter.showDetailDialog(response);
                        break;
                    case 20051:
                        presenter.parseCategories(response);
                        break;
                    case 20080:
                        presenter.parseGoods(response);
                        break;
                }
            }
        } catch (JSONException e) {
            presenter.handleStatus(apiType);
            e.printStackTrace();
        }
    }

    @Override
    public void onNetworkRetry() {
        presenter.reload(true);
    }

    @Override
    public void onNoNetwork(int apiType) {
        presenter.handleStatus(apiType);
    }

    @Override
    public void onRequestFailure(int apiType) {
        presenter.handleStatus(apiType);
    }

    @Override
    public void onTimeout(int apiType) {
        presenter.handleStatus(apiType);
    }

    /**
     * The arguments are stored under "title", "id" and "type", the keys onInit reads back.
     */
    public static void launch(Context context, String title, long categoryId, boolean gridMode){
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putLong("id", categoryId);
        bundle.putBoolean("type", gridMode);
        AppUtils.startActivity(context, ActivityClassity.class, bundle, false);
    }
}
