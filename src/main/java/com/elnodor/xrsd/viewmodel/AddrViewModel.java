/*
 * Backs the address picker screen: it finds the device location, lets the user choose a city from
 * several lists, and stores the chosen city's coordinates and name in App's static fields. The
 * constructor wires the click handlers and the LocationHelper callbacks, fills the saved-address
 * header, then either starts locating or shows the last stored title. After that it builds the
 * lists and requests the city data. Location results and list taps both end up setting App's
 * longitude, latitude, address and description, and a tap on a city also finishes the activity
 * with RESULT_OK.
 */
package com.elnodor.xrsd.viewmodel;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.location.Address;
import android.location.Geocoder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.elnodor.blibrary.LocationHelper;
import com.elnodor.blibrary.listener.LocationCallback;
import com.elnodor.blibrary.util.LocationPermissions;
import com.elnodor.xrsd.App;
import com.elnodor.xrsd.R;
import com.elnodor.xrsd.activity.ActivityAddAddr;
import com.elnodor.xrsd.adapter.AddressAdapter;
import com.elnodor.xrsd.adapter.SortAdapter;
import com.elnodor.xrsd.bean.Addr;
import com.elnodor.xrsd.bean.Addr2;
import com.elnodor.xrsd.bean.User;
import com.elnodor.xrsd.databinding.ActivityAddrBinding;
import com.elnodor.xrsd.databinding.AddrTitleLayoutBinding;
import com.elnodor.xrsd.api.account.AccountHelper;
import com.elnodor.xrsd.api.request.GoodsApi;
import com.elnodor.xrsd.login.AddrController;

import cyw.itwukai.com.clibrary.activity.BaseActivity;
import cyw.itwukai.com.clibrary.adapter.BaseRecyclerAdapter;
import cyw.itwukai.com.clibrary.bean.SortItem;
import cyw.itwukai.com.clibrary.listener.HttpCallback;
import cyw.itwukai.com.clibrary.base.BaseModel;
import cyw.itwukai.com.clibrary.util.AppUtils;
import cyw.itwukai.com.clibrary.util.LogUtils;
import cyw.itwukai.com.clibrary.widget.SideBar;
import cyw.itwukai.com.clibrary.widget.recyclerview.FullyGridLayoutManager;
import cyw.itwukai.com.clibrary.widget.recyclerview.SpaceDecoration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * View model for the address picker: titleBinding holds the title layout, which becomes the header
 * row of the city list, and location results are written into App's static fields.
 */
public class AddrViewModel extends BaseModel<ActivityAddrBinding> {
    private SortAdapter cityAdapter;
    private AddressAdapter recentAdapter;
    private AddressAdapter hotCityAdapter;
    private AddressAdapter sideAdapter;
    /**
     * Field initializers run right after the super constructor returns, so this inflation can use
     * the inherited context before the rest of the constructor body runs.
     */
    private AddrTitleLayoutBinding titleBinding=DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.addr_title_layout,null,false);
    private App app;
    /**
     * Gains one entry per city on each parseProvinces call and is never cleared here, so repeated
     * calls append duplicates.
     */
    private ArrayList<Addr2> addrList= new ArrayList<>();
    private LocationHelper locator;

    public AddrTitleLayoutBinding getTitleBinding() {
        return titleBinding;
    }

    /**
     * recentAdapter is assigned only in setupLists, so onReceiveLocation relies on setupLists
     * having run before the locator delivers a location.
     */
    public AddrViewModel(android.databinding.ViewDataBinding binding, HttpCallback listener) {
        super(binding, listener);
        app= (App) context.getApplicationContext();
        titleBinding.mineAddrBinding.getRoot().setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                User user=app.getUserInfo();
                // An empty atn means the user is not logged in, so the login dialog opens. A
                // logged-in user with no address is sent to the add-address screen with request
                // code 20011. A user who already has an address gets no action.
                if(user.getAtn().isEmpty()){
                    AccountHelper.showLoginDialog(context);
                }else{
                    if (user.getAddr().isEmpty()){
                        ActivityAddAddr.launch(context, 20011);
                    }
                }
            }
        });
        locator=LocationHelper.getInstance(AddrViewModel.this.context.getApplicationContext());
        locator.setLocationCallback(new LocationCallback(){

            @Override
            public void onReceiveAddress(String uid) {
                // The received string is stored as the first half of the title; onReceiveDescribe
                // appends the description to it.
                App.setLocationAddress(uid);
            }

            @Override
            public void onReceiveDescribe(String detail) {
                // The title is the location address followed by its description. Setting ready to
                // false makes the next construction show this stored title instead of locating
                // again. The locator stops after the first description.
                AppUtils.showToast(context,"已为您更新最近的位置");
                App.setLocationDescription(detail);
                LogUtils.logError("BaseModel","detail: "+App.getLocationAddress()+App.getLocationDescription());
                titleBinding.setTitle(App.getLocationAddress()+App.getLocationDescription());
                app.setReady(false);
                locator.stop();
            }

            @Override
            public void onReceiveLocation(double latitude, double longitude) {
                Geocoder geocoder=new Geocoder(context);
                try {
                    // Reverse-geocodes to at most one result. Its locality replaces the recent
                    // list with a single entry whose id is 1. The same locality is also saved
                    // through AddrController, so later setupLists calls load it.
                    List<Address> list=geocoder.getFromLocation(latitude,longitude,1);
                    if(null!=list && list.size()>0){
                        ArrayList<Addr2> addr=new ArrayList<>();
                        Addr2 located=new Addr2();
                        located.setId(1L);
                        located.setAddress(list.get(0).getLocality());
                        addr.add(located);
                        recentAdapter.setAddresses(addr);
                        // These views are hidden by setupLists when no saved addresses exist, so
                        // they must be shown again here.
                        titleBinding.locateTips.setVisibility(View.VISIBLE);
                        titleBinding.locateList.setVisibility(View.VISIBLE);
                        AddrController.insert(list.get(0).getLocality());
                    }
                }catch(IOException e){
                    // A geocoder IOException only leaves the recent list unchanged, and the
                    // coordinate conversion below still runs.
                    e.printStackTrace();
                }
                //赋值给app
                double[] coord= LocationPermissions.convertCoordinate(longitude,latitude);
                App.setLongitude(coord[0]);
                App.setLatitude(coord[1]);
            }

            @Override
            public void onError(int code) {
                // Only logs the code; unlike onFailure it neither stops the locator nor changes
                // the title.
                Log.e("BaseModel","code: "+code);
            }

            @Override
            public void onFailure(int code) {
                locator.stop();
                AppUtils.showToast(context,"获取地址失败");
                titleBinding.setTitle(context.getString(R.string.please_location));
            }

        });
        titleBinding.againButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marking ready makes any later construction of this view model locate again,
                // until a new description arrives and clears the flag.
                app.setReady(true);
                startLocating();
            }
        });

        Addr addr = new Addr();
        User user = app.getUserInfo();
        // The header shows no address unless the user is logged in and has one. Province, city and
        // area are blanked because the user record holds the whole address as a single string in
        // detail.
        if (user.getAtn().isEmpty()) {
            titleBinding.setAddr(null);
        }else{
            if (user.getAddr().isEmpty()){
                titleBinding.setAddr(null);
            }else{
                addr.name.set(user.getName());
                addr.phone.set(user.getPhone());
                addr.province.set("");
                addr.city.set("");
                addr.area.set("");
                addr.detail.set(user.getAddr());
                titleBinding.setAddr(addr);
            }
        }
        // When not ready, the title is rebuilt from the address and description stored by the last
        // successful location, so no new request is made.
        if(app.isReady()){
            startLocating();
        }else {
            titleBinding.setTitle(App.getLocationAddress()+App.getLocationDescription());
        }
        setupLists();
        loadAreas();
    }

    public void startLocating(){
        // Locating starts and the status title appears only when the permission check returns
        // true; otherwise the title is left as it was.
        if (LocationPermissions.requestAllLocationPermissions(context)) {
            locator.start();
            titleBinding.setTitle("正在为您获取最新位置……");
        }
    }

    public void setStatus(String msg){
        titleBinding.setTitle(msg);
    }

    public void showAddr(Addr addr){
        titleBinding.setAddr(addr);
    }

    public void stopLocating(){
        locator.stop();
    }


    public void loadAreas() {
        // Both requests report to the listener given to the constructor.
        GoodsApi.loadAllCities(context, listener);
        GoodsApi.loadHotCities(context, listener);
    }

    /**
     * Reads the data array, where each element needs pca_id and pca_name, or a JSONException is
     * thrown. In that case the elements read so far stay in addrList, but the city list is not
     * updated. For example, data [{pca_id:5,pca_name:"A"}] adds Addr2(5,"A") to addrList and sets
     * one sort item named "A" in the city list.
     */
    public void parseProvinces(JSONObject jsonObject) throws JSONException {
        JSONArray addresses = jsonObject.getJSONArray("data");
        ArrayList<String> cities = new ArrayList<>();
        for (int i = 0; i < addresses.length(); i++) {
            JSONObject json_data = addresses.getJSONObject(i);
            Addr2 address = new Addr2();
            address.setId(json_data.getLong("pca_id"));
            address.setAddress(json_data.getString("pca_name"));
            cities.add(json_data.getString("pca_name"));
            addrList.add(address);
        }
        ArrayList<SortItem> list = AppUtils.toSortItems(cities);
        cityAdapter.setItems(list);
    }

    /**
     * Same element format as parseProvinces, but the parsed entries replace the contents of the
     * hotList grid.
     */
    public void parseRecent(JSONObject jsonObject) throws JSONException {
        JSONArray addresses = jsonObject.getJSONArray("data");
        ArrayList<Addr2> list = new ArrayList<>();
        for (int i = 0; i < addresses.length(); i++) {
            JSONObject json_data = addresses.getJSONObject(i);
            Addr2 address = new Addr2();
            address.setId(json_data.getLong("pca_id"));
            address.setAddress(json_data.getString("pca_name"));
            list.add(address);
        }
        sideAdapter.setAddresses(list);
    }

    /**
     * Each grid below has three columns. The recent grid and the historyList grid both start from
     * the addresses saved through AddrController and are hidden when there are none. The hotList
     * grid stays empty until parseRecent fills it. The single-column city list comes last and
     * carries the title layout as its header.
     */
    private void setupLists() {
        //recent
        ArrayList<Addr2> list = new ArrayList<>();
        // The loaded items are copied into a new list, so the adapters do not share the collection
        // that AddrController returns.
        for (Addr2 item : AddrController.loadAll()) {
            list.add(item);
        }
        FullyGridLayoutManager recentLayoutManager = new FullyGridLayoutManager(context, 3);
        SpaceDecoration recentDecoration = new SpaceDecoration(context, R.dimen.middle);
        recentAdapter = new AddressAdapter(context, new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object bean) {
                geocodeAndSelect(bean);
            }
        });
        titleBinding.locateList.setLayoutManager(recentLayoutManager);
        titleBinding.locateList.addItemDecoration(recentDecoration);
        titleBinding.locateList.setAdapter(recentAdapter);
        recentAdapter.setAddresses(list);
        if (list.size() == 0) {
            titleBinding.locateTips.setVisibility(View.GONE);
            titleBinding.locateList.setVisibility(View.GONE);
        }

        hotCityAdapter = new AddressAdapter(context, new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object bean) {
                geocodeAndSelect(bean);
            }
        });
        titleBinding.historyList.setLayoutManager(new FullyGridLayoutManager(context, 3));
        titleBinding.historyList.addItemDecoration(new SpaceDecoration(context, R.dimen.middle));
        titleBinding.historyList.setAdapter(hotCityAdapter);
        hotCityAdapter.setAddresses(list);
        if (list.size() == 0) {
            titleBinding.historyTips.setVisibility(View.GONE);
            titleBinding.historyList.setVisibility(View.GONE);
        }

        sideAdapter = new AddressAdapter(context, new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object bean) {
                geocodeAndSelect(bean);
            }
        });
        titleBinding.hotList.setLayoutManager(new FullyGridLayoutManager(context, 3));
        titleBinding.hotList.addItemDecoration(new SpaceDecoration(context, R.dimen.middle));
        titleBinding.hotList.setAdapter(sideAdapter);

        //cities
        cityAdapter = new SortAdapter(context, new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object bean) {
                geocodeAndSelect(bean);
            }
        });
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(context, 1);
        SpaceDecoration itemDecoration = new SpaceDecoration(context, R.dimen.line);
        getBinding().addrList.setLayoutManager(layoutManager);
        getBinding().addrList.addItemDecoration(itemDecoration);
        getBinding().addrList.setAdapter(cityAdapter);
        // the title layout is shown as the list header
        cityAdapter.addHeaderView(titleBinding.getRoot());
        getBinding().addrSide.setColors(R.color.gray_light, R.color.white, R.color.blue, R.color.sideSelTxt);
        getBinding().addrSide.setListen(new SideBar.OnLetterChangedListener() {
            @Override
            public void onTouchLetterChanged(String s) {
                // Only the first letter of the touched label matters, upper-cased.
                // getPositionForSection returns -1 when no city falls under that letter, and then
                // nothing scrolls. Otherwise the header count is added because the header occupies
                // the first rows; for example, section position 4 with one header scrolls to
                // position 5.
                char c = s.toUpperCase().charAt(0);
                Log.i("BaseModel", "onTouchLetterChanged: " + c);
                if (cityAdapter.getPositionForSection(c) != -1) {
                    getBinding().addrList.scrollToPosition(cityAdapter.getPositionForSection(c) + cityAdapter.getHeaderCount());
                }
            }
        });
    }

    /**
     * Runs on a new thread. The name to look up comes from an Addr2's address or a SortItem's
     * name, and any other object falls back to the fixed name below. Only the first
     * forward-geocoding match is used. If there is no match, nothing is stored and the activity
     * stays open. Any exception is only logged.
     */
    public void geocodeAndSelect(final Object item) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Geocoder geocoder = new Geocoder(context);
                    String detail = "乐山市";
                    if (item instanceof Addr2) {
                        detail = ((Addr2) item).getAddress();
                    } else if (item instanceof SortItem) {
                        detail = ((SortItem) item).name.get();
                    }
                    List<Address> list = geocoder.getFromLocationName(detail, 1);
                    if (null != list && list.size() > 0) {
                        Address address = list.get(0);
                        double[] coord=LocationPermissions.convertCoordinate(address.getLongitude(),address.getLatitude());
                        App.setLongitude(coord[0]);
                        App.setLatitude(coord[1]);
                        // The address part is cleared, so the next title built from address plus
                        // description shows just the chosen name.
                        App.setLocationAddress("");
                        App.setLocationDescription(detail);
                        ((BaseActivity)context).setResult(Activity.RESULT_OK);
                        AppUtils.finishActivity(context);

                    }
                } catch (Exception e) {
                    LogUtils.logError(AppUtils.TAG, e.getMessage());
                }
            }
        }).start();
    }

    /**
     * Replaces the city list with a fixed list of names converted to sort items, without touching
     * addrList.
     */
    private void loadHotCities() {
        ArrayList<String> cities = new ArrayList<>();
        cities.add("广州");
        cities.add("深圳");
        cities.add("徽州");
        cities.add("珠海");
        cities.add("惠州");
        cities.add("安徽");
        cities.add("合肥");
        cities.add("北京");
        cities.add("石家庄");
        cities.add("北京");
        cities.add("嘎多");
        cities.add("我的爱");
        cities.add("请对她更好");
        cities.add("孩子");
        cities.add("恋人");
        cities.add("乌鲁木齐");
        ArrayList<SortItem> list = AppUtils.toSortItems(cities);
        cityAdapter.setItems(list);
    }

}
