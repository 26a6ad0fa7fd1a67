/*
 * Shows paged search results of goods, either within one shop or across all goods, and opens a
 * goods page on tap. Callers set type and shopId, and then setKeyword starts page 1; reaching the
 * list footer calls loadGoods(false) for the next page. onResponse parses the answer's data array
 * into Good items, replaces or appends them depending on page, and then advances page.
 */
package com.elnodor.xrsd.presenter;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;

import com.elnodor.xrsd.R;
import com.elnodor.xrsd.activity.ActivityCommodity;
import com.elnodor.xrsd.adapter.ShopAdapter;
import com.elnodor.xrsd.api.request.GoodsApi;
import com.elnodor.xrsd.api.request.MerchantApi;
import com.elnodor.xrsd.bean.Good;
import com.elnodor.xrsd.databinding.FragmentResultBinding;
import com.elnodor.xrsd.util.XrsdUtils;

import cyw.itwukai.com.clibrary.adapter.HeaderFooterRecyclerAdapter.OnLoadMoreListener;
import cyw.itwukai.com.clibrary.adapter.BaseRecyclerAdapter.OnItemClickListener;
import cyw.itwukai.com.clibrary.base.BaseModel;
import cyw.itwukai.com.clibrary.bean.ResponseBean;
import cyw.itwukai.com.clibrary.listener.HttpCallback;
import cyw.itwukai.com.clibrary.widget.recyclerview.MyDecoration;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommodityListPresenter extends BaseModel<FragmentResultBinding> {

    private ShopAdapter goodsAdapter;

    /**
     * Shop to search within; read only when type is 20005.
     */
    private long shopId;
    /**
     * Chooses the request in loadGoods: 20005 searches shopId's goods, 20127 searches all goods,
     * and any other value sends nothing.
     */
    private int type;
    private String keyword;

    /**
     * Next page to request, starting at 1; it moves on only after a non-empty page has been shown.
     */
    private int page = 1;

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Setting a keyword starts a new search right away, so type and shopId should be set
     * first.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        loadGoods(true);
    }

    /**
     * With reload the list is emptied and page goes back to 1 before the request, so results for a
     * new keyword do not append to the old ones.
     */
    public void loadGoods(boolean reload) {
        if (reload) {
            page = 1;
            goodsAdapter.setItems((ArrayList<Good>) null);
        }
        switch (type) {
            case 20005:
                MerchantApi.searchMerchantGoods(context, listener, shopId, keyword, page);
                break;
            case 20127:
                GoodsApi.searchByKeyword(context, listener, keyword, page);
                break;
        }
    }

    public CommodityListPresenter(ViewDataBinding dataBinding, HttpCallback listener) {
        super(dataBinding, listener);
        getBinding().resultList.setLayoutManager(new GridLayoutManager(context, 1));
        getBinding().resultList.addItemDecoration(new MyDecoration(context, R.dimen.line));
        // Every row opens the goods page with 20005 and the goods id, whichever search produced
        // it.
        goodsAdapter = new ShopAdapter(context, getBinding().resultList, new OnItemClickListener() {//实例化一个shopadapter
            @Override
            public void onItemClick(int position, Object item) {

                ActivityCommodity.start(context, 20005, ((Good) item).id.get());

            }
        }, 20014);
        goodsAdapter.createFooterView(context);
        goodsAdapter.setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadGoods(false);
            }
        });
    }

    /**
     * A session code handled by XrsdUtils or any positive errorCode ends paging with the no-more
     * footer and leaves the items and page untouched.
     */
    public void onResponse(ResponseBean bean, int requestCode) {
        try {
            JSONObject json = new JSONObject(bean.getBody());

            int errorCode = json.getInt("errorCode");
            if (XrsdUtils.handleSessionCode(context, errorCode)) {
                goodsAdapter.showNoMore();
                return;
            } else if (errorCode > 0) {
                goodsAdapter.showNoMore();
                return;
            }

            switch (requestCode) {
                case 20014:
                case 20127:
                    // data is read as a string first, so an empty value ends paging instead of
                    // being parsed as an array.
                    String data = json.getString("data");
                    if (data.length() > 0) {
                        JSONArray array = json.getJSONArray("data");
                        ArrayList<Good> list = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject obj = array.getJSONObject(i);
                            Good good = new Good();
                            good.icon.set(obj.getString("image"));
                            good.id.set(obj.getLong("m_goods_id"));//获取了商品Id
                            good.name.set(obj.getString("goods_name"));
                            good.shop.set("店名:" + obj.getString("merchant_name"));
                            good.brand.set("品牌:" + obj.getString("brand_name"));
                            // An empty price string leaves money unset instead of making getDouble
                            // throw.
                            if (obj.getString("price").length() > 0) {
                                good.money.set(obj.getDouble("price"));
                            }
                            list.add(good);
                        }
                        // Example: the first answer, with page 1, replaces the list and page
                        // becomes 2; the footer's next load asks for page 2, and its items are
                        // appended.
                        if (page == 1) {
                            goodsAdapter.setItems(list);
                        } else {
                            goodsAdapter.addItems(list);
                        }
                        page++;
                        goodsAdapter.loadComplete();
                    } else {
                        goodsAdapter.showNoMore();
                    }
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            goodsAdapter.showNoMore();
        }
    }
}
