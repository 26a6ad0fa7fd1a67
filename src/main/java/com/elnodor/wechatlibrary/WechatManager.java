/*
 * Wraps the WeChat open SDK for a single app. A lazily created singleton registers the app id
 * once, then sends login, payment and other requests, and passes reply intents to handleIntent. It
 * also builds the OAuth URLs that exchange a login code and fetch user info: the code from the
 * login reply goes into buildAccessTokenUrl, and the resulting token and openid go into
 * buildUserInfoUrl. Sharing is handed to WechatShareService together with the context stored at
 * creation.
 */
package com.elnodor.wechatlibrary;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.elnodor.wechatlibrary.service.WechatShareService;
import com.elnodor.wechatlibrary.util.RandUtils;
import com.elnodor.wechatlibrary.util.SignUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

public class WechatManager {

    /**
     * 分享至微信朋友
     */
    public static final String TYPE_FRIEND = "friend";

    /**
     * 分享至微信朋友圈
     */
    public static final String TYPE_CIRCLE = "circle";

    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

    private static final String WX_APP_SECRET = "YOUR_WX_APP_SECRET";

    private static final String MCH_ID = "YOUR_MCH_ID";

    private static final String PAY_KEY = "YOUR_PAY_KEY";

    private Context context;

    private IWXAPI api;

    private static final String LOG_TAG = "WechatSdk";

    /**
     * The WeChat API server; the system property xrsd.wechatApi (a base URL ending in "/") replaces
     * it, e.g. with a test server.
     */
    private static final String WECHAT_API = "https://api.weixin.qq.com/";

    private static final String ACCESS_TOKEN_URL = "sns/oauth2/access_token?";

    private static final String USER_INFO_URL = "sns/userinfo?";

    /**
     * The property is read on every call, so a value set later still applies to the next URL
     * built.
     */
    public String getAccessTokenUrl() {
        return System.getProperty("xrsd.wechatApi", WECHAT_API) + ACCESS_TOKEN_URL;
    }

    public String getUserInfoUrl() {
        return System.getProperty("xrsd.wechatApi", WECHAT_API) + USER_INFO_URL;
    }

    private static WechatManager instance;

    private WechatManager(Context context) {
        this.context = context;
        // The app id is registered only here, once per singleton, and every later sendReq goes out
        // under it.
        api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp(WX_APP_ID);
    }

    /**
     * Only the context from the first call is kept; later contexts are ignored, and share always
     * starts from that first one.
     */
    public static WechatManager getInstance(Context context) {
        if (instance==null) {
            instance = new WechatManager(context);
        }
        return instance;
    }

    public void pay(String prepayid, double transaction) {
        // The timestamp is in seconds, not milliseconds; for example, 12345678 ms becomes "12345".
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String noncestr = RandUtils.randomString();
        Log.e(LOG_TAG, "noncestr: " + noncestr);

        // The signature covers these six values. Each one must equal the matching PayReq field
        // below, or the request will carry a signature for different data.
        HashMap<String, String> data = new HashMap<>();
        data.put("appid", WX_APP_ID);
        data.put("partnerid", MCH_ID);
        data.put("prepayid", prepayid);
        data.put("package", "Sign=WXPay");
        data.put("noncestr", noncestr);
        data.put("timestamp", timestamp);

        String sign = SignUtils.sign(data, PAY_KEY);

        PayReq payReq = new PayReq();
        payReq.appId = WX_APP_ID;
        payReq.partnerId = MCH_ID;
        payReq.prepayId = prepayid;
        payReq.packageValue = "Sign=WXPay";
        payReq.nonceStr = noncestr;
        payReq.timeStamp = timestamp;
        payReq.sign = sign;
        // String.valueOf(double) turns 3 into "3.0" and 12.5 into "12.5".
        payReq.transaction = String.valueOf(transaction);

        api.sendReq(payReq);
    }

    public void handleIntent(Intent data, IWXAPIEventHandler eventHandler) {
        api.handleIntent(data, eventHandler);
    }

    public void sendRequest(BaseReq req) {
        api.sendReq(req);
    }

    /**
     * Asks WeChat for user-info authorization. The caller passes WeChat's reply intent to
     * handleIntent, and the code in that reply feeds buildAccessTokenUrl.
     */
    public void login() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "login";
        req.transaction = "login";
        api.sendReq(req);
    }

    /**
     * The parts are joined as given; for example, code "abc" gives a query ending
     * "&code=abc&grant_type=authorization_code".
     */
    public String buildAccessTokenUrl(String code) {
        return getAccessTokenUrl() +
                "appid="+WX_APP_ID +
                "&secret="+WX_APP_SECRET +
                "&code=" + code +
                "&grant_type=authorization_code";
    }

    /**
     * accessToken and openId are joined into the query as given, after the user-info base URL.
     */
    public String buildUserInfoUrl(String accessToken, String openId) {
        return getUserInfoUrl() +
                "access_token=" + accessToken +
                "&openid=" + openId;
    }

    /**
     * webUrl moves to the front of the argument list when forwarded to startShare.
     */
    public void share(String title, String description, String image, String webUrl, boolean circleType) {
        WechatShareService.startShare(context, webUrl, title, description, image, circleType);
    }

}
