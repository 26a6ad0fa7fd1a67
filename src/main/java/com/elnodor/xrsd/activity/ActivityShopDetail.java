/*
 * Merchant detail screen. It adds a custom title with back, collect and search controls and stores
 * the "id" extra as the presenter's category id. Responses arrive in onSuccess and are routed by
 * request code: 20059 builds the category list, 20061 appends goods, 20060 fills the merchant
 * header and the collect state, 20064 and 20071 show the server message, and 20068 is handed to
 * the presenter. Error codes, JSON failures, network failures and timeouts all go to
 * presenter.handleEvent with the same code, and onNetworkRetry reloads the detail.
 */
package com.elnodor.xrsd.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.elnodor.xrsd.R;
import com.elnodor.xrsd.bean.Good;
import com.elnodor.xrsd.databinding.ShopDetailTitleBinding;
import com.elnodor.xrsd.api.request.MerchantApi;
import com.elnodor.xrsd.viewmodel.GoodsListViewModel;

import cyw.itwukai.com.clibrary.activity.BaseActivity;
import cyw.itwukai.com.clibrary.bean.ResponseBean;
import cyw.itwukai.com.clibrary.listener.HttpCallback;
import cyw.itwukai.com.clibrary.util.AppUtils;
import cyw.itwukai.com.clibrary.util.LayoutParamsUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商家商品详情
 */
public class ActivityShopDetail extends BaseActivity implements HttpCallback {
    private ShopDetailTitleBinding titleBinding;

    /**
     * Assigned in onInit after the title listeners are attached; they read it only when clicked,
     * by which time it is set.
     */
    public GoodsListViewModel presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_detail;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        //布局绑定
        titleBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.shop_detail_title, null, false);
        addTitleView(titleBinding.getRoot(), null, LayoutParamsUtils.createLinearLayoutParams(LayoutParamsUtils.MODE_MATCH_WRAP));
        //点击事件:退出该activity
        titleBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        //点击收藏
        titleBinding.collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends 0 when the collect control is checked and 1 when it is not, using the
                // merchant id held by the presenter.
                MerchantApi.collectMerchant(context, ActivityShopDetail.this, presenter.getCategoryId(), titleBinding.collect.isChecked() ? 0 : 1);//接口调用
            }
        });
        //点击搜索，进入ActivitySearch
        titleBinding.search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode 20005 makes ActivitySearch show the goods hint and keep this merchant's id
                // for its result requests.
                ActivitySearch.start(context, 20005, presenter.getCategoryId());
            }
        });

        Bundle bundle = getIntent().getExtras();
        presenter = new GoodsListViewModel(binding, this);
        // A missing id extra reads as 0.
        presenter.setCategoryId(bundle.getLong("id"));
    }

    @Override
    public void onLayoutReady() {

    }

    @Override
    public void onNetworkRetry() {
        // A retry reloads only the merchant detail through the presenter.
        presenter.loadCategoryDetail();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shop_detail_wish://点击“报价不到位”
                Bundle bundle = new Bundle();
                bundle.putLong("id", presenter.getCategoryId());
                AppUtils.startActivity(context, ActivityWish.class, bundle, false);
                break;
        }
    }

    @Override
    public void onSuccess(ResponseBean response, int requestCode) {
        try {
            JSONObject jsonObject = new JSONObject(response.getBody());
            // Any errorCode of 0 or below is treated as success.
            if (jsonObject.getInt("errorCode") <= 0) {
                switch (requestCode) {
                    case 20059://网络请求，商品大类
                        JSONArray merchantCate = jsonObject.getJSONArray("data");
                        ArrayList<Good> goodsCategories = new ArrayList<>();
                        // Each category becomes a Good with only its id and name set.
                        for (int i = 0; i < merchantCate.length(); i++) {
                            JSONObject category = merchantCate.getJSONObject(i);
                            Good good = new Good();
                            good.id.set(category.getLong("mg_cate_id"));
                            good.name.set(category.getString("cate_name"));
                            goodsCategories.add(good);
                        }
                        presenter.showCategoryGoods(goodsCategories);
                        break;
                    case 20061://网络请求，商家商品
                        JSONArray goods = jsonObject.getJSONArray("data");
                        ArrayList<Good> merchantGoods = new ArrayList<>();
                        for (int i = 0; i < goods.length(); i++) {
                            JSONObject object = goods.getJSONObject(i);
                            Good good = new Good();
                            good.id.set(object.getLong("m_goods_id"));
                            good.icon.set(object.getString("image"));
                            good.name.set(object.getString("goods_name"));
                            good.brand.set("品牌：" + object.getString("brand_name"));
                            // An is_special value of 1 becomes true, and any other number becomes
                            // false.
                            good.special.set(object.getInt("is_special") == 1);
                            // An empty min_price leaves money unset, because reading an empty
                            // string as a double would throw.
                            if (object.getString("min_price").length() > 0) {
                                good.money.set(object.getDouble("min_price"));
                            }
                            merchantGoods.add(good);
                        }
                        // Goods are added to what is already listed rather than replacing it.
                        presenter.appendGoods(merchantGoods);
                        break;
                    case 20060:
                        JSONObject categoryDetail = jsonObject.getJSONObject("data");
                        Good categoryMessage = new Good();
                        categoryMessage.id.set(categoryDetail.getLong("merchant_id"));
                        categoryMessage.icon.set(categoryDetail.getString("image"));
                        categoryMessage.name.set(categoryDetail.getString("merchant_name"));
                        categoryMessage.own.set(categoryDetail.getString("main_sale"));
                        categoryMessage.info.set(categoryDetail.getString("note"));
                        // The is_col flag is kept in the special field and mirrored onto the
                        // collect control, so the control shows the saved state.
                        categoryMessage.special.set(categoryDetail.getInt("is_col") == 1);
                        titleBinding.collect.setChecked(categoryMessage.special.get());
                        categoryMessage.locate.set("店铺地址:" + categoryDetail.getString("address"));
                        presenter.getBinding().setShopDetailGood(categoryMessage);
                        presenter.getBinding().setShopDetailSubtitle("营业时间:" + categoryDetail.getString("sale_time"));
                        presenter.getBinding().setShopDetailTitle("配送时间:" + categoryDetail.getString("send_time"));
                        break;
                    case 20064:
                        AppUtils.showToast(context, jsonObject.getString("message"));//Toast的封装方法
                        break;
                    case 20071:
                        AppUtils.showToast(context, jsonObject.getString("message"));//Toast的封装方法
                        break;
                    case 20068:
                        presenter.handleOrderResult(jsonObject);//解析从接口获得数据
                        break;
                }
            } else {
                // Non-success codes go to the presenter with the request code, the same path as
                // transport failures below.
                presenter.handleEvent(requestCode);
            }
        } catch (JSONException e) {
            // A malformed body is reported like a failed request, so the presenter is notified
            // even when parsing stops partway.
            presenter.handleEvent(requestCode);
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestFailure(int flag) {
        presenter.handleEvent(flag);
    }

    @Override
    public void onNoNetwork(int flag) {
        presenter.handleEvent(flag);
    }

    @Override
    public void onTimeout(int flag) {
        presenter.handleEvent(flag);
    }

    public static void start(Context context, long id) {
        Bundle bundle = new Bundle();
        bundle.putLong("id", id);
        AppUtils.startActivity(context, ActivityShopDetail.class, bundle, false);
    }

}
