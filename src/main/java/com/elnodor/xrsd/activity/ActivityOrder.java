/*
 * Order list page that opens on a tab chosen by the caller and is steered afterwards by in-app
 * broadcasts. openOrder and openOrderAt put the tab index under "pos" and start this activity, and
 * onInit passes it to OrderModel. onInit then registers NotifyOrderReceiver for the order action
 * that sendOrderBroadcast targets, tagging each broadcast with a "mode" extra. Depending on that
 * mode, the receiver either refreshes a tab and opens ActivitySF, or scrolls to an item. The
 * receiver stays registered from onInit until onDestroy.
 */
package com.elnodor.xrsd.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import com.elnodor.xrsd.R;
import com.elnodor.xrsd.viewmodel.OrderModel;

import cyw.itwukai.com.clibrary.activity.BaseActivity;
import cyw.itwukai.com.clibrary.bean.ResponseBean;
import cyw.itwukai.com.clibrary.listener.HttpCallback;
import cyw.itwukai.com.clibrary.util.AppUtils;

public class ActivityOrder extends BaseActivity implements HttpCallback {

    /** 订单广播过滤 */
    private IntentFilter filter;
    /** 订单广播接收者 */
    private NotifyOrderReceiver orderReceiver;
    /** 业务处理 */
    private OrderModel orderPresenter;

    @Override
    public void onSuccess(ResponseBean response, int reqCode) {
    }

    @Override
    public void onRequestFailure(int reqCode) {
    }

    @Override
    public void onNoNetwork(int reqCode) {
    }

    @Override
    public void onTimeout(int reqCode) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        enableBackButton();
        setTitleText("我的订单");
        // The starting intent must carry extras with "pos", as openOrder always supplies.
        Bundle bundle = getIntent().getExtras();
        // 初始化viewmodel
        orderPresenter = new OrderModel(binding, this);
        orderPresenter.setCurrentTab(bundle.getInt("pos"));
        // 注册广播接收者
        orderReceiver = new NotifyOrderReceiver();
        filter = new IntentFilter();
        filter.addAction("com.elnodor.xrsd.activityorder");
        registerAppReceiver(orderReceiver, filter);
    }

    private void registerAppReceiver(BroadcastReceiver receiver, IntentFilter intentFilter) {
        // From API 33 the receiver is registered as not exported, so broadcasts from other apps do
        // not reach it. Older versions use the two-argument call.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, intentFilter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 移除广播接收者
        unregisterReceiver(orderReceiver);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK from a page started for result closes this list too,
        // whatever the request code.
        if (resultCode != RESULT_OK) {
            AppUtils.finishActivity(context);
        }
    }

    @Override
    public void onLayoutReady() {
    }

    @Override
    public void onNetworkRetry() {
    }

    /**
     * 广播对象
     */
    public class NotifyOrderReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            // "mode" is added by sendOrderBroadcast, and modes other than 20023 and 20121 are
            // ignored.
            switch (bundle.getInt("mode")) {
                case 20023:
                    // The tab at "pos" is refreshed first. ActivitySF then gets the broadcast's
                    // money and gold, which read as 0.0 and 0 when absent, and false as its last
                    // argument.
                    orderPresenter.refreshTab(bundle.getInt("pos"));
                    ActivitySF.start(
                            ActivityOrder.this.context,
                            20024,
                            true,
                            bundle.getDouble("money"),
                            bundle.getInt("gold"),
                            false
                    );
                    break;
                case 20121:
                    // For 20121 the broadcast must carry both "orderPos" and "pos"; missing keys
                    // read as 0.
                    int orderPos = bundle.getInt("orderPos");
                    int pos = bundle.getInt("pos");
                    orderPresenter.scrollToItem(orderPos, pos);
                    break;
            }
        }
    }

    /**
     * 订单页面广播
     */
    public static void sendOrderBroadcast(Context context, int mode, Bundle bundle) {
        // The mode is written into the caller's own bundle, so that bundle is changed by this
        // call.
        bundle.putInt("mode", mode);
        Intent intent = new Intent("com.elnodor.xrsd.activityorder");
        // Limiting the intent to this package keeps the broadcast inside the app, matching the
        // non-exported registration.
        intent.setPackage(context.getPackageName());
        intent.putExtras(bundle);
        context.sendBroadcast(intent);
    }

    /**
     * 打开我的订单页面至指定位置
     *
     * @param context 上下文
     * @param pos     指定位置
     */
    public static void openOrderAt(Context context, int pos) {
        // Opens the list without closing the calling page (needFinish false).
        openOrder(context, pos, false);
    }

    /**
     * 打开我的订单页面至指定位置
     *
     * @param context    上下文
     * @param pos        指定位置
     * @param needFinish 是否销毁当前页面
     */
    public static void openOrder(Context context, int pos, boolean needFinish) {
        Bundle bundle = new Bundle();
        bundle.putInt("pos", pos);
        AppUtils.startActivity(
                context,
                ActivityOrder.class,
                bundle,
                needFinish
        );
    }
}
