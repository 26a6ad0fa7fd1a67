/*
 * Request starters for a merchant's categories, goods, specs, cart, often-bought list, favourites,
 * comments, wish list and orders. Methods follow one path: an optional login gate, an OkParam
 * built either with newParam plus url and flag or with newParamWithUrl, string parameters, and
 * then execute. The gate is XrsdUtils.needLogin, or XrsdUtils.checkLoginState for the cart and
 * often lists. When the gate returns true nothing is sent, and the submit methods that return a
 * boolean return false. loadMerchantInfo reads the access token without a gate. submitWish moves
 * its work onto a new thread before building its request.
 */
package com.elnodor.xrsd.api.request;

import android.content.Context;
import android.widget.EditText;

import com.elnodor.xrsd.App;
import com.elnodor.xrsd.module.ApiUrls;
import com.elnodor.xrsd.util.XrsdUtils;

import cyw.itwukai.com.clibrary.base.ApiRequest;
import cyw.itwukai.com.clibrary.bean.OkParam;
import cyw.itwukai.com.clibrary.listener.HttpCallback;
import cyw.itwukai.com.clibrary.util.BitmapUtils;

import java.util.ArrayList;

/**
 * 商家接口
 */
public class MerchantApi extends ApiRequest {
    /**
     * 加载某一家商家的商品分类
     */
    public static void loadMerchantGoodsCategories(Context context, HttpCallback httpCallback, long merchantId) {
        OkParam okParam = newParam(context, httpCallback);
        // Needs no login; only the merchant id is sent, as text.
        okParam.url(ApiUrls.MERCHANT_GOODS_CATE)
                .flag(20059)
                .param("merchant_id", String.valueOf(merchantId));
        execute(okParam);
    }

    /**
     * 判断当前登陆用户是否已经收藏了该商家，呈现不同状态的收藏按钮
     */
    public static void loadMerchantInfo(Context context, HttpCallback httpCallback, long merchantId) {
        OkParam okParam = newParam(context, httpCallback);
        // No login gate runs before getUserInfo here, unlike collectMerchant, so the token sent is
        // whatever the App user info holds at that moment.
        okParam.url(ApiUrls.MERCHANT_INFO)
                .flag(20060)
                .param("accesstoken", ((App) context.getApplicationContext()).getUserInfo().getAtn())
                .param("merchant_id", String.valueOf(merchantId));
        execute(okParam);
    }

    /**
     * 根据商家商品类别ID返回商品数据
     */
    public static void loadGoodsByCategoryId(Context context, HttpCallback httpCallback, long categoryId,
                                             int pages) {
        OkParam okParam = newParam(context, httpCallback);
        // A category id and page number are the only inputs, so browsing a shop's goods needs no
        // login.
        okParam.url(ApiUrls.MERCHANT_GOODS)
                .flag(20061)
                .param("mg_cate_id", String.valueOf(categoryId))
                .param("page", String.valueOf(pages)); //第几页
        execute(okParam);
    }

    /**
     * 提交链接
     */
    public static void applyForShop(Context context, HttpCallback httpCallback, EditText edWeChat, EditText edUrl) {
        OkParam okParam = newParam(context, httpCallback);
        okParam.url(ApiUrls.APPLY_FOR_SHOP)
                .flag(20022);
        // Both fields are read from the EditText views at the moment of the call. toString yields
        // an immutable String, so later edits in the views do not change the request. Empty fields
        // go out as empty strings.
        okParam.param("link_name", edWeChat.getText().toString())
                .param("link", edUrl.getText().toString());
        execute(okParam);
    }

    /**
     * 收藏商家
     */
    public static void collectMerchant(Context context, HttpCallback httpCallback, long merchantId, int type) {
        // The gate comes first so that getUserInfo is reached only after it passes. type is
        // forwarded unchanged as text.
        if (XrsdUtils.needLogin(context)) return;
        OkParam okParam = newParam(context, httpCallback);
        okParam.url(ApiUrls.COLLECT_MERCHANT)
                .flag(20064)
                .param("accesstoken", ((App) context.getApplicationContext()).getUserInfo().getAtn())
                .param("merchant_id", String.valueOf(merchantId))
                .param("type", String.valueOf(type));
        execute(okParam);
    }

    /**
     * 发布许愿单商品
     *
     * 注：提交的imgs是图片路径，在子线程中压缩并转码后提交
     */
    public static void submitWish(final Context context, final HttpCallback httpCallback, final long m_id, final String link, final String goodsName, final String brand, final String goodsPhone, final String note, final ArrayList<String> imgs) {
        // The gate runs on the calling thread before any thread starts, so nothing is spawned when
        // needLogin reports true.
        if (XrsdUtils.needLogin(context)) return;
        // Decoding, scaling and Base64-encoding every image happens on this new thread, off the
        // caller'brand thread. execute is then called from this thread as well.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Context and user are read inside the thread, so the access token is taken when
                // the thread runs, not when submitWish is called.
                OkParam okParam = newParam(context, httpCallback);
                okParam.url(ApiUrls.SUBMIT_WISH)
                        .flag(20065) //提交许愿单
                        .param("accesstoken", ((App) context.getApplicationContext()).getUserInfo().getAtn())
                        .param("merchant_id", String.valueOf(m_id))
                        .param("link", link)
                        .param("goods_name", goodsName)
                        .param("brand", brand)
                        .param("goods_phone", goodsPhone)
                        .param("note", note);
                // imgs must not be null, because size() is called on it inside the thread. An
                // empty list leaves img_str out entirely rather than sending an empty value.
                if (imgs.size() != 0) {
                    StringBuilder sb = new StringBuilder();
                    // Builds one comma-separated string. For paths a, b and c it appends enc(a)
                    // plus a comma, enc(b) plus a comma, and then enc(c) alone, giving
                    // "enc(a),enc(b),enc(c)" with no trailing comma. A single path takes the
                    // last-element branch and gets no comma at all.
                    for (int i1 = 0; i1 < imgs.size(); i1++) {
                        if (i1 == imgs.size() - 1) {
                            // Each path is decoded and scaled by BitmapUtils.decodeScaledFile with
                            // the arguments 300.0F and 0.0F, then turned into Base64 text by
                            // encodeToBase64.
                            sb.append(BitmapUtils.encodeToBase64(BitmapUtils.decodeScaledFile(imgs.get(i1), 300.0F, 0.0F)));
                        } else {
                            sb.append(BitmapUtils.encodeToBase64(BitmapUtils.decodeScaledFile(imgs.get(i1), 300.0F, 0.0F)) + ",");
                        }
                    }
                    okParam.param("img_str", sb.toString());
                }
                // execute is reached on the background thread only after every image has been
                // encoded; submitWish does not wait for it.
                execute(okParam);
            }
        }).start();
    }

    /**
     * 加载商品详情
     */
    public static void loadGoodsDetail(Context context, HttpCallback httpCallback, long goodsId) {
        OkParam okParam = newParam(context, httpCallback);
        okParam.url(ApiUrls.GOODS_DETAIL)
                .flag(20069)
                .param("m_goods_id", String.valueOf(goodsId));
        execute(okParam);
    }

    /**
     * 根据商品ID获取该商品的规格和价格
     */
    public static void loadGoodsSpecs(Context context, HttpCallback httpCallback, long goodsId) {
        OkParam okParam = newParam(context, httpCallback);
        // Uses the same m_goods_id key as loadGoodsDetail, but a different endpoint and flag
        // (20068 rather than 20069), so the two responses can be told apart by flag.
        okParam.url(ApiUrls.GOODS_SPEC)
                .flag(20068)
                .param("m_goods_id", String.valueOf(goodsId));
        execute(okParam);
    }

    /**
     * 添加商品到购物车
     */
    public static void addGoodsToCart(Context context, HttpCallback httpCallback, long specId, int number) {
        if (XrsdUtils.needLogin(context)) return;
        OkParam okParam = newParam(context, httpCallback);
        // The spec id and quantity are sent as text, with no check on the range of number.
        okParam.url(ApiUrls.ADD_TO_CART)
                .flag(20071)
                .param("accesstoken", ((App) context.getApplicationContext()).getUserInfo().getAtn())
                .param("mg_spec_id", String.valueOf(specId))
                .param("num", String.valueOf(number));
        execute(okParam);
    }

    /**
     * 获取购物车商品
     */
    public static void loadCart(Context context, HttpCallback httpCallback, int pages) {
        // Delegates with notCurrentActivity and isLive both false, so ordinary cart loads share
        // one request builder with loadCartChecked.
        loadCartChecked(context, httpCallback, pages, false, false);
    }

    /**
     * 获取购物车商品境况下判断登陆
     */
    public static void loadCartChecked(Context context, HttpCallback httpCallback, int pages,
                                            boolean notCurrentActivity, boolean isLive) {
        // checkLoginState takes the two flags as well as the context. When it returns true the
        // method stops before any request, in the same way the needLogin gate works elsewhere.
        if (XrsdUtils.checkLoginState(context, notCurrentActivity, isLive)) return;
        OkParam okParam = newParam(context, httpCallback);
        okParam.url(ApiUrls.CART_LIST)
                .flag(20072)
                .param("accesstoken", ((App) context.getApplicationContext()).getUserInfo().getAtn())
                .param("page", String.valueOf(pages));
        execute(okParam);
    }

    /**
     * 删除购物车
     */
    public static void removeCartItem(Context context, HttpCallback httpCallback, long cartId) {
        if (XrsdUtils.needLogin(context)) return;
        OkParam okParam = newParam(context, httpCallback);
        okParam.url(ApiUrls.DEL_FROM_CART)
                .flag(20073)
                .param("accesstoken", ((App) context.getApplicationContext()).getUserInfo().getAtn())
                .param("cart_id", String.valueOf(cartId));
        execute(okParam);
    }

    /**
     * 编辑购物车
     */
    public static void updateCartQuantity(Context context, HttpCallback httpCallback, long cartId,
                                          long specId, int number) {
        // Fixes the flag at 20074. Callers that need to tell several quantity updates apart call
        // updateCartQuantityWithCode with their own code.
        updateCartQuantityWithCode(context, httpCallback, cartId, specId, number,
                20074);
    }

    /**
     * 根据请求码更新商品数量
     */
    public static void updateCartQuantityWithCode(Context context, HttpCallback httpCallback, long cartId,
                                                  long specId, int number, int requestCode) {
        if (XrsdUtils.needLogin(context)) return;
        OkParam okParam = newParam(context, httpCallback);
        // requestCode becomes the flag, so the response arrives under the caller's code;
        // updateCartQuantity, for example, passes 20074.
        okParam.url(ApiUrls.EDIT_CART_GOODS)
                .flag(requestCode)
                .param("accesstoken", ((App) context.getApplicationContext()).getUserInfo().getAtn())
                .param("cart_id", String.valueOf(cartId)) //购物车ID
                .param("mg_spec_id", String.valueOf(specId)) //商品规格ID
                .param("num", String.valueOf(number));
        execute(okParam);
    }

    /**
     * 购物车商品生成订单
     */
    public static void cartToOrder(Context context, HttpCallback httpCallback, String cartIds) {
        if (XrsdUtils.needLogin(context)) return;
        OkParam okParam = newParam(context, httpCallback);
        // cartIds is sent as a single string, so the caller does the joining beforehand, for
        // example "12,15,20".
        okParam.url(ApiUrls.CART_TO_ORDER)
                .flag(20075)
                .param("accesstoken", ((App) context.getApplicationContext()).getUserInfo().getAtn())
                .param("cart_id_str", cartIds); //多个购物车编号以逗号分隔
        execute(okParam);
    }

    /**
     * 购物车数据添加到订单中
     */
    public static boolean submitCartOrder(Context context, HttpCallback httpCallback, String cartStr,
                                          long address, String noteStr, String sendStr, int payType) {
        // Returns false when needLogin stops it and true once execute has been called. True does
        // not mean the order was accepted.
        if (XrsdUtils.needLogin(context)) return false;
        OkParam okParam = newParam(context, httpCallback);
        // Flag 20032 is shared with GoodsApi.tyhToOrder.
        okParam.url(ApiUrls.CART_ADD_TO_ORDER)
                .flag(20032)
                .param("accesstoken", ((App) context.getApplicationContext()).getUserInfo().getAtn())
                .param("cart_id_str", cartStr)  //购物车ID
                .param("address_id", String.valueOf(address)) //address表ID
                .param("pay_type", String.valueOf(payType));
        // noteStr and sendStr must not be null, because length() is called on them. An empty
        // string leaves out the matching parameter instead of sending it empty, so a cart order
        // with no notes or times sends only accesstoken, cart_id_str, address_id and pay_type.
        if (noteStr.length() > 0) {
            okParam.param("note_str", noteStr); //多个顾客备注以逗号分隔
        }
        if (sendStr.length() > 0) {
            okParam.param("sendtime_str", sendStr); //多个送达时间以逗号分隔
        }
        execute(okParam);
        return true;
    }

    /**
     * 发布商品评论
     */
    public static void submitGoodsComment(Context context, HttpCallback httpCallback, long orderGoodsId, String content) {
        if (XrsdUtils.needLogin(context)) return;
        OkParam okParam = newParam(context, httpCallback);
        // orderGoodsId goes out as og_id, the same key that OrderApi.applyAfterSale uses.
        okParam.url(ApiUrls.EVALUATION_GOODS)
                .flag(20078)
                .param("accesstoken", ((App) context.getApplicationContext()).getUserInfo().getAtn())
                .param("og_id", String.valueOf(orderGoodsId))
                .param("content", content);
        execute(okParam);
    }

    /**
     * 加载商品评论信息
     */
    public static void loadGoodsComments(Context context, HttpCallback httpCallback, long goodsId, int pages) {
        OkParam okParam = newParam(context, httpCallback);
        // Reading comments has no login gate and sends no access token.
        okParam.url(ApiUrls.GOODS_EVALUATION)
                .flag(20088)
                .param("m_goods_id", String.valueOf(goodsId))
                .param("page", String.valueOf(pages));
        execute(okParam);
    }

    /**
     * 获取收藏的列表
     */
    public static void loadFavorites(Context context, HttpCallback httpCallback, int pages) {
        if (XrsdUtils.needLogin(context)) return;
        OkParam okParam = newParam(context, httpCallback);
        // Favourites are paged with the same page key as the cart and often lists.
        okParam.url(ApiUrls.COLLECTED_MERCHANT_LIST)
                .flag(20017)
                .param("accesstoken", ((App) context.getApplicationContext()).getUserInfo().getAtn())
                .param("page", String.valueOf(pages));
        execute(okParam);
    }

    /**
     * 按支付方式支付订单
     */
    public static void payOrder(Context context, HttpCallback httpCallback, long orderId, int type) {
        if (XrsdUtils.needLogin(context)) return;
        OkParam okParam = newParam(context, httpCallback);
        // Sends order_id, where payOrderPayment sends payment_id; the type value is forwarded as
        // text.
        okParam.url(ApiUrls.PAY_ORDER)
                .flag(20090)
                .param("accesstoken", ((App) context.getApplicationContext()).getUserInfo().getAtn())
                .param("order_id", String.valueOf(orderId))
                .param("type", String.valueOf(type)); //（支付方式1、余额2支付宝3微信。）
        execute(okParam);
    }

    /**
     * 加载常用商品列表
     */
    public static void loadOftenList(Context context, HttpCallback httpCallback, int pages) {
        // Same login check as loadCart's defaults, with notCurrentActivity and isLive both
        // false.
        if (XrsdUtils.checkLoginState(context, false, false)) return;
        OkParam okParam = newParam(context, httpCallback);
        okParam.url(ApiUrls.OFTEN_LIST)
                .flag(20003)
                .param("accesstoken", ((App) context.getApplicationContext()).getUserInfo().getAtn())
                .param("page", String.valueOf(pages));
        execute(okParam);
    }

    /**
     * 添加到常用商品
     */
    public static void addToOften(Context context, HttpCallback httpCallback, long specId, int number) {
        if (XrsdUtils.needLogin(context)) return;
        OkParam okParam = newParam(context, httpCallback);
        okParam.url(ApiUrls.ADD_TO_OFTEN)
                .flag(20091)
                .param("accesstoken", ((App) context.getApplicationContext()).getUserInfo().getAtn())
                .param("mg_spec_id", String.valueOf(specId))
                .param("num", String.valueOf(number));
        execute(okParam);
    }

    /**
     * 根据常用商品ID和规格ID以及数量更新常用商品
     */
    public static void updateOftenItem(Context context, HttpCallback httpCallback, long oftenId, long specId, int num) {
        // Fixes the flag at 20092 and leaves the rest to updateOftenItemWithCode.
        updateOftenItemWithCode(context, httpCallback, oftenId, specId, num, 20092);
    }

    /**
     * 根据给定的请求码更新常用商品
     */
    public static void updateOftenItemWithCode(Context context, HttpCallback httpCallback, long oftenId,
                                               long specId, int num, int requestCode) {
        if (XrsdUtils.needLogin(context)) return;
        OkParam okParam = newParam(context, httpCallback);
        // Mirrors updateCartQuantityWithCode, with often_id in place of cart_id and the caller's
        // requestCode as the flag.
        okParam.url(ApiUrls.EDIT_OFTEN_GOODS)
                .flag(requestCode)
                .param("accesstoken", ((App) context.getApplicationContext()).getUserInfo().getAtn())
                .param("often_id", String.valueOf(oftenId)) //常用商品ID
                .param("mg_spec_id", String.valueOf(specId)) //商品规格ID
                .param("num", String.valueOf(num)); //添加数量
        execute(okParam);
    }

    /**
     * 移除常用商品
     */
    public static void removeOftenItem(Context context, HttpCallback httpCallback, long oftenId) {
        if (XrsdUtils.needLogin(context)) return;
        OkParam okParam = newParam(context, httpCallback);
        okParam.url(ApiUrls.DEL_FROM_OFTEN)
                .flag(20093)
                .param("accesstoken", ((App) context.getApplicationContext()).getUserInfo().getAtn())
                .param("often_id", String.valueOf(oftenId));
        execute(okParam);
    }

    /**
     * 生成订单
     */
    public static void oftenToOrder(Context context, HttpCallback httpCallback, String oftenIds) {
        if (XrsdUtils.needLogin(context)) return;
        OkParam okParam = newParam(context, httpCallback);
        // oftenIds is sent as one string, in the same form as cart_id_str in cartToOrder.
        okParam.url(ApiUrls.OFTEN_TO_ORDER)
                .flag(20098)
                .param("accesstoken", ((App) context.getApplicationContext()).getUserInfo().getAtn())
                .param("often_id_str", oftenIds);
        execute(okParam);
    }

    /**
     * 提交订单
     */
    public static boolean submitOftenOrder(Context context, HttpCallback httpCallback, String oftenIds,
                                           long addressId, String notes, String sendTimes, int payType) {
        if (XrsdUtils.needLogin(context)) return false;
        OkParam okParam = newParam(context, httpCallback);
        // Unlike submitCartOrder, note_str and sendtime_str are always added here, even when they
        // are empty strings.
        okParam.url(ApiUrls.OFTEN_ADD_TO_ORDER)
                .flag(20099)
                .param("accesstoken", ((App) context.getApplicationContext()).getUserInfo().getAtn())
                .param("often_id_str", oftenIds)
                .param("address_id", String.valueOf(addressId))//address表ID
                .param("note_str", notes)
                .param("sendtime_str", sendTimes)
                .param("pay_type", String.valueOf(payType)); //支付方式1、余额2支付宝3微信。
        execute(okParam);
        return true;
    }

    /**
     * 获取订单支付数据
     */
    public static void payOrderPayment(Context context, HttpCallback httpCallback, long paymentId, int type) {
        if (XrsdUtils.needLogin(context)) return;
        OkParam okParam = newParam(context, httpCallback);
        // Apart from payment_id taking the place of order_id and the flag being 20101, this
        // request has the same shape as payOrder.
        okParam.url(ApiUrls.PAY_ORDER_PAYMENT)
                .flag(20101)
                .param("accesstoken", ((App) context.getApplicationContext()).getUserInfo().getAtn())
                .param("payment_id", String.valueOf(paymentId))
                .param("type", String.valueOf(type)); //（支付方式1、余额2支付宝3微信。）
        execute(okParam);
    }

    /**
     * 拼团商品生成订单
     */
    public static void pddToOrder(Context context, HttpCallback httpCallback, long pddId, int num) {
        if (XrsdUtils.needLogin(context)) return;
        // newParamWithUrl sets url and flag 20009 in one call. The count is sent as "num".
        OkParam okParam = newParamWithUrl(context, httpCallback, ApiUrls.PDD_TO_ORDER, 20009);
        okParam.param("accesstoken", ((App) context.getApplicationContext()).getUserInfo().getAtn())
                .param("pdd_id", String.valueOf(pddId))
                .param("num", String.valueOf(num));
        execute(okParam);
    }

    /**
     * 提交订单
     */
    public static boolean submitPddOrder(Context context, HttpCallback httpCallback, long pddId,
                                         long address, int num, int payType) {
        if (XrsdUtils.needLogin(context)) return false;
        // newParamWithUrl sets the endpoint and flag 20116 in one step. The method returns false
        // when needLogin stops it and true once execute is called.
        OkParam okParam = newParamWithUrl(context, httpCallback, ApiUrls.PDD_ADD_TO_ORDER, 20116);
        okParam.param("accesstoken", ((App) context.getApplicationContext()).getUserInfo().getAtn())
                .param("pdd_id", String.valueOf(pddId))
                .param("address_id", String.valueOf(address))
                .param("pay_type", String.valueOf(payType)) //支付方式1、余额2支付宝3微信。
                .param("num", String.valueOf(num));
        execute(okParam);
        return true;
    }

    /**
     * 搜索某一家店铺
     */
    public static void searchMerchantGoods(Context context, HttpCallback httpCallback, long shopId, String keyword, int page) {
        // Needs no login: only keyword, merchant_id and page are sent, and the keyword is passed
        // unchanged.
        OkParam okParam = newParamWithUrl(context, httpCallback, ApiUrls.M_GOODS_SEARCH, 20127);
        okParam.param("keyword", keyword)
                .param("merchant_id", String.valueOf(shopId))
                .param("page", String.valueOf(page));
        execute(okParam);
    }
}
