/*
 * All order actions run through PayModel, with this activity as its click listener and HTTP
 * callback. Each server reply reaches onSuccess, which clears the model's flags, lets XrsdUtils
 * take session codes, and then branches on the request code. Depending on the code it fills the
 * detail fields, launches a payment, or closes the page once an action succeeds. Failure,
 * no-network and timeout all clear the flags and show the network layout, and onNetworkRetry
 * reloads the detail. A receiver for the order-result action lives from onInit to onDestroy and
 * opens ActivitySF when sendResultBroadcast reports a finished payment.
 */
package com.elnodor.xrsd.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.elnodor.wechatlibrary.WechatManager;
import com.elnodor.xrsd.R;
import com.elnodor.xrsd.bean.Addr;
import com.elnodor.xrsd.api.request.OrderApi;
import com.elnodor.xrsd.viewmodel.PayModel;
import com.elnodor.xrsd.util.XrsdUtils;

import cyw.itwukai.com.clibrary.activity.BaseActivity;
import cyw.itwukai.com.clibrary.bean.ResponseBean;
import cyw.itwukai.com.clibrary.listener.HttpCallback;
import cyw.itwukai.com.clibrary.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Order detail page. It loads one order by "mode" and "id", fills the binding from the response,
 * and starts payment through WeChat or OrderApi depending on the pay type.
 */
public class ActivityOrderDetail extends BaseActivity
        implements View.OnClickListener, HttpCallback {

    /** 订单详情页面的业务逻辑 */
    private PayModel orderDetailPresenter;

    /** 支付结果接收者 */
    private OrderResultReceiver resultReceiver;
    /** 支付结果广播过滤 */
    private IntentFilter filter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        enableBackButton();
        setTitleText("订单详情");
        // 业务逻辑初始化
        orderDetailPresenter = new PayModel(binding, this);
        // 加载订单详情
        Bundle bundle = getIntent().getExtras();
        // Extras with "mode" and "id" are required, as openDetail supplies. The first load uses
        // loadOrder, while retries use loadOrderDetail.
        orderDetailPresenter.loadOrder(bundle.getInt("mode"), bundle.getLong("id"));
        // 点击事件注册
        query.id(R.id.addr_no).clicked(this);
        query.id(R.id.order_detail_w_btn).clicked(this);
        // 初始化支付完成广播接收者
        resultReceiver = new OrderResultReceiver();
        filter = new IntentFilter("com.elnodor.xrsd.order.result");
        // The receiver is registered as not exported from API 33, so only this app's
        // sendResultBroadcast reaches it.
        registerAppReceiver(resultReceiver, filter);
    }

    private void registerAppReceiver(BroadcastReceiver receiver, IntentFilter intentFilter) {
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, intentFilter);
        }
    }

    @Override
    public void onLayoutReady() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 移除广播接收者
        unregisterReceiver(resultReceiver);
    }

    @Override
    public void onNetworkRetry() {
        // The retry button of the network layout, shown by the failure callbacks and by a nonzero
        // detail reply, reloads through here.
        orderDetailPresenter.loadOrderDetail();
    }

    @Override
    public void onSuccess(ResponseBean response, int requestCode) {
        // Flags are cleared before parsing, so even an unparseable reply resets them.
        orderDetailPresenter.resetFlags();
        try {
            JSONObject object = new JSONObject(response.getBody());
            int errorCode = object.getInt("errorCode");

            // A true result means the session code was already handled, and no branch below runs.
            if (!XrsdUtils.handleSessionCode(context, errorCode)) {
                switch (requestCode) {
                    // 订单详情
                    case 20033:
                        // A failed detail request leaves the fields empty and shows the network
                        // layout, from which onNetworkRetry reloads.
                        if (errorCode != 0) {
                            showNetworkLayout();
                            break;
                        }
                        // 获取原始订单对象
                        JSONObject rawOrderObj = object.getJSONObject("data");
                        // 设定订单序号
                        orderDetailPresenter.getBinding().setGoods("送货上门");
                        // Each field is read with a throwing getter. A missing key jumps to the
                        // JSONException handler and leaves the fields already set in place while
                        // later ones stay unset.
                        orderDetailPresenter.getBinding().setOrderId(rawOrderObj.getString("order_sn"));
                        // 设定默认价格
                        orderDetailPresenter.getBinding().setMoney(rawOrderObj.getDouble("total_amount"));
                        // 设定下订单时间
                        orderDetailPresenter.getBinding().setPlace(rawOrderObj.getString("add_time"));
                        // 设定下单时使用的支付方式
                        orderDetailPresenter.getBinding().setPayMethod(rawOrderObj.getString("pay_name"));
                        // 设定订单状态
                        orderDetailPresenter.setStatus(rawOrderObj.getInt("order_status"));
                        // 获取下单时的地址
                        Addr addr = new Addr();
                        // The address is rebuilt from flat keys of the order: "consignee" gives
                        // the name and "link" the phone.
                        addr.name.set(rawOrderObj.getString("consignee"));
                        addr.phone.set(rawOrderObj.getString("link"));
                        addr.province.set(rawOrderObj.getString("province"));
                        addr.city.set(rawOrderObj.getString("city"));
                        addr.area.set(rawOrderObj.getString("area"));
                        addr.detail.set(rawOrderObj.getString("address"));
                        orderDetailPresenter.getBinding().setAddress(addr);
                        // 设定订单商品
                        if (rawOrderObj.getJSONArray("goods_list").length() > 0) {
                            orderDetailPresenter.loadGoods(rawOrderObj.getJSONArray("goods_list"));
                        }
                        break;
                    // 发起支付
                    case 20090:
                        if (errorCode == 0) {
                            // Pay type 2 sends the prepay_id and the order amount to WeChat.
                            // Type 1 passes the raw "data" string to OrderApi. Any other value
                            // does nothing.
                            switch (orderDetailPresenter.getPayType()) {
                                // The amount sent to WeChat is the one bound from the detail
                                // reply, not a value from this pay reply.
                                case 2:
                                    // 微信支付
                                    WechatManager.getInstance(context).pay(
                                            object.getJSONObject("data").getString("prepay_id"),
                                            orderDetailPresenter.getBinding().getMoney()
                                    );
                                    break;
                                case 1:
                                    // Here "data" is read as a string, while the WeChat branch
                                    // reads it as an object holding "prepay_id".
                                    OrderApi.payOrder(
                                            context,
                                            object.getString("data")
                                    );
                                    break;
                            }
                        } else {
                            AppUtils.showToast(context, "请重新尝试……");
                        }
                        break;
                    // The server message is shown whatever the code, but the page closes only on a
                    // zero code.
                    case 20111:
                        AppUtils.showToast(context, object.getString("message"));
                        if (errorCode == 0) {
                            AppUtils.finishActivity(context);
                        }
                        break;
                    case 20102:
                        // The deleted order's page closes after the server message.
                        AppUtils.showToast(context, object.getString("message"));
                        if (errorCode == 0) {
                            AppUtils.finishActivity(context);
                        }
                        break;
                    // On success this request closes the page without showing a message.
                    case 20024:
                        if (errorCode == 0) {
                            AppUtils.finishActivity(context);
                        }
                        break;
                }
            }
        } catch (JSONException e) {
            // Any parse failure shows a generic server-error toast, including a missing key in an
            // otherwise successful reply.
            AppUtils.showToast(context, "服务器异常，请稍候再试……");
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestFailure(int code) {
        orderDetailPresenter.resetFlags();
        showNetworkLayout();
    }

    @Override
    public void onNoNetwork(int code) {
        orderDetailPresenter.resetFlags();
        showNetworkLayout();
    }

    @Override
    public void onTimeout(int code) {
        // Same handling as the other failure callbacks, with the two steps in the other order.
        showNetworkLayout();
        orderDetailPresenter.resetFlags();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addr_no:
                // 打开添加地址的页面
                ActivityAddAddr.launch(context, 20011);
                break;
            case R.id.pay_th_btn:
                // 主要按钮的点击事件转交
                orderDetailPresenter.onPrimaryAction();
                break;
            case R.id.order_detail_w_btn:
                // 次要按钮的点击事件转交
                orderDetailPresenter.onSecondaryAction();
                break;
        }
    }

    /**
     * 支付结果反馈
     */
    class OrderResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            // Missing money or gold extras fall back to 0.0 and 0. The last argument is true here,
            // where ActivityOrder's receiver passes false.
            ActivitySF.start(
                    ActivityOrderDetail.this.context,
                    20024,
                    true,
                    bundle.getDouble("money", 0.0),
                    bundle.getInt("gold", 0),
                    true
            );
        }
    }

    /**
     * 打开指定订单的详情
     */
    public static void openDetail(Context context, int mode, long id) {
        // Writes the two keys that onInit reads, and leaves the calling page open.
        Bundle bundle = new Bundle();
        bundle.putInt("mode", mode);
        bundle.putLong("id", id);
        AppUtils.startActivity(
                context,
                ActivityOrderDetail.class,
                bundle,
                false
        );
    }

    /**
     * 支付完成通知订单
     *
     * @param context 上下文
     * @param bundle  业务数据 gold, money
     */
    public static void sendResultBroadcast(Context context, Bundle bundle) {
        Intent intent = new Intent("com.elnodor.xrsd.order.result");
        // The package restriction keeps the broadcast inside the app, matching the non-exported
        // receiver.
        intent.setPackage(context.getPackageName());
        intent.putExtras(bundle);
        context.sendBroadcast(intent);
    }
}
