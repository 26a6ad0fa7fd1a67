/*
 * Runs the home screen: a banner, a two-column grid of hot goods and a one-column list of nearby
 * shops, all reloaded together by pull-to-refresh. The constructor wires the adapters, starts
 * location and sends the first loads, and callers pass the answers to parseMerchants,
 * parseHotGoods and setBanners. Nearby shops need coordinates, so loadMerchants sends nothing
 * until App holds both latitude and longitude, which the location callback stores before asking
 * for shops itself. The search bar binding arrives later through setSearchBar, and location text
 * set before then is dropped.
 */
package com.elnodor.xrsd.presenter;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.elnodor.blibrary.LocationHelper;
import com.elnodor.blibrary.listener.LocationCallback;
import com.elnodor.blibrary.util.LocationPermissions;
import com.elnodor.xrsd.App;
import com.elnodor.xrsd.R;
import com.elnodor.xrsd.activity.ActivityRecycler;
import com.elnodor.xrsd.activity.ActivityShopDetail;
import com.elnodor.xrsd.adapter.CommodityAdapter;
import com.elnodor.xrsd.adapter.ShopAdapter;
import com.elnodor.xrsd.api.request.GoodsApi;
import com.elnodor.xrsd.bean.Banner;
import com.elnodor.xrsd.bean.Good;
import com.elnodor.xrsd.databinding.FragmentHomeBinding;
import com.elnodor.xrsd.databinding.HomeTitleBinding;
import com.elnodor.xrsd.util.XrsdUtils;

import cyw.itwukai.com.clibrary.adapter.BaseRecyclerAdapter.OnItemClickListener;
import cyw.itwukai.com.clibrary.base.BaseModel;
import cyw.itwukai.com.clibrary.listener.HttpCallback;
import cyw.itwukai.com.clibrary.util.AppUtils;
import cyw.itwukai.com.clibrary.util.LogUtils;
import cyw.itwukai.com.clibrary.util.ResUtils;
import cyw.itwukai.com.clibrary.widget.MyBanner;
import cyw.itwukai.com.clibrary.widget.recyclerview.FullyGridLayoutManager;
import cyw.itwukai.com.clibrary.widget.recyclerview.MyDecoration;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * MVP中的ViewModel ，对应UI层的逻辑处理类
 */
public class HomePresenter extends BaseModel<FragmentHomeBinding> {

    private CommodityAdapter hotAdapter;
    private ShopAdapter merchantAdapter;
    private HomeTitleBinding searchBar;
    private int page = 1;

    private LocationHelper locationHelper;
    private App app;
    /**
     * Kept so that a banner click at a position can be resolved by XrsdUtils.openBannerTarget;
     * null until setBanners runs.
     */
    private ArrayList<Banner> banners;
    private ArrayList<String> bannerTitles;

    public HomePresenter(ViewDataBinding dataBinding, HttpCallback listener) {
        super(dataBinding, listener);

        app = (App) context.getApplicationContext();
        locationHelper = LocationHelper.getInstance(context.getApplicationContext());//这个地方获取的context是application的context，
        //而不是activity的context
        getBinding().homeBanner.setListener(new MyBanner.OnBannerClickListener() {
            @Override
            public void onBannerClick(int position) {
                XrsdUtils.openBannerTarget(context, position, banners);
            }
        });

        getBinding().refreshLayout.setColorSchemeColors(ResUtils.getColorCompat(context, R.color.app_theme));//设置颜色
        getBinding().refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh(true);//用于加载得到的数据显示在refresh中
            }
        });

        getBinding().homeShops.setLayoutManager(new FullyGridLayoutManager(context, 1));
        getBinding().homeShops.addItemDecoration(new MyDecoration(context, R.dimen.line));
        // Tapping a shop row opens the shop detail by its id.
        merchantAdapter = new ShopAdapter(context, getBinding().homeShops, new OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object item) {
                ActivityShopDetail.start(context, ((Good) item).id.get());
            }
        }, 20001);
        getBinding().homeShops.setAdapter(merchantAdapter);

        getBinding().homeHotList.setLayoutManager(new FullyGridLayoutManager(context, 2));
        getBinding().homeHotList.addItemDecoration(new MyDecoration(context, R.dimen.small));
        // Tapping a hot block opens ActivityRecycler with 20085, the block's id and its name.
        hotAdapter = new CommodityAdapter(context, getBinding().homeHotList, new OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object item) {
                Good good = (Good) item;
                ActivityRecycler.startRecycler(context, 20085, good.id.get(),
                        good
                                .name
                                .get());
            }
        }, 20006);
        getBinding().homeHotList.setAdapter(hotAdapter);

        // Location is set up before the first load. searchBar is still null at this point, so any
        // text that startLocation passes to setLocationText here is dropped.
        startLocation();
        refresh(false);
    }

    /**
     * Fills the shop list from the data array and swaps the no-shop view for the list. A missing
     * field throws JSONException before the adapter is touched, so the previous list stays. An
     * empty send_price shows a placeholder; otherwise a value of 20 becomes 起送价￥20.0, because the
     * double is joined to the string.
     */
    public void parseMerchants(JSONObject json) throws JSONException {
        JSONArray array = json.getJSONArray("data");
        ArrayList<Good> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject obj = array.getJSONObject(i);
            Good good = new Good();
            good.id.set(obj.getLong("merchant_id"));
            good.icon.set(obj.getString("image"));
            good.name.set(obj.getString("merchant_name"));
            good.shop.set("主营：" + obj.getString("main_sale"));
            if (obj.getString("send_price").length() > 0) {
                good.brand.set("起送价￥" + obj.getDouble("send_price"));
            } else {
                good.brand.set("起送价：- - - -");
            }
            good.distance.set(obj.getDouble("distan"));
            list.add(good);
        }
        merchantAdapter.setItems(list);
        getBinding().homeNoShop.setVisibility(View.GONE);
        getBinding().homeShops.setVisibility(View.VISIBLE);
    }

    /**
     * Replaces the hot goods grid; each item carries the block's id, image, name and brand label.
     * Any missing field throws before the grid changes.
     */
    public void parseHotGoods(JSONObject json) throws JSONException {
        JSONArray array = json.getJSONArray("data");
        ArrayList<Good> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject obj = array.getJSONObject(i);
            Good good = new Good();
            good.id.set(obj.getLong("hot_id"));
            good.icon.set(obj.getString("hot_image"));
            good.name.set(obj.getString("hot_name"));
            good.brand.set("品牌：" + obj.getString("hot_brand_name"));
            list.add(good);
        }
        hotAdapter.setItems(list);
    }

    /**
     * The banner widget is given bannerTitles as its image list and -1 as its second argument;
     * banners is kept for click handling.
     */
    public void setBanners(ArrayList<Banner> mBanners, ArrayList<String> mTitleList) {
        banners = mBanners;
        bannerTitles = mTitleList;
        getBinding().homeBanner.setImages(bannerTitles, -1);
    }

    /**
     * Requests banners, hot blocks and nearby shops in one go; each answer arrives on its own
     * through listener.
     */
    public void refresh(boolean reload) {
        if (reload) {
            page = 1;
        }
        GoodsApi.loadBanners(context, listener, 0);
        GoodsApi.loadHotGoodsBlocks(context, listener);
        loadMerchants();
    }

    public void loadMerchants() {
        // Without both coordinates no request is made; once a fix arrives, the location callback
        // sends the same request.
        if (App.getLatitude() != null && App.getLongitude() != null) {
            GoodsApi.loadNearbyMerchants(context, listener, App.getLatitude(), App.getLongitude(), 1);
        }
    }

    public void startLocation() {
        locationHelper.setLocationCallback(new LocationCallback() {
            @Override
            public void onReceiveAddress(String address) {
                LogUtils.logMessage(address);
                App.setLocationAddress(address);
            }

            @Override
            public void onReceiveDescribe(String describe) {//获取定位后的信息回调。
                // The description is stored through setLocationDescription, and startLocation reads
                // it back through getLocationDescription when the app is not ready.
                App.setLocationDescription(describe);
                LogUtils.logMessage(describe);
                setLocationText(describe);
                // After the first description, ready is cleared and updates stop, so a later
                // startLocation shows the stored text instead of locating again.
                app.setReady(false);
                locationHelper.stop();
            }

            @Override
            public void onReceiveLocation(double lat, double lng) {
                // convertCoordinate takes longitude first and returns it first. loadNearbyMerchants
                // takes latitude before longitude, as in loadMerchants.
                double[] values = LocationPermissions.convertCoordinate(lng, lat);//先经度再纬度，
                App.setLongitude(values[0]);
                App.setLatitude(values[1]);
                GoodsApi.loadNearbyMerchants(context, listener, values[1], values[0], 1);
            }

            @Override
            public void onError(int error) {
                LogUtils.logError("BaseModel", "code: " + error);
            }

            @Override
            public void onFailure(int error) {
                // A failed fix stops updates but leaves ready as it was, so the next startLocation
                // tries again.
                locationHelper.stop();
            }
        });
        // Only a ready app asks for permissions and a location; otherwise the stored description
        // is reused.
        if (app.isReady()) {
            requestLocation();
        } else {
            setLocationText(App.getLocationDescription());
        }
    }

    public void requestLocation() {//哦哦这个只是申请权限啊，权限得到后采取定位。
        // Starts the helper only when this call returns true.
        if (LocationPermissions.requestAllLocationPermissions(context)) {
            locationHelper.start();
        }
    }

    /**
     * Settles the refresh layout, then sends message 2 to the hot adapter when appending and
     * message 1 otherwise.
     */
    public void endRefresh(boolean append) {
        App.sendDelayedMessage(0, getBinding().refreshLayout, 0);
        if (append) {
            App.sendDelayedMessage(2, hotAdapter, 0);
        } else {
            App.sendDelayedMessage(1, hotAdapter, 0);
        }
    }

    /**
     * Opens ActivityRecycler with the given mode stored under the key "mode" in the extras bundle.
     */
    public void openRecycler(int mode) {
        Bundle bundle = new Bundle();
        bundle.putInt("mode", mode);
        AppUtils.startActivity(context, ActivityRecycler.class, bundle, false);
    }

    /**
     * Does nothing until searchBar is set through setSearchBar. Null and empty text both clear
     * the title.
     */
    public void setLocationText(String text) {
        if (searchBar == null) {
            return;
        }
        if (text == null || text.isEmpty()) {
            searchBar.setTitle("");
        } else {
            searchBar.setTitle(text);
        }
        // The title text is made focusable after every update, including a cleared one.
        searchBar.titleText.setFocusable(true);
        searchBar.titleText.setFocusableInTouchMode(true);
    }

    public void setSearchBar(HomeTitleBinding binding) {//标题栏
        searchBar = binding;
    }

    public HomeTitleBinding getSearchBar() {
        return searchBar;
    }
}
