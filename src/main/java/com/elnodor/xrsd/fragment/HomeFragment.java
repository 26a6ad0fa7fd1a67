/*
 * Drives the home screen through a HomePresenter. onInit builds a title bar: tapping its title
 * text opens ActivityAddr for result 20126, and tapping its search text opens ActivitySearch with
 * request 20127. onInit then sizes the banner from the screen width. Each resume refreshes the
 * location text from App and calls loadMerchants. onSuccess ends the refresh and then, by request
 * code, fills the banners or passes hot goods or merchants to the presenter. Every failure path
 * just ends the refresh.
 */
package com.elnodor.xrsd.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.androidquery.AQuery;
import com.elnodor.xrsd.App;
import com.elnodor.xrsd.R;
import com.elnodor.xrsd.activity.ActivityAddr;
import com.elnodor.xrsd.activity.ActivitySearch;
import com.elnodor.xrsd.bean.Banner;
import com.elnodor.xrsd.databinding.HomeTitleBinding;
import com.elnodor.xrsd.presenter.HomePresenter;

import cyw.itwukai.com.clibrary.bean.ResponseBean;
import cyw.itwukai.com.clibrary.fragment.BaseFragment;
import cyw.itwukai.com.clibrary.listener.HttpCallback;
import cyw.itwukai.com.clibrary.util.AppUtils;
import cyw.itwukai.com.clibrary.util.LayoutParamsUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends BaseFragment implements HttpCallback {
    public HomePresenter homePresenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onInit(Bundle bundle) {
        HomeTitleBinding titleBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.home_title, null, false);
        addTitleView(titleBinding.getRoot(), LayoutParamsUtils.createLinearLayoutParams(LayoutParamsUtils.MODE_MATCH_WRAP));
        titleBinding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.startActivityForResult(context, ActivityAddr.class, null,
                        20126, false);
            }
        });
        titleBinding.searchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySearch.start(context, 20127, -1L);
            }
        });
        // homePresenter exists from this point on; onResume and all the HTTP callbacks use it.
        homePresenter = new HomePresenter(binding, this);
        homePresenter.setSearchBar(titleBinding);
        // banner height follows the screen width at a fixed aspect ratio
        query.id(R.id.home_banner).height((int) (screenSize.x / 1.836), false);
    }

    @Override
    public void onLayoutReady() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The location text is read from App again on every resume, so a value changed while
        // another screen was shown is picked up on return.
        homePresenter.setLocationText(App.getLocationDescription());
        homePresenter.loadMerchants();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onNetworkRetry() {

    }

    @Override
    public void onSuccess(ResponseBean response, int requestCode) {
        try {
            JSONObject data = new JSONObject(response.getBody());
            // Any nonzero errorCode ends the refresh with true and skips parsing. On success the
            // refresh ends with false before parsing, so it is already stopped if parsing later
            // throws.
            if (data.getInt("errorCode") != 0) {
                homePresenter.endRefresh(true);
                return;
            } else {
                homePresenter.endRefresh(false);
            }
            JSONArray array;
            switch (requestCode) {
                // Request 20049 rebuilds the banner list from scratch each time. An empty array
                // still calls setBanners, with two empty lists.
                case 20049:
                    array = data.getJSONArray("data");
                    ArrayList<Banner> banners = new ArrayList<>();
                    ArrayList<String> urls = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        data = array.getJSONObject(i);
                        Banner banner = new Banner();
                        banner.id.set(data.getLong("banner_id"));
                        banner.type.set(data.getInt("type"));
                        banner.typeId.set(data.getString("type_id"));
                        banner.link.set(data.getString("link"));
                        banner.note.set(data.getString("note"));
                        // The image URL is App.getImagePrefix() followed by the image path. The
                        // same string goes to both lists, so banners and urls stay index-aligned.
                        banner.image.set(App.getImagePrefix() + data.getString("image"));
                        urls.add(App.getImagePrefix() + data.getString("image"));
                        banners.add(banner);
                    }
                    homePresenter.setBanners(banners, urls);
                    break;
                case 20085:
                    // data is read as a string so that an empty value skips parseHotGoods. The
                    // presenter receives the whole reply object, not this string.
                    String hotData = data.getString("data");
                    if (hotData.length() > 0) {
                        homePresenter.parseHotGoods(data);
                    }
                    break;
                case 20108:
                    // The same empty-string check applies to the merchants of request 20108.
                    String merchantData = data.getString("data");
                    if (merchantData.length() > 0) {
                        homePresenter.parseMerchants(data);
                    }
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            homePresenter.endRefresh(false);
        }
    }

    /**
     * All failure kinds end the refresh with false, the same value used after errorCode 0; true is
     * passed only for a nonzero errorCode.
     */
    @Override
    public void onRequestFailure(int requestCode) {
        homePresenter.endRefresh(false);
    }

    @Override
    public void onNoNetwork(int requestCode) {
        homePresenter.endRefresh(false);
    }

    @Override
    public void onTimeout(int requestCode) {
        homePresenter.endRefresh(false);
    }
}
