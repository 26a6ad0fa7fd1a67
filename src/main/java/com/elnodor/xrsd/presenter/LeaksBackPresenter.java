/*
 * Loads after-sale requests page by page into a one-column list and turns each reply into CartItem
 * rows that each hold one Good. The constructor wires the adapter's load-more footer to loadData,
 * and wires the swipe refresh to a reset to page 1. setMode makes the same reset for a new tab.
 * UserController sends each request with the current pageNo and mode. onSuccess takes the reply
 * body and its request code: page 1 replaces the items, later pages append to them, and pageNo
 * then moves on.
 */
package com.elnodor.xrsd.presenter;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;

import com.elnodor.xrsd.R;
import com.elnodor.xrsd.adapter.OrderSummaryAdapter;
import com.elnodor.xrsd.bean.CartItem;
import com.elnodor.xrsd.bean.Good;
import com.elnodor.xrsd.databinding.FragmentLeaksBackBinding;
import com.elnodor.xrsd.login.UserController;
import com.elnodor.xrsd.util.XrsdUtils;

import cyw.itwukai.com.clibrary.adapter.HeaderFooterRecyclerAdapter;
import cyw.itwukai.com.clibrary.base.BaseModel;
import cyw.itwukai.com.clibrary.bean.ResponseBean;
import cyw.itwukai.com.clibrary.listener.HttpCallback;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One tab of the after-sale list: AFTER_SALE_LIST (20103) pages with is_deal = mode (0 pending,
 * 1 done), shown by OrderSummaryAdapter with the goods of each request.
 */
public class LeaksBackPresenter extends BaseModel<FragmentLeaksBackBinding> {
    private OrderSummaryAdapter adapter;
    private int mode;
    /** Next page to request; the first load and a refresh start from 1. */
    private int pageNo = 1;

    public LeaksBackPresenter(ViewDataBinding binding, HttpCallback listener) {
        super(binding, listener);
        // A grid with one span lays the rows out as a plain vertical list.
        getBinding().leaksBackList.setLayoutManager(new GridLayoutManager(context, 1));
        // No item click listener is passed, so rows have no click action here.
        adapter = new OrderSummaryAdapter(context, getBinding().leaksBackList, null);
        adapter.createFooterView(context);
        adapter.setLoadMoreListener(new HeaderFooterRecyclerAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Requests pageNo as it stands; onSuccess has already advanced it past the last
                // page received.
                loadData();
            }
        });
        getBinding().refreshLayout.setColorSchemeResources(R.color.app_theme);
        getBinding().refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to the first page makes the reply replace the list instead of
                // appending to it.
                pageNo = 1;
                loadData();
            }
        });
    }

    /**
     * Stores the tab and loads its first page.
     */
    public void setMode(int mode) {
        this.mode = mode;
        pageNo = 1;
        loadData();
    }

    public void loadData() {
        // Only sends the request; pageNo changes only in onSuccess, so two loads made before a
        // reply arrives ask for the same page.
        UserController.loadAfterSales(context, listener, pageNo, mode);
    }

    public void onSuccess(ResponseBean response, int requestCode) {
        // The refresh spinner is stopped for every reply, including one that fails to parse.
        getBinding().refreshLayout.setRefreshing(false);
        try {
            JSONObject jo = new JSONObject(response.getBody());
            int errorCode = jo.getInt("errorCode");
            // A session error code is handled by XrsdUtils and ends paging without touching the
            // list.
            if (XrsdUtils.handleSessionCode(context, errorCode)) {
                adapter.showNoMore();
                return;
            }
            switch (requestCode) {
                case 20103:
                    JSONArray ja = jo.optJSONArray("data");
                    // A nonzero errorCode, or a data value that is missing or not an array, ends
                    // paging; on page 1 the list is also emptied, so a refresh leaves no old rows.
                    if (errorCode != 0 || ja == null) {
                        if (pageNo == 1) {
                            adapter.setItems(new ArrayList<CartItem>());
                        }
                        adapter.showNoMore();
                        break;
                    }
                    ArrayList<CartItem> list = new ArrayList<>();
                    for (int i = 0; i < ja.length(); i++) {
                        JSONObject object = ja.getJSONObject(i);
                        CartItem item = new CartItem();
                        // The row and its good share the same id.
                        item.id.set(object.getLong("og_id"));
                        item.name.set(object.getString("merchant_name"));
                        // 0 return, 1 exchange
                        item.num.set(object.getInt("type"));
                        Good good = new Good();
                        good.id.set(object.getLong("og_id"));
                        good.icon.set(object.getString("image"));
                        good.name.set(object.getString("goods_name"));
                        good.brand.set("品牌：" + object.getString("brand_name"));
                        StringBuilder builder = new StringBuilder();
                        // The model part is left out when the model name equals that one-size
                        // value. Example: model M, spec Red and num 2 give "型号：M 规格：Red 数量：2".
                        if (!object.getString("model_name").equals("均码")) {
                            builder.append("型号：" + object.getString("model_name") + " ");
                        }
                        builder.append("规格：" + object.getString("spec_name") + " 数量：" + object.getInt("num"));
                        good.type.set(builder.toString());
                        good.money.set(object.getDouble("price"));
                        item.good.set(good);
                        list.add(item);
                    }
                    // Page 1 replaces the items, so a refresh drops the rows of earlier pages.
                    if (pageNo == 1) {
                        adapter.setItems(list);
                    } else {
                        adapter.addItems(list);
                    }
                    // pageNo is advanced even for an empty page, so the next load asks for the
                    // page after it.
                    pageNo++;
                    // An empty page shows the end of the list; a page with rows lets the footer
                    // load more.
                    if (list.size() > 0) {
                        adapter.loadComplete();
                    } else {
                        adapter.showNoMore();
                    }
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            // A malformed reply or a missing key ends paging; the rows already shown stay.
            adapter.showNoMore();
            e.printStackTrace();
        }
    }
}
