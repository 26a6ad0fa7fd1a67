/*
 * Shows the user's purchase records in a paged list with a total for the page. onResume asks
 * IncomeViewModel to apply its selection when the user info's atn is non-empty, and the replies
 * come back here. apiType 20117 feeds periods into the view model. apiType 20120 turns the "data"
 * array into Coupon rows for MineCoinAdapter. Paging follows the adapter's footer: load-more posts
 * a delayed message for the adapter, and getIndex decides whether a reply replaces or extends the
 * list.
 */
package com.elnodor.xrsd.activity;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elnodor.xrsd.App;
import com.elnodor.xrsd.R;
import com.elnodor.xrsd.adapter.ClassifyAdapter;
import com.elnodor.xrsd.adapter.MineCoinAdapter;
import com.elnodor.xrsd.bean.Coupon;
import com.elnodor.xrsd.viewmodel.IncomeViewModel;
import com.elnodor.xrsd.login.UserController;
import com.elnodor.xrsd.util.XrsdUtils;

import cyw.itwukai.com.clibrary.activity.BaseActivity;
import cyw.itwukai.com.clibrary.adapter.HeaderFooterRecyclerAdapter;
import cyw.itwukai.com.clibrary.bean.ResponseBean;
import cyw.itwukai.com.clibrary.listener.HttpCallback;
import cyw.itwukai.com.clibrary.util.AppUtils;
import cyw.itwukai.com.clibrary.util.JsonUtils;
import cyw.itwukai.com.clibrary.util.ResUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityBuyDetail extends BaseActivity implements HttpCallback {
    private IncomeViewModel presenter;
    private ClassifyAdapter consumeAdapter;
    private MineCoinAdapter recordAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_detail;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        enableBackButton();
        setTitleRes(R.string.buyDetail);
        presenter = new IncomeViewModel(binding, this);
        // The single-span GridLayoutManager lays out rows like a vertical list, with divider_line
        // drawn between them.
        DividerItemDecoration divider = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ResUtils.getDrawableCompat(context, R.drawable.divider_line));
        RecyclerView recyclerView = presenter.getBinding().buyDetailList;
        recyclerView.setLayoutManager(new GridLayoutManager(context, 1));
        recyclerView.addItemDecoration(divider);
        recordAdapter = new MineCoinAdapter(context, recyclerView, 20042);
        recordAdapter.createFooterView(context);
        recordAdapter.setLoadMoreListener(new HeaderFooterRecyclerAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The load-more callback only posts message 2 with the adapter to App after 1000
                // ms; no page is requested directly here.
                App.sendDelayedMessage(2, recordAdapter, 1000L);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // getAtn() must not return null. An empty value skips applySelection, so nothing is
        // requested for a user without one.
        if (!((App) context.getApplicationContext()).getUserInfo().getAtn().isEmpty()) {
            presenter.applySelection(true);
        }
    }

    public void onClick(View view) {
    }

    @Override
    public void onLayoutReady() {

    }

    @Override
    public void onSuccess(ResponseBean responseBean, int apiType) {
        try {
            JSONObject response = new JSONObject(responseBean.getBody());
            int code = response.getInt("errorCode");
            if (XrsdUtils.handleSessionCode(context, code)) {
                return;
            }
            switch (apiType) {
                case 20117:
                    if (code == 0) {
                        presenter.loadPeriods(JsonUtils.parse(response.getString("data")));
                    } else {
                        // Any non-zero code that is not a session code counts as no spending: a
                        // toast and the tips text are shown instead of periods.
                        AppUtils.showToast(context, "暂无消费情况");
                        presenter.getBinding().tipsText.setVisibility(View.VISIBLE);
                    }
                    break;
                case 20120:
                    if (code == 0) {
                        JSONArray array = response.getJSONArray("data");
                        ArrayList<Coupon> list = new ArrayList<>();
                        double price = 0;
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            Coupon coupon = new Coupon();
                            // id is the row's index within this reply, so it starts again at 0 on
                            // every page.
                            coupon.id.set(i);
                            coupon.title.set("购买订单号：" + object.getString("order_sn"));
                            coupon.validity.set(object.getString("pay_time"));
                            coupon.amount.set(object.getDouble("amount"));
                            // price sums only this reply's amounts; for example, rows of 10.5 and
                            // 4.5 give 15.0. setPrice replaces the earlier value and does not add
                            // to it.
                            price += object.getDouble("amount");
                            list.add(coupon);
                        }
                        presenter.getBinding().setPrice(price);
                        // When getIndex() is 1 the rows replace the list, otherwise they are
                        // appended. scrollIndex() is called afterwards, so the check sees the
                        // index before scrollIndex() runs.
                        if (presenter.getIndex() == 1) {
                            recordAdapter.setItems(list);
                        } else {
                            recordAdapter.addItems(list);
                        }
                        presenter.scrollIndex();
                    } else {
                        // A non-zero code ends paging through the footer's no-more state.
                        recordAdapter.showNoMore();
                    }
                    break;
            }
        } catch (JSONException e) {
            // On a parse failure, 20117 falls back to the network layout, whose retry calls
            // loadFirstCostTime, and 20120 stops paging.
            if (apiType == 20117) {
                showNetworkLayout();
            } else if (apiType == 20120) {
                recordAdapter.showNoMore();
            }
            e.printStackTrace();
        }
    }

    @Override
    public void onNetworkRetry() {
        UserController.loadFirstCostTime(context, this);
    }

    @Override
    public void onNoNetwork(int apiType) {

    }

    @Override
    public void onRequestFailure(int apiType) {

    }

    @Override
    public void onTimeout(int apiType) {

    }
}
