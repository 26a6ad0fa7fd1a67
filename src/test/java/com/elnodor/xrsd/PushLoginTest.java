/*
 * Exercises the app's push, social-login and share paths end to end against the test backend. Push
 * tests send JPush broadcasts, idle the main looper, then follow the resulting notification or
 * started activity. Login tests replay a WeChat or QQ answer: WXEntryActivity turns a WeChat
 * answer into a WechatService start, which the test runs by hand, and a preset Tencent answer
 * drives QQ login. The share test checks that the recommend page's dialog starts the WeChat and QQ
 * share services with the page's URL. All of these read results through the App's shared user info
 * and the shadow application's queue of started activities and services.
 */
package com.elnodor.xrsd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import com.elnodor.qlibrary.service.QQShareService;
import com.elnodor.wechatlibrary.service.WechatShareService;
import com.elnodor.xrsd.activity.ActivityLogin;
import com.elnodor.xrsd.activity.ActivityOrderDetail;
import com.elnodor.xrsd.activity.ActivityRecommend;
import com.elnodor.xrsd.activity.ActivityRecycler;
import com.elnodor.xrsd.activity.ActivityRegister;
import com.elnodor.xrsd.activity.MainActivity;
import com.elnodor.xrsd.bean.User;
import com.elnodor.xrsd.service.WechatService;
import com.elnodor.xrsd.util.XrsdUtils;
import com.elnodor.xrsd.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.Tencent;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

import backend.BackendServer;
import cn.jpush.android.api.JPushInterface;

/** Push messages, WeChat and QQ login, and sharing. */
public class PushLoginTest extends AppTestBase {

    @Test
    public void pushMessageNotifiesAndItsTapOpensTheOrder() throws Exception {
        // A logged-in user with an address is needed to place an order, so the push can point at a
        // real order whose number the detail screen can show.
        loginNewUser();
        String tok = user().getAtn();
        String addr = post("Api/User/addEditAddress", "accesstoken", tok, "link_name", "林", "link", "13800000000",
                "address", "体育西路1号").getJSONObject("data").getString("address_id");
        long orderId = post("Api/Goods/tyhAdd2Order", "accesstoken", tok, "tyh_id", "1", "address_id", addr)
                .getJSONObject("data").getLong("order_id");
        String sn = post("Api/User/orderDetails", "accesstoken", tok, "order_id", "" + orderId)
                .getJSONObject("data").getString("order_sn");

        // JPush delivers a custom message as this broadcast, to the receiver the manifest declares.
        app().sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).addCategory(app().getPackageName())
                .putExtra(JPushInterface.EXTRA_TITLE, "订单已发货")
                .putExtra(JPushInterface.EXTRA_MESSAGE, "您的订单正在配送")
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"order_id\":\"" + orderId + "\"}")
                .putExtra(JPushInterface.EXTRA_MSG_ID, "m1"));
        // Broadcast delivery is queued on the main looper, so idling it makes the receiver run and
        // post its notification before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        Notification n = shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(100);
        assertEquals("订单已发货", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("您的订单正在配送", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // Sending the notification's PendingIntent stands in for the user's tap; idling afterwards
        // lets the started activity be recorded.
        n.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent tap = shadowOf((Application) app()).getNextStartedActivity();
        assertEquals(ActivityOrderDetail.class.getName(), tap.getComponent().getClassName());
        ActivityOrderDetail detail = open(ActivityOrderDetail.class, tap);
        // The order number fetched from orderDetails must appear on screen, which shows the detail
        // page loaded the order named in the push's extra JSON.
        waitFor("the order", () -> texts(detail.getWindow().getDecorView()).contains(sn));
    }

    @Test
    public void openedNotificationOpensTheMessages() {
        // The category must be the app's package for the broadcast to match the receiver's filter.
        app().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).addCategory(app().getPackageName())
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "新店开业").putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 7));
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf((Application) app()).getNextStartedActivity();
        assertEquals(ActivityRecycler.class.getName(), open.getComponent().getClassName());
        ActivityRecycler list = open(ActivityRecycler.class, open);
        // The message text is loaded from the backend list, so its presence shows the screen
        // fetched data and is not just the push title.
        waitFor("the messages", () -> texts(list.getWindow().getDecorView()).contains("鲜果坊新店开业"));
    }

    @Test
    public void wechatLoginBindsANewOpenIdToAPhoneThenLogsIn() throws Exception {
        ActivityLogin login = open(ActivityLogin.class, null);
        login.findViewById(R.id.login_wechat).performClick(); // no WeChat app here: the request goes nowhere
        // nanoTime keeps the code, and so the open id the backend derives from it, new on each
        // run, so no earlier account is bound to it.
        String code = "c" + System.nanoTime();
        wechatAnswer(code);
        // The open id has no account yet: the bind-phone screen opens, with the WeChat profile kept.
        String openid = "wx_" + code, nickname = "微信用户" + openid.substring(openid.length() - 4);
        waitFor("the WeChat profile", () -> nickname.equals(App.getNickname()));
        assertTrue(App.getAvatarUrl().endsWith("img/wxhead.png"));
        assertEquals(openid, App.getOpenId());
        // A null or empty access token means no login happened, since the open id had no account
        // yet.
        assertTrue(user().getAtn() == null || user().getAtn().isEmpty());
        // The bind screen is taken from the started-activity queue and then opened explicitly,
        // because Robolectric only records a start request.
        Intent bindIntent = shadowOf((Application) app()).getNextStartedActivity();
        assertEquals(ActivityRegister.class.getName(), bindIntent.getComponent().getClassName());
        ActivityRegister bind = open(ActivityRegister.class, bindIntent);
        assertTrue(texts(bind.getWindow().getDecorView()).contains("确认绑定"));
        String phone = newPhone();
        ((EditText) bind.findViewById(R.id.register_phone)).setText(phone);
        bind.findViewById(R.id.register_get_vcode).performClick();
        waitFor("the SMS code", () -> BackendServer.lastSmsCode(phone) != null);
        ((EditText) bind.findViewById(R.id.register_vcode)).setText(BackendServer.lastSmsCode(phone));
        ((EditText) bind.findViewById(R.id.register_pwd)).setText("secret1");
        bind.findViewById(R.id.register_btn).performClick();
        // The bind screen finishes once the register call succeeds, binding the kept open id to
        // the phone.
        waitFor("the bind", bind::isFinishing);

        // The next WeChat answer for the same account logs in and opens the main screen.
        wechatAnswer(code);
        // The same code now maps to a bound open id, so the user info gets the phone and a
        // non-empty token.
        waitFor("logged in", () -> phone.equals(user().getPhone()) && user().getAtn().length() > 0);
        assertEquals(MainActivity.class.getName(),
                shadowOf((Application) app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void qqAnswerForABoundOpenIdLogsIn() throws Exception {
        // Both values carry nanoTime so each run registers a fresh, unbound phone and open id.
        String phone = newPhone(), openid = "qq_" + System.nanoTime();
        // An account bound to this QQ open id, made on another device.
        post("Api/User/sendVCode", "phone", phone, "type", "1");
        // Registering with an openid binds the QQ account on the server side before the app ever
        // sees it.
        post("Api/User/registUser", "phone", phone, "pwd", "secret1", "vcode", BackendServer.lastSmsCode(phone),
                "openid", openid);
        // The preset answer is what the Tencent login call returns here, carrying the open id that
        // is already bound.
        Tencent.setLoginAnswerForTest(new JSONObject().put("openid", openid).put("access_token", "qqat")
                .put("expires_in", "7776000"));
        ActivityLogin login = open(ActivityLogin.class, null);
        login.findViewById(R.id.login_qq).performClick();
        // The login screen finishes only after a successful login, so waiting on it waits for the
        // backend round trip.
        waitFor("logged in", login::isFinishing);
        assertEquals(phone, user().getPhone());
        assertTrue(user().getAtn().length() > 0);
    }

    @Test
    public void qqLoginWithoutTheQqAppStaysLoggedOut() {
        ActivityLogin login = open(ActivityLogin.class, null);
        login.findViewById(R.id.login_qq).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With no preset answer, the QQ login reports failure by toast and leaves the screen open
        // and the token empty.
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertTrue(user().getAtn() == null || user().getAtn().isEmpty());
    }

    @Test
    public void recommendShareDialogHandsThePageToWechatAndQq() throws Exception {
        // The share dialog is cached across pages; clearing it first makes the dialog below belong
        // to the recommend page.
        XrsdUtils.resetShareDialog(); // as a page that showed the cached dialog does when destroyed
        // Opening login first makes it the earlier page to ask for the QQ manager, which the check
        // further down relies on.
        open(ActivityLogin.class, null);
        ActivityRecommend page = open(ActivityRecommend.class, null);
        page.findViewById(R.id.recommend_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.share_wechat).performClick();
        Intent wx = shadowOf((Application) app()).getNextStartedService();
        assertEquals(WechatShareService.class.getName(), wx.getComponent().getClassName());
        assertEquals("http://share.example/xr_share/", wx.getStringExtra("webUrl"));
        // The default of true makes the assertion fail if the extra is missing, so this proves a
        // plain chat share, not the moments feed.
        assertFalse(wx.getBooleanExtra("isCircle", true));
        // Builds the web-page message and hands it to the WeChat SDK (no WeChat app here).
        IntentService share = Robolectric.buildService(WechatShareService.class, wx).create().get();
        // onHandleIntent is protected, so reflection is used to run the share work synchronously
        // on the test thread.
        Method handle = IntentService.class.getDeclaredMethod("onHandleIntent", Intent.class);
        handle.setAccessible(true);
        handle.invoke(share, wx);

        dialog.findViewById(R.id.share_qq).performClick();
        Intent qq = shadowOf((Application) app()).getNextStartedService();
        assertEquals(QQShareService.class.getName(), qq.getComponent().getClassName());
        assertEquals("http://share.example/xr_share/", qq.getStringExtra("webUrl"));
        Robolectric.buildService(QQShareService.class, qq).create().startCommand(0, 0);
        // QQ shares from this page, though the login screen asked for the manager before it.
        java.lang.reflect.Field from = QQShareService.class.getDeclaredField("context");
        from.setAccessible(true);
        // The context field is static, hence get(null); it must hold the recommend page, not the
        // login screen opened before it.
        assertSame(page, from.get(null));

        dialog.findViewById(R.id.share_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cancelledWechatLoginStartsNoLogin() {
        // A cancelled answer carries no code, so WXEntryActivity must not start the login service.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        resp.transaction = "login";
        open(WXEntryActivity.class, wechatIntent(resp));
        assertNull(shadowOf((Application) app()).getNextStartedService());
    }

    /** WeChat hands its login answer to WXEntryActivity as the SDK's intent; its service is run. */
    private static void wechatAnswer(String code) {
        // The transaction and state both read "login", and the code is what the backend turns into
        // an open id.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "login";
        resp.transaction = "login";
        open(WXEntryActivity.class, wechatIntent(resp));
        // WXEntryActivity hands the answer on by starting WechatService; Robolectric only records
        // that start, so the service is built and started here.
        Intent service = shadowOf((Application) app()).getNextStartedService();
        assertEquals(WechatService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(WechatService.class, service).create().startCommand(0, 0);
    }

    /** The intent the WeChat SDK builds for an answer (token, checksum, command type, the answer). */
    private static Intent wechatIntent(BaseResp resp) {
        // The answer is written into the bundle in the SDK's own field layout, so WXEntryActivity
        // can read it back as a SendAuth.Resp.
        Bundle b = new Bundle();
        resp.toBundle(b);
        String content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        // The extras mirror the SDK's message envelope, and the command type marks it as an auth
        // answer.
        return new Intent(app(), WXEntryActivity.class).putExtras(b)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_SENDAUTH);
    }

    private static User user() {
        // The current user lives on the App instance, so every check reads the same shared state
        // the activities write.
        return ((App) app()).getUserInfo();
    }

    private static String newPhone() {
        // The result stays in the 137 prefix range and 11 digits long; for nanoTime 123456789012
        // the remainder is 56789012, giving 13756789012.
        return String.valueOf(13700000000L + System.nanoTime() % 100000000L);
    }
}
