/*
 * Loads one tab's orders page by page into a one-column list and turns each reply into CartItem
 * rows. The constructor wires three actions: a row click opens the order detail, the load-more
 * footer calls loadOrders(false), and both the swipe refresh and the adapter's operation callback
 * call loadOrders(true). position is the type sent with each request and stays 0 until setPosition
 * is called. For request code 20076, onSuccess parses the body: page 1 replaces the items, later
 * pages append to them, and pageNo advances after each page.
 */
package com.elnodor.xrsd.presenter;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;

import com.elnodor.xrsd.R;
import com.elnodor.xrsd.activity.ActivityOrderDetail;
import com.elnodor.xrsd.adapter.AddPhotoAdapter;
import com.elnodor.xrsd.adapter.OrderItemAdapter;
import com.elnodor.xrsd.bean.CartItem;
import com.elnodor.xrsd.databinding.FragmentOrderBinding;
import com.elnodor.xrsd.login.UserController;
import com.elnodor.xrsd.util.XrsdUtils;

import cyw.itwukai.com.clibrary.adapter.BaseRecyclerAdapter;
import cyw.itwukai.com.clibrary.adapter.HeaderFooterRecyclerAdapter;
import cyw.itwukai.com.clibrary.base.BaseModel;
import cyw.itwukai.com.clibrary.bean.ResponseBean;
import cyw.itwukai.com.clibrary.listener.HttpCallback;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One tab of the order list: USER_ORDER (20076) pages for the tab's type, shown by OrderItemAdapter.
 * The tab position is the type sent (0 all, 1 to pay, 2 to receive, 3 to comment).
 */
public class OrderPresenter extends BaseModel<FragmentOrderBinding> {
    private OrderItemAdapter orderAdapter;
    private int position;
    /** Next page to request; a refresh starts again from 1. */
    private int pageNo = 1;

    public OrderPresenter(ViewDataBinding binding, HttpCallback listener) {
        super(binding, listener);
        getBinding().orderList.setLayoutManager(new GridLayoutManager(context, 1));
        orderAdapter = new OrderItemAdapter(context, getBinding().orderList, new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object item) {
                // num holds the order_status and id holds the order id, both filled in onSuccess.
                CartItem order = (CartItem) item;
                ActivityOrderDetail.openDetail(context, order.num.get(), order.id.get());
            }
        });
        orderAdapter.createFooterView(context);
        orderAdapter.setLoadMoreListener(new HeaderFooterRecyclerAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // false keeps pageNo, which onSuccess advanced after the previous page.
                loadOrders(false);
            }
        });
        // A cancel or confirm from the list ends by reloading the tab.
        orderAdapter.setLoadMoreListener(new OrderItemAdapter.OperationCallback() {
            @Override
            public void onComplete() {
                loadOrders(true);
            }
        });
        getBinding().refreshLayout.setColorSchemeResources(R.color.app_theme);
        getBinding().refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // true resets to page 1, so the reply replaces the list.
                loadOrders(true);
            }
        });
    }

    public void setPosition(int position) {
        this.position = position;
        // The adapter is given the same type that is sent with the requests.
        orderAdapter.setListType(position);
    }

    public void loadOrders(boolean refresh) {
        if (refresh) {
            // Only a refresh resets the page; otherwise pageNo changes only in onSuccess.
            pageNo = 1;
        }
        // Sending the request is the whole job here; the reply is handled in onSuccess.
        UserController.loadOrders(context, listener, position, pageNo);
    }

    /**
     * Called after a reminder was accepted for the row at position: the row shows its countdown.
     */
    public void scrollToItem(int position) {
        getBinding().orderList.scrollToPosition(position);
        // The list is scrolled to the row first, then the adapter starts that row's countdown.
        orderAdapter.startCountdown(position);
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
                orderAdapter.showNoMore();
                return;
            }
            switch (requestCode) {
                case 20076:
                    JSONArray ja = jo.optJSONArray("data");
                    if (errorCode != 0 || ja == null) {
                        // An empty page ("" or an error) ends the list; a first page clears it.
                        if (pageNo == 1) {
                            orderAdapter.setItems(new ArrayList<CartItem>());
                        }
                        orderAdapter.showNoMore();
                        break;
                    }
                    ArrayList<CartItem> list = new ArrayList<>();
                    for (int i = 0; i < ja.length(); i++) {
                        JSONObject object = ja.getJSONObject(i);
                        CartItem order = new CartItem();
                        order.id.set(object.getLong("order_id"));
                        // order_status goes into num, and the click listener passes it with the id
                        // to the detail screen.
                        order.num.set(object.getInt("order_status"));
                        order.name.set(object.getString("merchant_name"));
                        order.note.set(object.getString("link"));
                        order.price.set(object.getDouble("total_amount"));
                        ArrayList<String> images = new ArrayList<>();
                        // count adds up num over goods_list. Example: two goods with num 2 and 3
                        // give a total of 5 and two images. A missing goods_list gives 0 and no
                        // images.
                        int count = 0;
                        JSONArray goods = object.optJSONArray("goods_list");
                        if (goods != null) {
                            for (int j = 0; j < goods.length(); j++) {
                                images.add(goods.getJSONObject(j).getString("image"));
                                count += goods.getJSONObject(j).getInt("num");
                            }
                        }
                        order.total.set(count);
                        // Each row gets its own AddPhotoAdapter over the images of its goods.
                        order.spec.set(new AddPhotoAdapter(context, null, images));
                        list.add(order);
                    }
                    // Page 1 replaces the items, so a refresh drops the rows of earlier pages.
                    if (pageNo == 1) {
                        orderAdapter.setItems(list);
                    } else {
                        orderAdapter.addItems(list);
                    }
                    // pageNo is advanced even for an empty page, so the next load asks for the
                    // page after it.
                    pageNo++;
                    // An empty page shows the end of the list; a page with rows lets the footer
                    // load more.
                    if (list.size() > 0) {
                        orderAdapter.loadComplete();
                    } else {
                        orderAdapter.showNoMore();
                    }
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            // A parse failure is handled like a load error, so the spinner stops and the footer
            // shows that nothing more follows.
            onLoadError(requestCode);
            e.printStackTrace();
        }
    }

    public void onLoadError(int requestCode) {
        // Neither pageNo nor the shown items change, so a later refresh or load retries the same
        // page.
        getBinding().refreshLayout.setRefreshing(false);
        orderAdapter.showNoMore();
    }
}
