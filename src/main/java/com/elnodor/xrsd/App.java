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

    private boolean ready;

    public static void setInitialized(boolean init) {
        initialized = init;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    private static double distance;

    public static void setDistance(double d) {
        distance = d;
    }

    public static double getDistance() {
        return distance;
    }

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

    public static void setShopId(String shopId) {
        App.shopId = shopId;
    }

    public static String getShopId() {
        if (shopId == null)
            shopId = "";
        return shopId;
    }

    public static void setUid(String uid) {
        App.uid = uid;
    }

    public static String getUid() {
        if (uid == null)
            uid = "";
        return uid;
    }

    public static String getRegistrationId() {
        return registrationId;
    }

    public static void setRegistrationId(String registrationId) {
        App.registrationId = registrationId;
    }

    public static String getAvatarUrl() {
        return avatarUrl;
    }

    public static void setAvatarUrl(String avatarUrl) {
        App.avatarUrl = avatarUrl;
    }

    public static String getAddress() {
        return address;
    }

    public static void setAddress(String address) {
        App.address = address;
    }

    public static String getNickname() {
        return nickname;
    }

    public static void setNickname(String nickname) {
        App.nickname = nickname;
    }

    private static String nickname;

    public static void setCity(String city) {
        App.city = city;
    }

    public static String getCity() {
        return city;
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

    private static String registrationId;
    private static String avatarUrl;
    private static String city;
    private static String address;
    private static Double latitude;
    private static Double longitude;

    public static void setToken(String token) {
        App.token = token;
    }

    public static String getToken() {
        if (token == null)
            token = "";
        return token;
    }


    public void setUser(User user) {
        this.user = user;
    }

    // Not getUser(): the framework's Context.getUser() returns a UserHandle.
    public User getUserInfo() {
        if (user == null)
            user = new User();
        return user;
    }

    private User user;
    private static DaoSession daoSession, addressDaoSession;
    private static String token;
    private static Dialog tipsDialog;
    private static String shopId;
    private static String uid;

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
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_tips, null);
            ((TextView)view.findViewById(R.id.tips_txt)).setText(R.string.out_login);
            view.findViewById(R.id.tips_btn_block).setVisibility(View.VISIBLE);
            view.findViewById(R.id.tips_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tipsDialog != null)
                        tipsDialog.dismiss();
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
            tipsDialog.setCancelable(false);
            tipsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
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
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "User");
        Database db = helper.getWritableDb();
        daoSession = new DaoMaster(db).newSession();
        helper = new DaoMaster.DevOpenHelper(this, "Address");
        db = helper.getWritableDb();
        addressDaoSession = new DaoMaster(db).newSession();
        JPushInterface.init(this);
        OrderApi.loadImagePrefix(this, this);
        OrderApi.loadServicePhone(this, this);

        ready = true;
    }

    @Override
    public void onSuccess(ResponseBean responseBean, int requestCode) {
        try {
            JSONObject object = new JSONObject(responseBean.getBody());
            if (object.getInt("errorCode") == 0) {
                switch (requestCode) {
                    case 20052:
                        setToken(object.getString("data"));
                        break;
                    case 20115:
                        setRegistrationId(object.getString("data"));
                        break;
                }
            }

        } catch (JSONException e) {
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
