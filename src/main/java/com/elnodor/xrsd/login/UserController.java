/*
 * Builds the app's user-related server requests on ApiRequest's helpers: a method checks login
 * state through XrsdUtils, fills an OkParam with an ApiUrls URL, a flag number and form fields,
 * and passes it to execute. Each URL here always goes with the same flag, except PCA_LIST, whose
 * flag fetchByParent takes from the caller. Every method but fetchByParent adds the access token
 * read from the App's user info. The two profile methods build and send on a new thread, so they
 * return before anything is sent.
 */
package com.elnodor.xrsd.login;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.util.Log;

import com.elnodor.xrsd.App;
import com.elnodor.xrsd.module.ApiUrls;
import com.elnodor.xrsd.util.XrsdUtils;

import cyw.itwukai.com.clibrary.bean.OkParam;
import cyw.itwukai.com.clibrary.base.ApiRequest;
import cyw.itwukai.com.clibrary.listener.HttpCallback;
import cyw.itwukai.com.clibrary.util.BitmapUtils;
import cyw.itwukai.com.clibrary.util.NetUtils;

/**
 * 用户操作控制器
 */
public class UserController extends ApiRequest {
    public static final int FLAG_UNSET=-1;
    public static final int FLAG_NONE=0;
    public static final int FLAG_SECOND=2;
    public static final int FLAG_THIRD=3;
    private static final String TAG="UserController";

    /**
     * Sends only when needLogin returns false, otherwise returns without touching the callback. It
     * hands URL and flag to newParamWithUrl instead of chaining url and flag on newParam as most
     * methods here do.
     */
    public static void loadFirstCostTime(Context context,HttpCallback callback) {
        if(!XrsdUtils.needLogin(context)){
        OkParam params=newParamWithUrl(context,callback, ApiUrls.FIRST_COST_TIME, 20117);
        // The cast needs the application context to be App; any other Application class makes it
        // throw ClassCastException.
        params.param("accesstoken",((App)context.getApplicationContext()).getUserInfo().getAtn());
        execute(params);}
    }

    /**
     * Asks for one page of payment records for a time value; page goes out as its decimal string,
     * so page 2 is sent as "2", and time is sent unchanged.
     */
    public static void fetchRecordsByTime(Context context,HttpCallback callback,String time,int page) {
         if(!XrsdUtils.needLogin(context)){
             OkParam params=newParamWithUrl(context,callback, ApiUrls.PAY_RECORD, 20120);
             params.param("accesstoken",((App)context.getApplicationContext()).getUserInfo().getAtn()).param("time",time).param("page",String.valueOf(page));execute(params);}
    }

    /**
     * Gated by checkLoginState(context,false,false) instead of needLogin; the request is built
     * only when that call returns false.
     */
    public static void loadUserInfo(Context context,HttpCallback callback) {
        if(!XrsdUtils.checkLoginState(context,false,false)) {
            OkParam params = newParam(context, callback);
            params.url(ApiUrls.GET_USER_INFO).flag(20047).param("accesstoken", ((App) context.getApplicationContext()).getUserInfo().getAtn());
            execute(params);
        }
    }

    /**
     * Returns right after starting a plain worker thread, which reads the token, decodes the image
     * file if given and calls execute. Both strings must be non-null because isEmpty is called on
     * them; an empty one leaves its field out, so two empty strings send only the token. Unlike
     * uploadProfile, this thread prepares no Looper.
     */
    public static void updateProfile(final Context context,final HttpCallback callback,final String imagePath, final String nickname){
        if(!XrsdUtils.needLogin(context)) {
        new Thread(new Runnable() {
        @Override
        public void run() {
            OkParam params = newParam(context,callback);
            params.url(ApiUrls.EDIT_USER_INFO).flag(20048).param("accesstoken",((App)context.getApplicationContext()).getUserInfo().getAtn());
            if(!imagePath.isEmpty()) {
                // 上传的图片先压缩，再做base64encode处理
                params.param("image", BitmapUtils.encodeToBase64(BitmapUtils.decodeScaledFile(imagePath, 150.0F, 150.0F)));
            }
            if(!nickname.isEmpty())
             params.param("nickname",nickname);
            execute(params);
        }
    }).start();
        }
    }

    /**
     * Sends the same edit request and flag as updateProfile, but takes a Bitmap that may be null
     * to leave the image out, and is gated by checkLoginState(context,true,false). nickname must
     * be non-null.
     */
    public static void uploadProfile(final Context context,final HttpCallback callback,final Bitmap bitmap, final String nickname){
        if(!XrsdUtils.checkLoginState(context,true,false)) {
        new Thread(new Runnable() {
        @Override
        public void run() {
            // Prepared before execute so this worker thread has a message queue for anything
            // posted to it while the request is sent.
            Looper.prepare();
            OkParam params = newParam(context,callback);
            params.url(ApiUrls.EDIT_USER_INFO).flag(20048).param("accesstoken",((App)context.getApplicationContext()).getUserInfo().getAtn());
            if(bitmap!=null) {
                // 上传的图片需要做base64encode处理
                params.param("image", BitmapUtils.encodeToBase64(bitmap));
            }
            if(!nickname.isEmpty())
                params.param("nickname",nickname);
            execute(params);
            // Online, the reply comes through HttpTask's handler on the main thread, so this
            // looper is told to quit: loop() handles what is already queued and returns, and the
            // thread ends. Offline it goes on looping for the toast that HttpTask showed from here.
            if (NetUtils.isNetworkAvailable(context)) {
                Looper.myLooper().quitSafely();
            }
            Looper.loop();
        }
    }).start();
        }
    }

    /**
     * Gated by checkLoginState(context,true,false), the same check as uploadProfile, rather than
     * needLogin.
     */
    public static void loadAddresses(Context context,HttpCallback callback) {
        if(!XrsdUtils.checkLoginState(context,true,false)) {
            OkParam params = newParam(context, callback);
            params.url(ApiUrls.ADDRESS_LIST).flag(20019).param("accesstoken", ((App) context.getApplicationContext()).getUserInfo().getAtn());
            execute(params);
        }
    }

    /**
     * The only method here with a result: false when needLogin stops it, true once the request
     * reaches execute, which says nothing about the server's answer. id goes out unchanged as
     * address_id, pid, cId and aId as decimal strings, and setDefault as "1" or "0", so true gives
     * is_default=1.
     */
    public static boolean addAddress(Context context,HttpCallback callback,
                                     String id,long pid,long cId,long aId,String address,String name,String phone,boolean setDefault) {
        if(XrsdUtils.needLogin(context)){return false;}
        OkParam params=newParam(context,callback);
        params.url(ApiUrls.ADD_EDIT_ADDRESS).flag(20011)
                .param("address_id",id)
                .param("accesstoken",((App)context.getApplicationContext()).getUserInfo().getAtn())
                .param("province_id",String.valueOf(pid))
                .param("city_id",String.valueOf(cId)).param("area_id",String.valueOf(aId))
                .param("address",address).param("link_name",name).param("link",phone).param("is_default",setDefault?"1":"0");
        Log.e(TAG, "addrAdd: addrId:"+id+",pid:"+pid+",cId:"+cId+",aId:"+aId+",address:"+address+",name:"+name+",phone:"+phone+",isDefault:"+setDefault);
        execute(params);
        return true;
    }

    /**
     * 通过上级ID获得对应的所有下级城区ID
     * @param callback 回调
     * @param pathFlag 请求码
     * @param pid      上级城区ID
     */
    public static void fetchByParent(Context context,HttpCallback callback,int pathFlag,long pid){
        // No login check and no token, so region lists load even when signed out; the caller
        // supplies the flag, so lookups at different levels can carry different flags.
        OkParam param= newParam(context,callback);
        param.url(ApiUrls.PCA_LIST).flag(pathFlag).param("parent_id",String.valueOf(pid));
        execute(param);
    }

    /**
     * Posts to USER_SIGN with the access token as its only field; skipped when needLogin returns
     * true.
     */
    public static void signIn(Context context,HttpCallback callback){
        if(!XrsdUtils.needLogin(context)) {
            OkParam params = newParam(context, callback);
            params.url(ApiUrls.USER_SIGN).flag(20010).param("accesstoken", ((App) context.getApplicationContext()).getUserInfo().getAtn());
            execute(params);
        }
    }

    /**
     * type and page both go out as decimal strings; for example type 1 and page 3 send type=1 and
     * page=3.
     */
    public static void loadOrders(Context context,HttpCallback callback,int type,int page){
        if(!XrsdUtils.needLogin(context)) {
            OkParam params = newParam(context, callback);
            params.url(ApiUrls.USER_ORDER).flag(20076).param("accesstoken", ((App) context.getApplicationContext()).getUserInfo().getAtn()).param("page", String.valueOf(page)).param("type",String.valueOf(type));
            execute(params);
        }
    }
    /**
     * Pages gold records with page as the only field beside the token.
     */
    public static void loadGoldRecords(Context context,HttpCallback callback,int page){
        if(!XrsdUtils.needLogin(context)) {
            OkParam params = newParam(context, callback);
            params.url(ApiUrls.GOLD_RECORD).flag(20039).param("accesstoken", ((App) context.getApplicationContext()).getUserInfo().getAtn()).param("page", String.valueOf(page));
            execute(params);
        }
    }
    /**
     * The order id is sent as order_id in decimal form.
     */
    public static void fetchOrderDetail(Context context,HttpCallback callback,long orderId){
        if(!XrsdUtils.needLogin(context)) {
            OkParam params = newParam(context, callback);
            params.url(ApiUrls.ORDER_DETAILS).flag(20033).param("accesstoken", ((App) context.getApplicationContext()).getUserInfo().getAtn()).param("order_id", String.valueOf(orderId));
            execute(params);
        }
    }
    public static void loadDefaultAddress(Context context,HttpCallback callback){
        // Like loadUserInfo, gated by checkLoginState with both flags false.
        if(!XrsdUtils.checkLoginState(context,false,false)) {
            OkParam params = newParam(context, callback);
            params.url(ApiUrls.DEFAULT_ADDRESS).flag(20077).param("accesstoken", ((App) context.getApplicationContext()).getUserInfo().getAtn());
            execute(params);
        }
    }

    /**
     * Deletes the address on the server only; the local Addr2 book kept through AddrController is
     * left as it is.
     */
    public static void deleteAddress(Context context,HttpCallback callback,long id){
        if(!XrsdUtils.needLogin(context)){
        OkParam params=newParam(context,callback);
        params.url(ApiUrls.DEL_ADDRESS).flag(20096).param("accesstoken",((App)context.getApplicationContext()).getUserInfo().getAtn()).param("address_id",String.valueOf(id));
        execute(params);}
    }

    /**
     * Same shape as deleteAddress, sending the id as order_id to DEL_ORDER.
     */
    public static void deleteOrder(Context context,HttpCallback callback,long id){
        if(!XrsdUtils.needLogin(context)){
        OkParam params=newParam(context,callback);
        params.url(ApiUrls.DEL_ORDER).flag(20102).param("accesstoken",((App)context.getApplicationContext()).getUserInfo().getAtn()).param("order_id",String.valueOf(id));
        execute(params);}
    }

    /**
     * type is sent under the name is_deal, and the signature takes page before type, the reverse
     * of loadOrders.
     */
    public static void loadAfterSales(Context context,HttpCallback callback,int page,int type) {
        if(!XrsdUtils.needLogin(context)){
            OkParam params=newParam(context,callback);
            params.url(ApiUrls.AFTER_SALE_LIST).flag(20103).param("accesstoken",((App)context.getApplicationContext()).getUserInfo().getAtn()).param("page",String.valueOf(page)).param("is_deal",String.valueOf(type));execute(params);
        }
    }

    /**
     * pId is sent as gold_goods_id and aId as address_id, both as decimal strings.
     */
    public static void exchangeGold(Context context, HttpCallback callback, long pId, long aId ) {
        if(!XrsdUtils.needLogin(context)) {
            OkParam param = newParam(context, callback);
            param.url(ApiUrls.EXCHANGE_GOLD_GOODS).flag(20109).param("accesstoken", ((App) context.getApplicationContext()).getUserInfo().getAtn()).param("gold_goods_id", String.valueOf(pId)).param("address_id", String.valueOf(aId));
            execute(param);
        }
    }

    /**
     * Pages gold orders under flag 20110 with page as the only field beside the token.
     */
    public static void loadGoldOrders(Context context, HttpCallback callback, int page) {
        if(!XrsdUtils.needLogin(context)) {
            OkParam param = newParam(context, callback);
            param.url(ApiUrls.GOLD_ORDER).flag(20110).param("accesstoken", ((App) context.getApplicationContext()).getUserInfo().getAtn()).param("page", String.valueOf(page));
            execute(param);
        }
    }
}
