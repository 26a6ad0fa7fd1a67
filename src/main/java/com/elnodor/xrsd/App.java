/*
 * Application that holds process-wide state and starts the libraries. Most values live in static
 * fields: location, image prefix, service phone, WeChat token, openId, profile fields, pay amount
 * and DAO sessions. The account name, user and ready flag belong to the instance. onCreate sets up
 * the map SDK, two greenDAO databases and JPush, then starts two OrderApi requests with itself as
 * callback, and onSuccess stores their results. Until a value is set, getters return an empty
 * string for location text and image prefix, and 0.0 for coordinates.
 */
package com.elnodor.xrsd;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.elnodor.xrsd.api.account.AccountHelper;
import com.elnodor.xrsd.api.request.OrderApi;
import com.elnodor.xrsd.bean.User;
import com.elnodor.xrsd.dao.DaoMaster;
import com.elnodor.xrsd.dao.DaoSession;

import cyw.itwukai.com.clibrary.CApp;
import cyw.itwukai.com.clibrary.bean.ResponseBean;
import cyw.itwukai.com.clibrary.listener.HttpCallback;
import cyw.itwukai.com.clibrary.util.DialogUtils;

import org.greenrobot.greendao.database.Database;
import org.json.JSONException;
import org.json.JSONObject;

public class App extends CApp implements HttpCallback {

    /**
     * Set true at the end of onCreate, when the two OrderApi requests have only been started, so
     * their results may still be pending.
     */
    private boolean ready;

    public static void setInitialized(boolean init) {
        initialized = init;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    private static double payAmount;

    public static void setPayAmount(double d) {
        payAmount = d;
    }

    public static double getPayAmount() {
        return payAmount;
    }

    /**
     * Set true in onCreate; it can also be changed from outside through setInitialized.
     */
    private static boolean initialized;

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    private String accountName;

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public boolean isReady() {
        return ready;
    }

    public static void setLocationDescription(String locationDescription) {
        App.locationDescription = locationDescription;
    }

    public static String getLocationDescription() {
        // Null is replaced by an empty string and stored, so callers can concatenate without a
        // check.
        if (locationDescription == null)
            locationDescription = "";
        return locationDescription;
    }

    public static void setLocationAddress(String locationAddress) {
        App.locationAddress = locationAddress;
    }

    public static String getLocationAddress() {
        if (locationAddress == null)
            locationAddress = "";
        return locationAddress;
    }

    public static String getServicePhone() {
        return servicePhone;
    }

    public static void setServicePhone(String servicePhone) {
        App.servicePhone = servicePhone;
    }

    public static String getWechatAccessToken() {
        return wechatAccessToken;
    }

    public static void setWechatAccessToken(String wechatAccessToken) {
        App.wechatAccessToken = wechatAccessToken;
    }

    public static String getNickname() {
        return nickname;
    }

    public static void setNickname(String nickname) {
        App.nickname = nickname;
    }

    public static String getAvatarUrl() {
        return avatarUrl;
    }

    public static void setAvatarUrl(String avatarUrl) {
        App.avatarUrl = avatarUrl;
    }

    private static String avatarUrl;

    public static void setOpenId(String openId) {
        App.openId = openId;
    }

    public static String getOpenId() {
        return openId;
    }

    public static Double getLatitude() {
        if (latitude == null)
            latitude = 0.0;
        return latitude;
    }

    public static void setLatitude(double lat) {
        App.latitude = lat;
    }

    public static Double getLongitude() {
        if (longitude == null)
            longitude = 0.0;
        return longitude;
    }

    public static void setLongitude(double lng) {
        App.longitude = lng;
    }

    private static String servicePhone;
    private static String wechatAccessToken;
    private static String openId;
    private static String nickname;
    /**
     * Boxed, so an unset coordinate is null until its getter stores 0.0.
     */
    private static Double latitude;
    private static Double longitude;

    public static void setImagePrefix(String imagePrefix) {
        App.imagePrefix = imagePrefix;
    }

    public static String getImagePrefix() {
        if (imagePrefix == null)
            imagePrefix = "";
        return imagePrefix;
    }


    public void setUser(User user) {
        this.user = user;
    }

    // Not getUser(): the framework's Context.getUser() returns a UserHandle.
    public User getUserInfo() {
        // Creates an empty User on first use, which stays until setUser replaces it.
        if (user == null)
            user = new User();
        return user;
    }

    private User user;
    /**
     * Both sessions are null until onCreate opens the databases.
     */
    private static DaoSession daoSession, addressDaoSession;
    private static String imagePrefix;
    /**
     * One shared logout dialog; it is reset to null on dismiss, so the next call builds it again
     * with that caller's context.
     */
    private static Dialog tipsDialog;
    private static String locationDescription;
    private static String locationAddress;

    public static DaoSession getDaoSession() {
        return daoSession;
    }

    public static DaoSession getAddressDaoSession() {
        return addressDaoSession;
    }

    /**
     * 退出登录
     */
    public static void showLogoutDialog(final Context context) {
        if (tipsDialog == null) {
            // The dialog is built only when none exists, so repeated calls reuse it instead of
            // stacking new ones.
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_tips, null);
            ((TextView)view.findViewById(R.id.tips_txt)).setText(R.string.out_login);
            view.findViewById(R.id.tips_btn_block).setVisibility(View.VISIBLE);
            view.findViewById(R.id.tips_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tipsDialog != null)
                        tipsDialog.dismiss();
                    // Confirm closes the dialog first, then hands logout to AccountHelper with the
                    // context that built the dialog.
                    AccountHelper.logout(context);
                }
            });
            view.findViewById(R.id.tips_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tipsDialog != null) {
                        ((App) context.getApplicationContext()).getUserInfo().setAtn("");
                        tipsDialog.dismiss();
                    }
                }
            });
            tipsDialog = DialogUtils.createDialog(context, view, Gravity.CENTER, (int)context.getResources().getDimension(R.dimen.headviewheight), ViewGroup.LayoutParams.WRAP_CONTENT);
            tipsDialog.setCanceledOnTouchOutside(false);
            // Neither an outside touch nor the back key closes it, so only the two buttons can.
            tipsDialog.setCancelable(false);
            tipsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Clearing the field releases the dialog, and the context its listeners hold,
                    // once it closes.
                    tipsDialog = null;
                }
            });
        }
        if (!tipsDialog.isShowing())
            tipsDialog.show();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SDKInitializer.initialize(this);
        initialized = true;
        // Each DevOpenHelper opens its own database, User or Address. greenDAO's DevOpenHelper
        // drops all tables when the schema version changes, so stored rows do not survive an
        // upgrade.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "User");
        Database db = helper.getWritableDb();
        daoSession = new DaoMaster(db).newSession();
        helper = new DaoMaster.DevOpenHelper(this, "Address");
        db = helper.getWritableDb();
        addressDaoSession = new DaoMaster(db).newSession();
        JPushInterface.init(this);
        // Responses arrive in onSuccess. Failures, no network and timeouts are ignored, which
        // leaves the image prefix empty and the service phone null.
        OrderApi.loadImagePrefix(this, this);
        OrderApi.loadServicePhone(this, this);

        ready = true;
    }

    @Override
    public void onSuccess(ResponseBean responseBean, int requestCode) {
        try {
            JSONObject object = new JSONObject(responseBean.getBody());
            // Only a body with errorCode 0 is applied. Its data string is stored by request code:
            // 20052 sets the image prefix, 20115 the service phone, and other codes are ignored.
            if (object.getInt("errorCode") == 0) {
                switch (requestCode) {
                    case 20052:
                        setImagePrefix(object.getString("data"));
                        break;
                    case 20115:
                        setServicePhone(object.getString("data"));
                        break;
                }
            }

        } catch (JSONException e) {
            // A body that is not JSON, or lacks errorCode or data, is printed and dropped.
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestFailure(int position) {

    }

    @Override
    public void onNoNetwork(int position) {

    }

    @Override
    public void onTimeout(int requestCode) {

    }

}
