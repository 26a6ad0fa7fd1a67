/*
 * Drives one recycler screen whose content depends on an integer page type: initPage sets the
 * title and builds the layout manager, adapter, headers and click handlers for that type; loadData
 * sends the matching request for the current page; and handleResponse parses the JSON reply by
 * method code into beans and hands them to the adapter that page built. The calls share pageType,
 * the paging counter pageNo, selectedId, the adapters and the spec dialog. initPage has to run
 * before loadData or any response, because both switch on pageType and use adapters that only
 * initPage creates. Paged lists replace their items on page 1, append after that, and advance
 * pageNo. Pull-to-refresh goes back through loadData(true), and failures go through handleError.
 */
package com.elnodor.xrsd.viewmodel;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnodor.xrsd.App;
import com.elnodor.xrsd.R;
import com.elnodor.xrsd.activity.ActivityAddAddr;
import com.elnodor.xrsd.activity.ActivityCar;
import com.elnodor.xrsd.activity.ActivityCommodity;
import com.elnodor.xrsd.activity.ActivityRecycler;
import com.elnodor.xrsd.activity.ActivityShopDetail;
import com.elnodor.xrsd.adapter.AddrAdapter;
import com.elnodor.xrsd.adapter.SystemMessageAdapter;
import com.elnodor.xrsd.adapter.CommodityAdapter;
import com.elnodor.xrsd.adapter.CommodityCommentAdapter;
import com.elnodor.xrsd.adapter.GoldItemAdapter;
import com.elnodor.xrsd.adapter.MineCoinAdapter;
import com.elnodor.xrsd.adapter.HotGoodsAdapter;
import com.elnodor.xrsd.adapter.QuestionAdapter;
import com.elnodor.xrsd.adapter.ShopAdapter;
import com.elnodor.xrsd.adapter.StandardTypeAdapter;
import com.elnodor.xrsd.login.UserController;
import com.elnodor.xrsd.api.request.GoodsApi;
import com.elnodor.xrsd.api.request.MerchantApi;
import com.elnodor.xrsd.api.request.OrderApi;
import com.elnodor.xrsd.bean.Addr;
import com.elnodor.xrsd.bean.Banner;
import com.elnodor.xrsd.bean.Coupon;
import com.elnodor.xrsd.bean.Comment;
import com.elnodor.xrsd.bean.GoldItem;
import com.elnodor.xrsd.bean.Good;
import com.elnodor.xrsd.bean.Notice;
import com.elnodor.xrsd.bean.Product;
import com.elnodor.xrsd.bean.User;
import com.elnodor.xrsd.databinding.GetCoinHeadBinding;
import com.elnodor.xrsd.databinding.MineCoinHeaderBinding;
import com.elnodor.xrsd.databinding.RecyclerBinding2;
import com.elnodor.xrsd.databinding.Standard2DialogBinding;
import com.elnodor.xrsd.util.MessageCodes;
import com.elnodor.xrsd.util.XrsdUtils;

import cyw.itwukai.com.clibrary.activity.BaseActivity;
import cyw.itwukai.com.clibrary.adapter.BaseRecyclerAdapter;
import cyw.itwukai.com.clibrary.adapter.HeaderFooterRecyclerAdapter;
import cyw.itwukai.com.clibrary.bean.ResponseBean;
import cyw.itwukai.com.clibrary.listener.HttpCallback;
import cyw.itwukai.com.clibrary.base.BaseModel;
import cyw.itwukai.com.clibrary.util.AppUtils;
import cyw.itwukai.com.clibrary.util.DeviceUtils;
import cyw.itwukai.com.clibrary.util.DialogUtils;
import cyw.itwukai.com.clibrary.util.LayoutParamsUtils;
import cyw.itwukai.com.clibrary.util.LogUtils;
import cyw.itwukai.com.clibrary.util.RecyclerViewUtils;
import cyw.itwukai.com.clibrary.util.ResUtils;
import cyw.itwukai.com.clibrary.util.Utils;
import cyw.itwukai.com.clibrary.widget.MyBanner;
import cyw.itwukai.com.clibrary.widget.recyclerview.FullyGridLayoutManager;
import cyw.itwukai.com.clibrary.widget.recyclerview.LineItemDecoration;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MallPageViewModel extends BaseModel<RecyclerBinding2> {
    /**
     * Banner beans from the last banner reply, kept in the same order as the image URLs given to
     * the header banner, so a banner click position indexes straight into this list.
     */
    private ArrayList<Banner> bannerItems = new ArrayList<>();
    /**
     * Used three ways, depending on the page: on the address page it marks the row to pre-check,
     * and it is the id passed to the hot-detail and order-detail requests. It stays -1 until
     * setSelectedId is called, so no address row is pre-checked by default.
     */
    public long selectedId = -1L;
    /**
     * Created with the no-argument constructor, so it binds to the Looper of the thread that
     * builds this model. Each what value acts only on the adapters that exist, because each page
     * builds only some of them.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Message 0 stops the pull-to-refresh spinner.
                case 0:
                    getBinding().refreshLayout.setRefreshing(false);
                    break;
                // Message 1 ends the load-more state on the coin detail and message lists. Both
                // are null-checked because on most pages neither exists.
                case 1:
                    if (coinDetailAdapter != null)
                        coinDetailAdapter.loadComplete();
                    if (userMessageAdapter != null)
                        userMessageAdapter.loadComplete();
                    break;
                // Message 2 switches the coin detail and message footers to the no-more state.
                case 2:
                    if (coinDetailAdapter != null)
                        coinDetailAdapter.showNoMore();
                    if (userMessageAdapter != null)
                        userMessageAdapter.showNoMore();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * One list adapter shared by three page types (20009, 20005 and 20017), so handleResponse and
     * handleError can reach it whichever of them is open.
     */
    private ShopAdapter goodsListAdapter;
    private AddrAdapter addressAdapter;
    /**
     * Two-column grid adapter shared by page types 20008 and 20010. handleError checks it first,
     * so on those pages it receives the no-more signal.
     */
    private CommodityAdapter gridGoodsAdapter;
    /**
     * Built on pages 20039 and 20040. Load-more paging applies only on 20040.
     */
    private MineCoinAdapter coinDetailAdapter;
    private MineCoinHeaderBinding coinHeaderBinding;
    private GetCoinHeadBinding getCoinHeaderBinding;
    private HotGoodsAdapter hotGoodsAdapter;
    private GoldItemAdapter goldOrderAdapter;
    private StandardTypeAdapter categoryAdapter;
    /**
     * Binding and dialog for the compact spec sheet, built once in initHotGoodsList and filled
     * again for each 20068 reply.
     */
    private Standard2DialogBinding dialogBinding;
    private Dialog sheetDialog;
    /**
     * The good whose specs were requested. While it is non-null, further spec taps are refused.
     * The dismiss listener, a failed 20068 reply and handleError(20068) set it back to null.
     */
    private Good pendingGood;
    private CommodityCommentAdapter commentGoodsAdapter;
    private SystemMessageAdapter userMessageAdapter;
    private QuestionAdapter faqAdapter;
    /**
     * Set only by initPage. Until then it is 0, so loadData falls through to its default branch
     * and sends nothing.
     */
    private int pageType;
    /**
     * Next page to request. loadData(true) sets it back to 1, and each successful paged reply adds
     * one. Example: the first load sends 1, the reply replaces the items and pageNo becomes 2, and
     * a load-more then sends 2, whose reply appends.
     */
    private int pageNo;

    /**
     * The pull-to-refresh wiring is done here, before any page type is known. A refresh therefore
     * reloads whatever page initPage later chose.
     */
    public MallPageViewModel(android.databinding.ViewDataBinding binding, HttpCallback listener) {
        super(binding, listener);
        getBinding().refreshLayout.setColorSchemeResources(R.color.app_theme);
        getBinding().refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Passing true sets pageNo back to 1, so the reply replaces the list instead of
                // appending to it.
                loadData(true);
            }
        });
    }

    public void setSelectedId(long selectedId) {
        this.selectedId = selectedId;
    }

    public int getPageType() {
        return pageType;
    }

    /**
     * Each page type sends one or two requests through the shared listener. The 20081, 20019 and
     * 20038 requests take no page number and return their whole list at once. Every reply comes
     * back through handleResponse, keyed by its method code.
     */
    public void loadData(boolean refresh) {
        // Only a refresh moves paging back to the first page. A load-more reuses the pageNo left
        // by the last successful reply.
        if (refresh)
            pageNo = 1;
        switch (pageType) {
            case 20008:
                GoodsApi.loadSpecialOffers(context, listener, pageNo);
                break;
            case 20005:
                // Nearby shops need both coordinates. Without them no request goes out, so the
                // spinner is stopped here; otherwise no reply would ever stop it.
                if (App.getLongitude() != null && App.getLatitude() != null)
                    GoodsApi.loadNearbyMerchants(context, listener, App.getLatitude(), App.getLongitude(), pageNo);
                else
                    getBinding().refreshLayout.setRefreshing(false);
                break;
            case 20010:
                // The header shows the stored gold before the requests run, because the header
                // binding exists only on this page type.
                if (getCoinHeaderBinding != null)
                    getCoinHeaderBinding.setCoin(((App) context.getApplicationContext()).getUserInfo().getGold());
                GoodsApi.loadGoldGoods(context, listener, pageNo);
                // Banners are always requested as page 1, so every banner reply replaces the set
                // rather than adding to it.
                GoodsApi.loadBanners(context, listener, 1);
                break;
            case 20039:
            // Both coin pages use the same records request. handleResponse then advances paging
            // only for 20040.
            case 20040:
                UserController.loadGoldRecords(context, listener, pageNo);
                break;
            case 20009:
                GoodsApi.loadNearbyPdd(context, listener, pageNo);
                break;
            case 20017:
                MerchantApi.loadFavorites(context, listener, pageNo);
                break;
            case 20085:
                GoodsApi.loadHotDetail(context, listener, selectedId, pageNo);
                break;
            case 20081:
                OrderApi.loadFaq(context, listener);
                break;
            case 20041:
                OrderApi.loadSystemMessages(context, listener, pageNo);
                break;
            case 20019:
                UserController.loadAddresses(context, listener);
                break;
            case 20038:
                UserController.fetchOrderDetail(context, listener, selectedId);
                break;
            case 20110:
                UserController.loadGoldOrders(context, listener, pageNo);
                break;
            default:
                break;
        }
    }

    /**
     * First parses the envelope and reads errorCode, then lets XrsdUtils.handleSessionCode claim
     * session-related codes. Only codes it does not claim reach the per-method switch. A body that
     * is not JSON, or a missing field, throws JSONException and is handled like any other failure.
     * Most paged cases follow one pattern: build beans, replace on page 1 or append after that,
     * advance pageNo, then end the load state; a non-zero code shows no-more instead.
     */
    public void handleResponse(ResponseBean result, int method) {
        try {
            JSONObject jo = new JSONObject(result.getBody());
            int errorCode = jo.getInt("errorCode");
            // Runs before the error code is looked at, so success and failure both use the same
            // refresh-layout message.
            App.sendDelayedMessage(0, getBinding().refreshLayout, 0L);
            // A session code is handed to handleError here and never reaches the per-method
            // parsing.
            if (XrsdUtils.handleSessionCode(context, errorCode)) {
                handleError(method);
            } else {
                switch (method) {
                    case 20019:
                        // Success for the address reply rebuilds the whole list; no reply appends
                        // to it.
                        if (errorCode == 0) {
                            JSONArray ja = jo.getJSONArray("data");
                            ArrayList<Addr> list = new ArrayList<>();
                            for (int i = 0; i < ja.length(); i++) {
                                JSONObject jsonObject = ja.getJSONObject(i);
                                Addr address = new Addr();
                                address.isDefault.set(jsonObject.getInt("is_default") == 1);
                                address.id.set(jsonObject.getLong("address_id"));
                                // Only the row whose id matches selectedId is checked. With the
                                // default -1, no row matches.
                                if (selectedId == address.id.get())
                                    address.isCheck.set(true);
                                else
                                    address.isCheck.set(false);
                                address.name.set(jsonObject.getString("link_name"));
                                address.phone.set(jsonObject.getString("link"));
                                address.province.set(jsonObject.getString("province_name"));
                                address.city.set(jsonObject.getString("city_name"));
                                address.area.set(jsonObject.getString("area_name"));
                                address.detail.set(jsonObject.getString("address"));
                                address.pId.set(jsonObject.getLong("province_id"));
                                address.cId.set(jsonObject.getLong("city_id"));
                                address.aId.set(jsonObject.getLong("area_id"));
                                list.add(address);
                            }
                            // The address list is always replaced. The pageNo increment below has
                            // no effect on the address request, which sends no page number.
                            addressAdapter.setAddrs(list);
                            pageNo++;
                        } else
                            handleError(method);
                        break;
                    case 20041:
                        if (errorCode == 0) {
                            JSONArray ja = jo.getJSONArray("data");
                            ArrayList<Comment> list = new ArrayList<>();
                            for (int i = 0; i < ja.length(); i++) {
                                JSONObject jsonObject = ja.getJSONObject(i);
                                Comment message = new Comment();
                                message.name.set(jsonObject.getString("title"));
                                message.time.set(jsonObject.getString("time"));
                                message.content.set(jsonObject.getString("content"));
                                message.reply.set(jsonObject.getString("link"));
                                list.add(message);
                            }
                            // This reads pageNo before the increment below, so on the first page
                            // the list is replaced. Moving the increment above it would make the
                            // first page append to stale items.
                            if (pageNo == 1)
                                userMessageAdapter.setItems(list);
                            else
                                userMessageAdapter.addItems(list);
                            userMessageAdapter.loadComplete();
                            pageNo++;
                        } else
                            userMessageAdapter.showNoMore();
                        break;
                    case 20008:
                        if (errorCode == 0) {
                            JSONArray jsonArray = jo.getJSONArray("data");
                            ArrayList<Good> list = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                Good good = new Good();
                                // Special-offer rows take their id from tyh_id and carry both the
                                // current and the original price.
                                good.id.set(jsonObject.getLong("tyh_id"));
                                good.icon.set(jsonObject.getString("image"));
                                good.name.set(jsonObject.getString("goods_name"));
                                good.shop.set("店铺：" + jsonObject.getString("merchant_name"));
                                good.type.set("型号：" + jsonObject.getString("model_name"));
                                good.money.set(jsonObject.getDouble("price"));
                                good.trueMoney.set(jsonObject.getDouble("original_price"));
                                list.add(good);
                            }
                            // The grid adapter shared with page 20010 takes these rows.
                            if (pageNo == 1)
                                gridGoodsAdapter.setItems(list);
                            else
                                gridGoodsAdapter.addItems(list);
                            pageNo++;
                            gridGoodsAdapter.loadComplete();
                        } else
                            gridGoodsAdapter.showNoMore();
                        break;
                    case 20085:
                        if (errorCode == 0) {
                            JSONArray ja = jo.getJSONArray("data");
                            ArrayList<Good> list = new ArrayList<>();
                            for (int i = 0; i < ja.length(); i++) {
                                JSONObject jsonObject = ja.getJSONObject(i);
                                Good good = new Good();
                                // Hot-detail rows carry distance and the is_special flag. The flag
                                // is read again in the 20068 reply to build the spec dialog.
                                good.id.set(jsonObject.getLong("m_goods_id"));
                                good.name.set(jsonObject.getString("goods_name"));
                                good.distance.set(jsonObject.getDouble("distan"));
                                good.icon.set(jsonObject.getString("image"));
                                good.brand.set("品牌：" + jsonObject.getString("brand_name"));
                                good.shop.set("店铺：" + jsonObject.getString("merchant_name"));
                                // getDouble throws on an empty string. An empty min_price is
                                // therefore stored as PRICE_NOT_SET instead of failing the whole
                                // page.
                                if (jsonObject.getString("min_price").length() > 0)
                                    good.money.set(jsonObject.getDouble("min_price"));
                                else
                                    good.money.set(MessageCodes.PRICE_NOT_SET);
                                good.special.set(jsonObject.getInt("is_special") == 1);
                                list.add(good);
                            }
                            // Same replace-or-append pattern, and like the other paged cases, a
                            // non-zero code shows no-more instead of calling handleError.
                            if (pageNo == 1)
                                hotGoodsAdapter.setItems(list);
                            else
                                hotGoodsAdapter.addItems(list);
                            hotGoodsAdapter.loadComplete();
                            pageNo++;
                        } else
                            hotGoodsAdapter.showNoMore();
                        break;
                    case 20010:
                        // The server message is shown whatever the code is.
                        AppUtils.showToast(context, jo.getString("message"));
                        if (errorCode == 0) {
                            User user = ((App) context.getApplicationContext()).getUserInfo();
                            long gold = user.getGold();
                            // The reward in data is added to the stored gold, and the total is
                            // written back to the user and the header. Example: stored gold 120
                            // and data 5 give 125.
                            long newGold = jo.getLong("data") + gold;
                            user.setGold(newGold);
                            // This uses the header binding without a null check, and that binding
                            // is inflated only in initCoinList.
                            getCoinHeaderBinding.setCoin(newGold);
                        } else
                            handleError(method);
                        break;
                    case 20033:
                        if (errorCode == 0) {
                            JSONObject jsonObject = jo.getJSONObject("data");
                            JSONArray array = jsonObject.getJSONArray("goods_list");
                            ArrayList<Good> list = new ArrayList<>();
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject object = array.getJSONObject(i);
                                // Goods already reviewed (is_comment == 1) are skipped, so the
                                // list holds only goods still awaiting a review. onCommentRemoved
                                // closes the page when it empties.
                                if (object.getInt("is_comment") != 1) {
                                    Good goods = new Good();
                                    goods.id.set(object.getLong("og_id"));
                                    goods.icon.set(object.getString("image"));
                                    goods.name.set(object.getString("goods_name"));
                                    goods.shop.set("店铺：" + object.getString("merchant_name"));
                                    goods.brand.set("品牌：" + object.getString("brand_name"));
                                    list.add(goods);
                                }
                            }
                            // The list is always replaced; this reply is not paged.
                            commentGoodsAdapter.setGoods(list);
                        }
                        break;
                    case 20063:
                        if (errorCode == 0) {
                            JSONArray jsonArray = jo.getJSONArray("data");
                            ArrayList<Good> list = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);
                                Good good = new Good();
                                // Gold goods are priced in gold (the gold field goes into money)
                                // and fill the grid built by initCoinList. On failure they go
                                // through handleError rather than just showing no-more.
                                good.id.set(object.getLong("gold_goods_id"));
                                good.icon.set(object.getString("image"));
                                good.name.set(object.getString("name"));
                                good.own.set("提供：" + object.getString("provide"));
                                good.money.set(object.getDouble("gold"));
                                list.add(good);
                            }
                            if (pageNo == 1)
                                gridGoodsAdapter.setItems(list);
                            else
                                gridGoodsAdapter.addItems(list);
                            gridGoodsAdapter.loadComplete();
                            pageNo++;
                        } else
                            handleError(method);
                        break;
                    case 20068:
                        // The dialog title and image come from the good stored when the spec
                        // request was sent, and the spec JSON is loaded into the dialog before the
                        // error code is checked.
                        dialogBinding.setTitle(pendingGood.name.get());
                        dialogBinding.setImageUrl(pendingGood.icon.get());
                        XrsdUtils.loadSpecsIntoCompactDialog(context, pendingGood.special.get(), dialogBinding, categoryAdapter, jo);
                        // The sheet opens only on success. On failure pendingGood is cleared at
                        // once so another good can be tapped.
                        if (errorCode == 0)
                            sheetDialog.show();
                        else {
                            pendingGood = null;
                            XrsdUtils.showOffShelfToast(context);
                        }
                        break;
                    case 20081:
                        if (errorCode == 0) {
                            // FAQ entries map question to title and answer to content, and replace
                            // the whole list.
                            JSONArray array = jo.getJSONArray("data");
                            ArrayList<Notice> list = new ArrayList<>();
                            for (int i = 0; i < array.length(); i++) {
                                Notice question = new Notice();
                                JSONObject jsonObject = array.getJSONObject(i);
                                question.title.set(jsonObject.getString("question"));
                                question.content.set(jsonObject.getString("answer"));
                                list.add(question);
                            }
                            faqAdapter.setQuestions(list);
                        } else
                            handleError(method);
                        break;
                    case 20049:
                        if (errorCode == 0) {
                            JSONArray jsonArray = jo.getJSONArray("data");
                            // The old banners are cleared first, so a refresh does not stack a
                            // second set.
                            bannerItems.clear();
                            ArrayList<String> banners = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);
                                Banner order = new Banner();
                                order.id.set(object.getLong("banner_id"));
                                order.type.set(object.getInt("type"));
                                order.typeId.set(object.getString("type_id"));
                                order.link.set(object.getString("link"));
                                order.note.set(object.getString("note"));
                                // The image prefix goes on both the bean and the URL list, and
                                // both lists are built in one loop. That keeps click positions and
                                // bean indexes in step.
                                order.image.set(App.getImagePrefix() + object.getString("image"));
                                banners.add(App.getImagePrefix() + object.getString("image"));
                                bannerItems.add(order);
                            }
                            // Only the 20010 page has this header, so a banner reply on any other
                            // page would have no view to fill.
                            getCoinHeaderBinding.banner.setImages(banners, -1);
                        }
                        break;
                    case 20039:
                        if (errorCode == 0) {
                            JSONArray jsonArray = jo.getJSONArray("data");
                            ArrayList<Coupon> list = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);
                                Coupon record = new Coupon();
                                // Each coin record maps the gold amount, its note and its time
                                // onto a Coupon bean.
                                record.amount.set(object.getDouble("gold"));
                                record.title.set(object.getString("note"));
                                record.validity.set(object.getString("time"));
                                list.add(record);
                            }
                            // On page 20039, pageNo is never advanced, so every reply there
                            // replaces the list.
                            if (pageNo == 1)
                                coinDetailAdapter.setItems(list);
                            else
                                coinDetailAdapter.addItems(list);
                            // only the coin detail page loads further pages
                            if (pageType == 20040) {
                                pageNo++;
                                coinDetailAdapter.loadComplete();
                            }
                        } else
                            handleError(method);
                        break;
                    case 20071:
                        // This reply only shows the server message and changes no list.
                        AppUtils.showToast(context, jo.getString("message"));
                        break;
                    case 20106:
                        if (errorCode == 0) {
                            JSONArray jsonArray = jo.getJSONArray("data");
                            ArrayList<Good> products = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                Good product = new Good();
                                // Timed goods carry the pdd_id, a model label, the minimum and
                                // original prices, and a countdown.
                                product.id.set(jsonObject.getLong("pdd_id"));
                                product.icon.set(jsonObject.getString("image"));
                                product.name.set(jsonObject.getString("goods_name"));
                                product.shop.set("店铺：" + jsonObject.getString("merchant_name"));
                                product.brand.set("型号：" + jsonObject.getString("model_name"));
                                product.money.set(jsonObject.getDouble("min_price"));
                                product.trueMoney.set(jsonObject.getDouble("original_price"));
                                // The countdown is the end_time stamp minus the current time, with
                                // currentTimeMillis divided by 1000 to put it in seconds. Example:
                                // an end stamp 600 above the current value gives 600, and a past
                                // end gives a negative value, which the row click in
                                // initTimedGoodsList refuses.
                                long startTime = Utils.timeToStamp(jsonObject.getString("end_time")) - System.currentTimeMillis() / 1000;
                                LogUtils.logDebug("BaseModel", "time:" + startTime);
                                product.time.set(startTime);
                                products.add(product);
                            }
                            if (pageNo == 1)
                                goodsListAdapter.setItems(products);
                            else
                                goodsListAdapter.addItems(products);
                            pageNo++;
                            goodsListAdapter.loadComplete();
                        } else
                            goodsListAdapter.showNoMore();
                        break;
                    case 20108:
                        if (errorCode == 0) {
                            JSONArray ja = jo.getJSONArray("data");
                            ArrayList<Good> list = new ArrayList<>();
                            for (int i = 0; i < ja.length(); i++) {
                                JSONObject jsonObject = ja.getJSONObject(i);
                                Good shop = new Good();
                                // Shop rows reuse the Good bean: main_sale goes into shop, the
                                // minimum delivery price into brand, and distance is set as well.
                                shop.id.set(jsonObject.getLong("merchant_id"));
                                shop.icon.set(jsonObject.getString("image"));
                                shop.name.set(jsonObject.getString("merchant_name"));
                                shop.shop.set("主营：" + jsonObject.getString("main_sale"));
                                // send_price is read with getDouble here, so a price such as 20
                                // shows in double form as 20.0.
                                shop.brand.set("起送价￥" + jsonObject.getDouble("send_price"));
                                shop.distance.set(jsonObject.getDouble("distan"));
                                list.add(shop);
                            }
                            if (pageNo == 1)
                                goodsListAdapter.setItems(list);
                            else
                                goodsListAdapter.addItems(list);
                            pageNo++;
                            goodsListAdapter.loadComplete();
                        } else
                            goodsListAdapter.showNoMore();
                        break;
                    case 20017:
                        if (errorCode == 0) {
                            JSONArray jsonArray = jo.getJSONArray("data");
                            ArrayList<Good> list = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                Good shop = new Good();
                                // Favourite shops have the same fields as the shop rows above,
                                // except distance.
                                shop.id.set(jsonObject.getLong("merchant_id"));
                                shop.icon.set(jsonObject.getString("image"));
                                shop.name.set(jsonObject.getString("merchant_name"));
                                shop.shop.set("主营：" + jsonObject.getString("main_sale"));
                                // send_price is read as a string here, so it shows as the server
                                // sent it.
                                shop.brand.set("起送价￥" + jsonObject.getString("send_price"));
                                list.add(shop);
                            }
                            if (pageNo == 1)
                                goodsListAdapter.setItems(list);
                            else
                                goodsListAdapter.addItems(list);
                            pageNo++;
                            goodsListAdapter.loadComplete();
                        }else
                            goodsListAdapter.showNoMore();
                        break;
                    case 20110:
                        if (errorCode == 0) {
                            JSONArray jsonArray = jo.getJSONArray("data");
                            ArrayList<GoldItem> list = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                GoldItem item = new GoldItem();
                                // Gold order rows keep contact, address, admin note and type, and
                                // prefix the order number for display.
                                item.id.set(jsonObject.getLong("gold_order_id"));
                                item.name.set(jsonObject.getString("good_name"));
                                item.icon.set(jsonObject.getString("image"));
                                item.money.set(jsonObject.getDouble("gold"));
                                item.linkName.set(jsonObject.getString("link_name"));
                                item.linkPhone.set(jsonObject.getString("link_phone"));
                                item.time.set(jsonObject.getString("time"));
                                item.addr.set(jsonObject.getString("address"));
                                item.note.set(jsonObject.getString("admin_note"));
                                item.type.set(jsonObject.getInt("type"));
                                item.order.set("订单：" + jsonObject.getString("order_no"));
                                list.add(item);
                            }
                            if (pageNo == 1)
                                goldOrderAdapter.setItems(list);
                            else
                                goldOrderAdapter.addItems(list);
                            pageNo++;
                            goldOrderAdapter.loadComplete();
                        } else
                            goldOrderAdapter.showNoMore();
                        break;
                    default:
                        break;
                }
            }
        }catch (JSONException e){
            handleError(method);
            e.printStackTrace();
        }
    }

    /**
     * Stops refreshing, then sends the no-more message for at most one adapter: the first that
     * exists in the order grid, list, coin detail, messages, gold orders, hot goods. Only
     * page-specific cleanup follows.
     */
    public void handleError(int method) {
        App.sendDelayedMessage(0, getBinding().refreshLayout, 0L);
        HeaderFooterRecyclerAdapter adapter = null;
        // Each page builds at most one of these adapters, so the first non-null one is the current
        // page's own list.
        if (gridGoodsAdapter != null)
            adapter = gridGoodsAdapter;
        else if (goodsListAdapter != null)
            adapter = goodsListAdapter;
        else if (coinDetailAdapter != null && pageType == 20040)
            adapter = coinDetailAdapter;
        else if (userMessageAdapter != null)
            adapter = userMessageAdapter;
        else if (goldOrderAdapter != null)
            adapter = goldOrderAdapter;
        else if (hotGoodsAdapter != null)
            adapter = hotGoodsAdapter;
        // On pages with none of these adapters (FAQ, addresses, comments), no footer message is
        // sent.
        if (adapter != null)
            App.sendDelayedMessage(2, adapter, 0L);
        switch (method) {
            // A failed spec request clears pendingGood so the user can tap again, and a busy
            // notice is shown.
            case 20068:
                pendingGood = null;
                XrsdUtils.showServerBusyToast(context);
                break;
            default:
                break;
        }
    }

    /**
     * Stores the page type before anything else, since later loadData and handleResponse calls
     * switch on it. The context must be a BaseActivity, because the title and the right-hand view
     * are set through it. Page types not listed here leave every adapter null.
     */
    public void initPage(int type) {
        pageType = type;
        BaseActivity activity = (BaseActivity) context;
        switch (type) {
            case 20008:
                TextView textView = new TextView(context);
                textView.setText(R.string.car);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                textView.setTextColor(Color.WHITE);
                // The text view added on the right of the title bar opens the cart.
                activity.addRightView(textView, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityCar.launch(context);
                    }
                });
                activity.setTitleRes(R.string.tao_favorable);
                initSpecialOfferList();
                break;
            case 20009:
                activity.setTitleRes(R.string.puzzle_more);
                initTimedGoodsList();
                break;
            case 20005:
                activity.setTitleText("店铺");
                initShopList();
                break;
            case 20085:
                initHotGoodsList();
                break;
            case 20010:
                activity.setTitleText("领金币");
                initCoinList();
                break;
            case 20040:
                activity.setTitleText("金币明细");
                initUserCoinList();
                break;
            case 20039:
                activity.setTitleText("我的金币");
                initMineCoinHeader();
                break;
            case 20017:
                activity.setTitleText("店铺收藏");
                initCollectList();
                break;
            case 20081:
                activity.setTitleRes(R.string.question);
                initFaqList();
                break;
            case 20041:
                activity.setTitleText("系统消息");
                initUserMessageList();
                break;
            case 20019:
                activity.setTitleText("选择地址");
                // The list is built before the add button is attached, and the button starts
                // ActivityAddAddr for a result with request code 20011, which is also passed as
                // its mode.
                initAddressList();
                TextView addAddressText = new TextView(context);
                addAddressText.setText("添加地址");
                addAddressText.setTextColor(Color.WHITE);
                addAddressText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                activity.addRightView(addAddressText, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("mode", 20011);
                        AppUtils.startActivityForResult(context, ActivityAddAddr.class, bundle,
                                20011, false);
                    }
                });
                break;
            case 20038:
                activity.setTitleRes(R.string.comment);
                initCommentGoodsList();
                break;
            case 20110:
                activity.setTitleRes(R.string.gold_list);
                initGoldOrderList();
                break;
            default:
                break;
        }
    }

    /**
     * The hot goods list has two taps. The row opens the goods page, and the second listener
     * requests specs for the compact dialog. The dialog and its spec adapter are built here once
     * and reused for every item.
     */
    private void initHotGoodsList() {
        getBinding().recyclerList.setLayoutManager(new FullyGridLayoutManager(context, 1));
        getBinding().recyclerList.addItemDecoration(new LineItemDecoration(context, R.dimen.line));
        hotGoodsAdapter = new HotGoodsAdapter(context, getBinding().recyclerList, new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object object) {
                // A tap on the row itself opens the goods page with code 20005 and the good's id.
                ActivityCommodity.start(context, 20005, ((Good) object).id.get());
            }
        }, new HotGoodsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Good good) {
                // one spec request at a time
                if (pendingGood == null) {
                    // The request goes out before the good is stored. The 20068 reply reads
                    // pendingGood to title the dialog.
                    MerchantApi.loadGoodsSpecs(context, listener, good.id.get());
                    pendingGood = good;
                } else
                    AppUtils.showToast(context, "请稍等，正在获取商品规格数据");
            }
        }, 20025);
        hotGoodsAdapter.createFooterView(context);
        hotGoodsAdapter.setLoadMoreListener(new HeaderFooterRecyclerAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadData(false);
            }
        });
        getBinding().recyclerList.setAdapter(hotGoodsAdapter);
        // Inflated with no parent, because the dialog created next holds the root.
        dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_standard2, null, false);
        sheetDialog = DialogUtils.createDialog(context, dialogBinding.getRoot(),
                Gravity.CENTER, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Tapping a spec swaps the dialog's inner list to that product's category adapter and
        // shows that product's price.
        categoryAdapter = new StandardTypeAdapter(context, new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object object) {
                Product product = (Product) object;
                dialogBinding.list.setAdapter(product.category.get());
                dialogBinding.setAmount(product.price);
            }
        });
        categoryAdapter.setSelectable(true);
        XrsdUtils.initSpecDialogCompact(context, listener, dialogBinding, sheetDialog, categoryAdapter);
        // Closing the sheet by any route clears pendingGood, which unlocks the spec request for
        // the next tap.
        sheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                pendingGood = null;
            }
        });
    }

    /**
     * Single-column gold order list with a load-more footer that asks for the next page.
     */
    private void initGoldOrderList() {
        getBinding().recyclerList.setLayoutManager(new FullyGridLayoutManager(context, 1));
        getBinding().recyclerList.addItemDecoration(RecyclerViewUtils.createDividerForOrientation(context, R.drawable.divider_middle));
        goldOrderAdapter = new GoldItemAdapter(context, getBinding().recyclerList);
        goldOrderAdapter.createFooterView(context);
        goldOrderAdapter.setLoadMoreListener(new HeaderFooterRecyclerAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadData(false);
            }
        });
    }

    /**
     * The FAQ list arrives in one reply, so pull-to-refresh is turned off and no load-more footer
     * is created.
     */
    private void initFaqList() {
        getBinding().refreshLayout.setEnabled(false);
        getBinding().recyclerList.setLayoutManager(new FullyGridLayoutManager(context, 1));
        faqAdapter = new QuestionAdapter(context);
        getBinding().recyclerList.setAdapter(faqAdapter);
    }

    private void initUserMessageList() {
        // The refresh layout gets a top padding equal to the middle dimension, and refresh is
        // disabled, so paging runs only through the footer.
        int scrollX = (int) ResUtils.getDimensionSize(context, R.dimen.middle);
        getBinding().refreshLayout.setEnabled(false);
        getBinding().refreshLayout.setPadding(0, scrollX, 0, 0);
        getBinding().recyclerList.setLayoutManager(new FullyGridLayoutManager(context, 1));
        getBinding().recyclerList.addItemDecoration(RecyclerViewUtils.createDividerForOrientation(context, R.drawable.divider_middle));

        userMessageAdapter = new SystemMessageAdapter(context, getBinding().recyclerList, new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object object) {
                Comment comment = (Comment) object;
                // A tap opens the message's link only when it is not empty; otherwise nothing
                // happens.
                if (!comment.reply.get().isEmpty())
                    DeviceUtils.openUrl(context, comment.reply.get());
            }
        });
        userMessageAdapter.createFooterView(context);
        userMessageAdapter.setLoadMoreListener(new HeaderFooterRecyclerAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadData(false);
            }
        });
    }

    /**
     * The coin detail page pages through records with a load-more footer. 20039 uses the same
     * adapter with no footer.
     */
    private void initUserCoinList() {
        getBinding().recyclerList.setLayoutManager(new FullyGridLayoutManager(context, 1));
        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(context.getResources().getDrawable(R.drawable.divider_line));
        getBinding().recyclerList.addItemDecoration(decoration);
        coinDetailAdapter = new MineCoinAdapter(context, getBinding().recyclerList);
        coinDetailAdapter.createFooterView(context);
        coinDetailAdapter.setLoadMoreListener(new HeaderFooterRecyclerAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadData(false);
            }
        });
    }

    /**
     * The header shows the stored gold balance, and its detail text opens the coin detail page
     * (20040) in a new recycler screen. Refresh is off because this page has no paging.
     */
    private void initMineCoinHeader() {
        getBinding().refreshLayout.setEnabled(false);
        coinHeaderBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.mine_coin_header, null, false);
        getBinding().recyclerHead.addView(coinHeaderBinding.getRoot(), LayoutParamsUtils.createRelativeLayoutParams(LayoutParamsUtils.MODE_MATCH_WRAP));
        coinHeaderBinding.setCoin(((App) context.getApplicationContext()).getUserInfo().getGold());
        coinHeaderBinding.detailText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityRecycler.openRecycler(context, 20040);
            }
        });
        getBinding().recyclerList.setLayoutManager(new FullyGridLayoutManager(context, 1));
        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(context.getResources().getDrawable(R.drawable.divider_line));
        getBinding().recyclerList.addItemDecoration(decoration);
        coinDetailAdapter = new MineCoinAdapter(context, getBinding().recyclerList);
    }

    /**
     * The comment page has no paging and no refresh, and its list is filled once by the order
     * detail reply.
     */
    private void initCommentGoodsList() {
        getBinding().refreshLayout.setEnabled(false);
        getBinding().recyclerList.setLayoutManager(new FullyGridLayoutManager(context, 1));
        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(context.getResources().getDrawable(R.drawable.divider_line));
        getBinding().recyclerList.addItemDecoration(decoration);
        commentGoodsAdapter = new CommodityCommentAdapter(context);
        getBinding().recyclerList.setAdapter(commentGoodsAdapter);
    }

    /**
     * Tapping an address returns it under key "addr" with RESULT_OK and closes the screen, so the
     * caller receives the chosen bean.
     */
    private void initAddressList() {
        getBinding().recyclerList.setLayoutManager(new FullyGridLayoutManager(context, 1));
        addressAdapter = new AddrAdapter(context, new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object object) {
                Addr address = (Addr) object;
                Bundle bundle = new Bundle();
                bundle.putSerializable("addr", address);
                ((BaseActivity) context).setResult(Activity.RESULT_OK, AppUtils.createIntent(bundle));
                AppUtils.finishActivity(context);
            }
        });
        getBinding().recyclerList.setAdapter(addressAdapter);
    }

    /**
     * Builds the header with the stored gold and a sign-in button, sizes the banner, and sets up a
     * two-column gold goods grid with load-more. The grid has no item click listener.
     */
    private void initCoinList() {
        getCoinHeaderBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.get_coin_head, null, false);
        getCoinHeaderBinding.setCoin(((App) context.getApplicationContext()).getUserInfo().getGold());
        getBinding().recyclerHead.addView(getCoinHeaderBinding.getRoot());
        getCoinHeaderBinding.coinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserController.signIn(context, listener);
            }
        });

        ViewGroup.LayoutParams params = getCoinHeaderBinding.banner.getLayoutParams();
        // The banner height is the screen width divided by 3.4403 and then truncated. Example: a
        // 1080 px width gives 313.93, stored as 313.
        params.height = (int) (AppUtils.getScreenSize(context).x / 3.4403);
        getCoinHeaderBinding.banner.setLayoutParams(params);
        getCoinHeaderBinding.banner.setListener(new MyBanner.OnBannerClickListener() {
            @Override
            public void onBannerClick(int position) {
                // The click position indexes bannerItems, which the banner reply keeps in the same
                // order as the images.
                XrsdUtils.openBannerTarget(context, position, bannerItems);
            }
        });
        getBinding().recyclerList.setLayoutManager(new FullyGridLayoutManager(context, 2));
        getBinding().recyclerList.addItemDecoration(RecyclerViewUtils.createDividerForOrientation(context, R.drawable.divider_line));
        gridGoodsAdapter = new CommodityAdapter(context, getBinding().recyclerList, null, 20010);
        gridGoodsAdapter.createFooterView(context);
        gridGoodsAdapter.setLoadMoreListener(new HeaderFooterRecyclerAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadData(false);
            }
        });
    }

    /**
     * Two-column special-offer goods grid. A tap opens the goods page with code 20095.
     */
    private void initSpecialOfferList() {
        getBinding().recyclerList.setLayoutManager(new FullyGridLayoutManager(context, 2));
        getBinding().recyclerList.addItemDecoration(RecyclerViewUtils.createDividerForOrientation(context, R.drawable.divider_middle));
        gridGoodsAdapter = new CommodityAdapter(context, getBinding().recyclerList, new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object object) {
                Good good = (Good) object;
                ActivityCommodity.start(context, 20095, good.id.get());
            }
        }, 20008);
        gridGoodsAdapter.createFooterView(context);
        gridGoodsAdapter.setLoadMoreListener(new HeaderFooterRecyclerAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadData(false);
            }
        });
    }

    /**
     * Single-column timed goods list. A tap opens the goods page only while the countdown is
     * positive.
     */
    private void initTimedGoodsList() {
        getBinding().recyclerList.setLayoutManager(new FullyGridLayoutManager(context, 1));
        getBinding().recyclerList.addItemDecoration(new LineItemDecoration(context, R.dimen.line));
        goodsListAdapter = new ShopAdapter(context, getBinding().recyclerList, new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object object) {
                Good good = (Good) object;
                // Rows whose time has reached zero or below show an ended notice instead of
                // opening.
                if (good.time.get() > 0L) {
                    ActivityCommodity.start(context, 20009, good.id.get());
                } else
                    AppUtils.showToast(context, "抱歉，该活动已结束！");
            }
        }, 20009);
        goodsListAdapter.createFooterView(context);
        goodsListAdapter.setLoadMoreListener(new HeaderFooterRecyclerAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadData(false);
            }
        });
        getBinding().recyclerList.setAdapter(goodsListAdapter);
    }

    /**
     * Nearby shop list. A tap opens the shop detail by the merchant id stored in the bean's id.
     */
    private void initShopList() {
        getBinding().recyclerList.setLayoutManager(new FullyGridLayoutManager(context, 1));
        getBinding().recyclerList.addItemDecoration(new LineItemDecoration(context, R.dimen.line));
        goodsListAdapter = new ShopAdapter(context, getBinding().recyclerList, new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object object) {
                ActivityShopDetail.start(context, ((Good) object).id.get());
            }
        }, 20001);
        getBinding().recyclerList.setAdapter(goodsListAdapter);
        goodsListAdapter.createFooterView(context);
        goodsListAdapter.setLoadMoreListener(new HeaderFooterRecyclerAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadData(false);
            }
        });
    }

    /**
     * Favourite shop list. It shares goodsListAdapter and the tap behaviour with the nearby shop
     * list, but draws a different divider and passes type 20017.
     */
    private void initCollectList() {
        getBinding().recyclerList.setLayoutManager(new FullyGridLayoutManager(context, 1));
        getBinding().recyclerList.addItemDecoration(RecyclerViewUtils.createDividerForOrientation(context, R.drawable.divider_line));
        goodsListAdapter = new ShopAdapter(context, getBinding().recyclerList, new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object object) {
                ActivityShopDetail.start(context, ((Good) object).id.get());
            }
        }, 20017);
        getBinding().recyclerList.setAdapter(goodsListAdapter);
        goodsListAdapter.createFooterView(context);
        goodsListAdapter.setLoadMoreListener(new HeaderFooterRecyclerAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadData(false);
            }
        });
    }

    /**
     * Acts only on the comment page: it removes the reviewed row by index, and when none are left
     * it shows a notice and closes the screen. On any other page, the call does nothing.
     */
    public void onCommentRemoved(int index) {
        if (pageType == 20038){
            commentGoodsAdapter.removeItem(index);
            if (commentGoodsAdapter.getItemCount() == 0){
                AppUtils.showToast(context, "已经没有可以评论的商品了");
                AppUtils.finishActivity(context);
            }
        }
    }
}
