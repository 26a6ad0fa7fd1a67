/*
 * Request starters for banners, gold goods, city lists, search, hot lists, special offers, group
 * buys and nearby shops. Each method fills an OkParam, either with newParam followed by url and
 * flag or with newParamWithUrl, which sets both at once. It then passes the param to execute, or
 * to executeGet for the parameterless hot block feed. Paged loads send the page as text, and most
 * location-aware loads add lat and lng read from App at call time; loadNearbyMerchants takes them
 * as arguments instead. The two order methods first ask XrsdUtils.needLogin and build nothing when
 * it reports true, and they are the only ones here that read the access token.
 */
package com.elnodor.xrsd.api.request;

import android.content.Context;

import com.elnodor.xrsd.App;
import com.elnodor.xrsd.module.ApiUrls;
import com.elnodor.xrsd.util.XrsdUtils;

import cyw.itwukai.com.clibrary.base.ApiRequest;
import cyw.itwukai.com.clibrary.bean.OkParam;
import cyw.itwukai.com.clibrary.listener.HttpCallback;

/**
 * 商品接口
 */
public class GoodsApi extends ApiRequest {
    /**
     * 按照位置类型加载轮播数据
     */
    public static void loadBanners(Context context, HttpCallback httpCallback, int typeId) {
        OkParam okParam = newParam(context, httpCallback);
        // typeId goes out as text, so 3 becomes "3". The flag stays 20049 whatever the type.
        okParam.url(ApiUrls.GET_BANNER)
                .flag(20049)
                .param("location_type", String.valueOf(typeId));
        execute(okParam);
    }

    /**
     * 加载家的黄金
     */
    public static void loadGoldGoods(Context context, HttpCallback httpCallback, int page) {
        OkParam okParam = newParam(context, httpCallback);
        // Needs no login or location; only the page number is sent.
        okParam.url(ApiUrls.GOLD_GOODS)
                .flag(20063)
                .param("page", String.valueOf(page));
        execute(okParam);
    }

    /**
     * 加载type=0
     */
    public static void loadAllCities(Context context, HttpCallback httpCallback) {
        // Shares ALL_CITY_LIST with loadHotCities. Only the "type" value and the flag differ,
        // so the callback tells the two lists apart by flag: 20086 here, 20087 there.
        OkParam param = newParam(context, httpCallback);
        param.url(ApiUrls.ALL_CITY_LIST)
                .flag(20086)
                .param("type", "0");
        execute(param);
    }

    /**
     * 加载type=1
     */
    public static void loadHotCities(Context context, HttpCallback httpCallback) {
        OkParam param = newParam(context, httpCallback);
        param.url(ApiUrls.ALL_CITY_LIST)
                .flag(20087)
                .param("type", "1");
        execute(param);
    }

    /**
     * 按关键字搜索
     */
    public static void searchByKeyword(Context context, HttpCallback httpCallback, String keyword, int page) {
        // The keyword is passed as given, with no trimming and no emptiness check.
        OkParam okParam = newParam(context, httpCallback);
        //全局搜索
        okParam.url(ApiUrls.SEARCH_THREE_TYPE)
                .flag(20014)
                .param("keyword", keyword)
                .param("page", String.valueOf(page));
        execute(okParam);
    }

    /**
     * 加载Feed流
     */
    public static void loadHotGoodsBlocks(Context context, HttpCallback httpCallback) {
        OkParam okParam = newParam(context, httpCallback);
        okParam.url(ApiUrls.HOT_GOODS_BLOCK)
                .flag(20085);
        // Goes through executeGet, like loadCategories and loadHotKeywords. The paged loads
        // in this class use execute.
        executeGet(okParam);
    }

    /**
     * 按照热榜ID加载热榜详情
     */
    public static void loadHotDetail(Context context, HttpCallback httpCallback, long hotId, int page) {
        // newParamWithUrl sets url and flag in one call. Flag 20085 is the same one
        // loadHotGoodsBlocks uses, so a callback handling both sees the same flag for either
        // response.
        OkParam okParam = newParamWithUrl(context, httpCallback, ApiUrls.HOT_GOODS_LIST, 20085);
        // Unlike loadHotGoodsBlocks, this request is paged and location-aware, and it goes through
        // execute rather than executeGet.
        okParam.param("hot_id", String.valueOf(hotId))
                .param("page", String.valueOf(page))
                .param("lat", String.valueOf(App.getLatitude()))
                .param("lng", String.valueOf(App.getLongitude()));
        execute(okParam);
    }

    /**
     * 加载临近一号店
     */
    public static void loadSpecialOffers(Context context, HttpCallback httpCallback, int page) {
        OkParam okParam = newParam(context, httpCallback);
        // Uses the app-wide coordinates from App rather than arguments, so the caller cannot
        // choose the point searched around.
        okParam.url(ApiUrls.TYH_LIST)
                .flag(20008)
                .param("page", String.valueOf(page))
                .param("lat", String.valueOf(App.getLatitude()))
                .param("lng", String.valueOf(App.getLongitude()));
        execute(okParam);
    }

    /**
     * 根据ID，加载商品详情
     */
    public static void loadSpecialOfferDetail(Context context, HttpCallback httpCallback, long tyhId) {
        OkParam okParam = newParam(context, httpCallback);
        // The detail load is neither paged nor location-aware. The id travels as tyh_id, the same
        // key that tyhToOrder and submitTyhOrder send.
        okParam.url(ApiUrls.TYH_DETAILS)
                .flag(20095)
                .param("tyh_id", String.valueOf(tyhId));
        execute(okParam);
    }

    /**
     * 向购物车添加商品
     */
    public static void tyhToOrder(Context context, HttpCallback httpCallback, long tyhId, int page) {
        // When needLogin reports true the method returns before getUserInfo is read, so the token
        // is only looked up once the gate has passed.
        if (XrsdUtils.needLogin(context)) return;
        OkParam okParam = newParam(context, httpCallback);
        // The page argument is what travels as num: a call with page 2 sends num "2".
        okParam.url(ApiUrls.TYH_TO_ORDER)
                .flag(20032)
                .param("accesstoken", ((App) context.getApplicationContext()).getUserInfo().getAtn())
                .param("tyh_id", String.valueOf(tyhId))
                .param("num", String.valueOf(page));
        execute(okParam);
    }

    /**
     * 提交订单
     */
    public static boolean submitTyhOrder(Context context, HttpCallback httpCallback, long tyhId, long address, int num, int payType, String sendTime) {
        // The boolean tells the caller whether the request was started. It is false when needLogin
        // stops it and true once execute has been called, which says nothing about whether the
        // order was accepted.
        if (XrsdUtils.needLogin(context)) return false;
        OkParam okParam = newParam(context, httpCallback);
        // sendTime is forwarded as text without a check, while the numeric values are converted
        // with String.valueOf.
        okParam.url(ApiUrls.TYH_ADD_TO_ORDER)
                .flag(20100)
                .param("accesstoken", ((App) context.getApplicationContext()).getUserInfo().getAtn())
                .param("tyh_id", String.valueOf(tyhId))
                .param("address_id", String.valueOf(address))
                .param("num", String.valueOf(num)) //要添加的数量
                .param("sendtime", sendTime)    //送达时间
                .param("pay_type", String.valueOf(payType)); //支付方式
        execute(okParam);
        return true;
    }

    /**
     * 加载临近拼多多
     */
    public static void loadNearbyPdd(Context context, HttpCallback httpCallback, int pages) {
        OkParam okParam = newParam(context, httpCallback);
        okParam.url(ApiUrls.PDD_LIST)
                .flag(20106)
                .param("page", String.valueOf(pages))
                .param("lat", String.valueOf(App.getLatitude()))
                .param("lng", String.valueOf(App.getLongitude()));
        execute(okParam);
    }

    /**
     * 加载拼多多详情
     */
    public static void loadPddDetail(Context context, HttpCallback httpCallback, long pddId) {
        OkParam okParam = newParam(context, httpCallback);
        // pdd_id here is the same key that MerchantApi.pddToOrder and submitPddOrder send.
        okParam.url(ApiUrls.PDD_DETAILS)
                .flag(20107)
                .param("pdd_id", String.valueOf(pddId));
        execute(okParam);
    }

    /**
     * 加载临近店铺
     */
    public static void loadNearbyMerchants(Context context, HttpCallback httpCallback, Double lat,
                                          Double lng, int page) {
        // Returns without a request when either coordinate is null or both are zero.
        if (lat == null || lng == null || (lng == 0 && lat == 0))
            return;
        // Reaching this line means both Doubles are non-null and not both zero. A point with only
        // one zero coordinate, such as lat 0 and lng 10, still gets through. The null tests have
        // to come first because the zero comparison unboxes each Double, and the short-circuit of
        // || keeps a null from being unboxed.
        OkParam okParam = newParam(context, httpCallback);
        // These coordinates come from the arguments rather than from App, so a caller can ask
        // about any point. With lat 31.2 and lng 121.5 the params read "31.2" and "121.5".
        okParam.url(ApiUrls.NEAR_MERCHANT)
                .flag(20108)
                .param("lat", String.valueOf(lat))
                .param("lng", String.valueOf(lng))
                .param("page", String.valueOf(page));
        execute(okParam);
    }
}
