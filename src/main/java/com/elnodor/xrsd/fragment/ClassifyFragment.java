/*
 * Shows a two-tab screen through a ClassifyPresenter, which receives the tab bar binding and the
 * parsed lists. onInit builds a custom title whose RadioGroup selects tab 0 (classify_classify) or
 * tab 1 (classify_shop), checks the first button, and then calls loadCategories. Replies arrive in
 * onSuccess, which checks errorCode first. It then turns the JSON data array into Good objects
 * according to the request code and hands the list to the presenter. Every failure callback and
 * every JSON error goes to handleResult.
 */
package com.elnodor.xrsd.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.RadioGroup;

import com.elnodor.xrsd.R;
import com.elnodor.xrsd.bean.Good;
import com.elnodor.xrsd.databinding.ClassifyTitleBinding;
import com.elnodor.xrsd.presenter.ClassifyPresenter;

import cyw.itwukai.com.clibrary.bean.ResponseBean;
import cyw.itwukai.com.clibrary.fragment.BaseFragment;
import cyw.itwukai.com.clibrary.listener.HttpCallback;
import cyw.itwukai.com.clibrary.util.AppUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClassifyFragment extends BaseFragment implements HttpCallback {
    public ClassifyPresenter classifyPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_classify;
    }

    @Override
    public void onInit(Bundle bundle) {
        // The presenter is created before the listener is attached and before setChecked runs,
        // because checking a button fires the listener, and the listener calls
        // classifyPresenter.selectTab.
        classifyPresenter = new ClassifyPresenter(binding, this);
        ClassifyTitleBinding titleBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.classify_title, null, false);
        titleBinding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.classify_classify:
                        classifyPresenter.selectTab(0);
                        break;
                    case R.id.classify_shop:
                        classifyPresenter.selectTab(1);
                        break;
                }
            }
        });
        addTitleView(titleBinding.getRoot());
        setColors(android.R.color.white, R.color.tintBlack);
        // Checking this button fires the listener above, so tab 0 is already selected when
        // setTabBinding and loadCategories run.
        titleBinding.classifyClassify.setChecked(true);
        classifyPresenter.setTabBinding(titleBinding);
        classifyPresenter.loadCategories();
    }

    @Override
    public void onLayoutReady() {

    }

    @Override
    public void onNetworkRetry() {
        classifyPresenter.loadCategories();
    }

    @Override
    public void onSuccess(ResponseBean response, int requestCode) {
        try {
            JSONObject data = new JSONObject(response.getBody());
            int errorCode = data.getInt("errorCode");
            // errorCode 1 is handled like a failed request. Any other value, including nonzero
            // codes besides 1, stops the refresh and goes on to parsing.
            if (errorCode == 1) {
                classifyPresenter.handleResult(requestCode);
                return;
            } else {
                classifyPresenter.finishRefresh();
            }
            JSONArray array;
            switch (requestCode) {
                // Request 20050 maps each entry's type_name and m_type_id into a Good. An empty
                // array still calls showShopGoods, with an empty list.
                case 20050:
                    array = data.getJSONArray("data");
                    ArrayList<Good> shops = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        // data is reused for each array element; the top-level object is no longer
                        // needed once the array has been read.
                        data = array.getJSONObject(i);
                        Good good = new Good();
                        good.name.set(data.getString("type_name"));
                        good.id.set(data.getLong("m_type_id"));
                        shops.add(good);
                    }
                    classifyPresenter.showShopGoods(shops);
                    break;
                case 20051:
                    ArrayList<Good> goods = new ArrayList<>();
                    array = data.getJSONArray("data");
                    for (int i = 0; i < array.length(); i++) {
                        data = array.getJSONObject(i);
                        Good good = new Good();
                        good.id.set(data.getLong("g_cate_id"));
                        good.name.set(data.getString("cate_name"));
                        good.icon.set(data.getString("image"));
                        // A has_child of 1 gives special = true; any other number, such as 0 or 2,
                        // gives false.
                        good.special.set(data.getInt("has_child") == 1);
                        goods.add(good);
                    }
                    classifyPresenter.updateClassifyGoods(goods);
                    break;
                // The categories reload starts before message is read. If message is missing, the
                // reload is already under way when the JSONException reaches handleResult.
                case 20074:
                    classifyPresenter.loadCategories();
                    String message = data.getString("message");
                    AppUtils.showToast(context, message);
                    break;
                case 20058:
                    array = data.getJSONArray("data");
                    ArrayList<Good> shopList = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        Good good = new Good();
                        data = array.getJSONObject(i);
                        good.id.set(data.getLong("merchant_id"));
                        good.name.set(data.getString("merchant_name"));
                        good.shop.set("主营：" + data.getString("main_sale"));
                        // A send_price of "15" becomes 15.0 through getDouble, so the label ends
                        // in ￥15.0. An empty string would make getDouble throw, so it is replaced
                        // by the fixed ￥0 text.
                        if (data.getString("send_price").length() > 0) {
                            good.brand.set("起送价￥" + data.getDouble("send_price"));
                        } else {
                            good.brand.set("起送价￥0");
                        }
                        // distance is set when distan is non-empty; otherwise the Good keeps its
                        // initial distance.
                        if (data.getString("distan").length() > 0) {
                            good.distance.set(data.getDouble("distan"));
                        }
                        good.icon.set(data.getString("image"));
                        shopList.add(good);
                    }
                    // Shop entries go to appendGoods, while the other two lists go to show and
                    // update methods.
                    classifyPresenter.appendGoods(shopList);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            classifyPresenter.handleResult(requestCode);
        }
    }

    /**
     * All three failure kinds take the same path as errorCode 1 and bad JSON.
     */
    @Override
    public void onRequestFailure(int requestCode) {
        classifyPresenter.handleResult(requestCode);
    }

    @Override
    public void onNoNetwork(int requestCode) {
        classifyPresenter.handleResult(requestCode);
    }

    @Override
    public void onTimeout(int requestCode) {
        classifyPresenter.handleResult(requestCode);
    }
}
