/*
 * Checkout page that submits an order through SubmitOrderModel. Callers use startPayAccount or one
 * of its three wrappers, which keep pay methods in the static payAccounts and pack the rest into
 * extras. Those extras hold the price, mode, address, and either a goods id and quantity or a cart
 * flag and string, and onInit reads them back into the model. All HTTP results are forwarded to
 * the model, and a chosen address returns through onActivityResult. onResume re-enables submitting
 * and loads the default address when none is bound. A pay-result broadcast from sendPayResult
 * closes the page.
 */
package com.elnodor.xrsd.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.elnodor.xrsd.R;
import com.elnodor.xrsd.bean.Addr;
import com.elnodor.xrsd.bean.PayAccount;
import com.elnodor.xrsd.login.UserController;
import com.elnodor.xrsd.viewmodel.SubmitOrderModel;

import cyw.itwukai.com.clibrary.activity.BaseActivity;
import cyw.itwukai.com.clibrary.bean.ResponseBean;
import cyw.itwukai.com.clibrary.listener.HttpCallback;
import cyw.itwukai.com.clibrary.util.AppUtils;

import java.util.ArrayList;

public class ActivityPayAccount extends BaseActivity implements View.OnClickListener, HttpCallback {

    /** 支付相关的model */
    private SubmitOrderModel payPresenter;
    /** 支付可选方式 */
    public static ArrayList<PayAccount> payAccounts;

    /**
     * 共用的handler
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * 支付结果广播过滤
     */
    private IntentFilter filter;
    private PayResultReceiver payResultReceiver;

    /**
     * 处理订单相关的业务逻辑
     *
     * @param responseBean 反馈数据
     * @param i            标志位
     */
    @Override
    public void onSuccess(ResponseBean responseBean, int i) {
        // Every reply is forwarded unparsed with its request code, including the default-address
        // reply started in onResume.
        payPresenter.onResponse(responseBean, i);
    }

    @Override
    public void onRequestFailure(int i) {
        // All three failure kinds reach the model the same way, each with an empty message string.
        payPresenter.handleError(i, "");
    }

    @Override
    public void onNoNetwork(int i) {
        payPresenter.handleError(i, "");
    }

    @Override
    public void onTimeout(int i) {
        payPresenter.handleError(i, "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 20019 is used, and its "addr" extra replaces the bound
        // address. For that case data must be non-null.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 收货地址反馈
                case 20019:
                    Addr addr = (Addr) data.getExtras().getSerializable("addr");
                    payPresenter.getBinding().setAddress(addr);
                    break;
            }
        }
    }

    @Override
    public int getLayoutId() {
        // 返回布局文件
        return R.layout.activity_pay_account;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        enableBackButton();
        payPresenter = new SubmitOrderModel(binding, this);
        // 获取intent数据
        Bundle bundle = getIntent().getExtras();
        // 设定默认价格
        payPresenter.setTotalPrice(bundle.getDouble("money"));
        // 设定交付类型
        payPresenter.setAction(bundle.getInt("mode"));
        // 设定默认地址
        payPresenter.getBinding().setAddress((Addr) bundle.getSerializable("addr"));
        // 设定id与count
        if (payPresenter.getAction() == 20095 || payPresenter.getAction() == 20009) {
            // Modes 20095 and 20009 read the goods "id" and "num". Any other mode reads "isCar"
            // and "carStr" instead, so the two pairs never mix.
            payPresenter.setGoodsId(bundle.getLong("id"));
            payPresenter.setQuantity(bundle.getInt("num"));
        } else {
            payPresenter.setEditMode(bundle.getBoolean("isCar"));
            payPresenter.setOrderNo(bundle.getString("carStr"));
        }
        // 收货地址点击监听
        payPresenter.getBinding().addrLayout.contentLayout
                .setOnClickListener(this);
        // 设定收货地址
        query.id(R.id.addr_no).clicked(this);
        // 初始化支付完成广播接收者
        payResultReceiver = new PayResultReceiver();
        filter = new IntentFilter("com.elnodor.xrsd.pay.result");
        // Registered as not exported from API 33, so only this app's sendPayResult reaches it.
        registerAppReceiver(payResultReceiver, filter);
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
    public void onClick(View v) {
        switch (v.getId()) {
            // 收货地址点击事件
            case R.id.mine_addr:
                Bundle bundle = new Bundle();
                bundle.putInt("mode", 20019);
                // Needs an address already bound, since the current address id is read from it.
                // The request code 20019 is the one onActivityResult handles.
                bundle.putLong("id", payPresenter.getBinding().getAddress().id.get());
                AppUtils.startActivityForResult(
                        context,
                        ActivityRecycler.class,
                        bundle,
                        20019,
                        false
                );
                break;
            case R.id.addr_no:
                // 跳转填写地址的页面
                ActivityAddAddr.launch(context, 20011);
                break;
        }
    }

    @Override
    public void onNetworkRetry() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Submitting is re-enabled each time the page returns to the front.
        payPresenter.setCanSubmit(true);
        // 判断是否已经设定地址
        if (payPresenter.getBinding().getAddress() == null) {
            // The default is loaded only when neither the extras nor the chooser supplied an
            // address, and its reply comes back through onSuccess.
            UserController.loadDefaultAddress(context, this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(payResultReceiver);
    }

    /**
     * 广播接收者
     */
    class PayResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            intent.getExtras();
            // Any pay-result broadcast closes the page, whatever its extras hold.
            AppUtils.finishActivity(
                    ActivityPayAccount.this
            );
        }
    }

    /**
     * 通知订单支付完成
     */
    public static void sendPayResult(Context context, boolean needClose) {
        Bundle bundle = new Bundle();
        // needClose is stored under the key "isSuccess".
        bundle.putBoolean("isSuccess", needClose);
        Intent intent = new Intent("com.elnodor.xrsd.pay.result");
        intent.setPackage(context.getPackageName());
        intent.putExtras(bundle);
        context.sendBroadcast(intent);
    }

    public static void openPayForOrder(Context context, int action, long id, int quantity,
                                       double price, Addr addr, ArrayList<PayAccount> payAccounts) {
        // A goods purchase sets isCar to true and carStr to an empty string.
        startPayAccount(context, action, id, quantity, true, price, "", addr, payAccounts);
    }

    public static void openPayForMoney(Context context, int action, double price,
                                       String gold, Addr addr, ArrayList<PayAccount> payAccounts) {
        // For a money payment, gold travels in the carStr slot, with id and quantity set to zero.
        startPayAccount(context, action, 0L, 0, true, price, gold, addr, payAccounts);
    }

    public static void openPayForCar(Context context, int action, boolean isInBtn, double money,
                                     String orderSn, Addr addr, ArrayList<PayAccount> payAccounts) {
        // For a cart payment, orderSn goes into carStr and isInBtn becomes the isCar flag.
        startPayAccount(context, action, 0L, 0, isInBtn, money, orderSn, addr, payAccounts);
    }

    /**
     * 打开支付页面
     *
     * @param context     上下文
     * @param action      模式
     * @param id          商品的id
     * @param quantity    商品的数量
     * @param isInBtn     isCar 标志
     * @param totalPrice  需要支付的价格
     * @param orderSn     carStr 数据
     * @param addr        默认的地址
     * @param payAccounts 支付方式
     */
    public static void startPayAccount(Context context, int action, long id, int quantity,
                                       boolean isInBtn, double totalPrice, String orderSn,
                                       Addr addr, ArrayList<PayAccount> payAccounts) {
        // 设定支付方式
        ActivityPayAccount.payAccounts = payAccounts;
        // payAccounts goes into a static field, not the bundle, so each call overwrites the value
        // seen by every instance.
        Bundle bundle = new Bundle();
        // 设定商品Id
        bundle.putLong("id", id);
        // 设定商品数量
        bundle.putInt("num", quantity);
        bundle.putString("carStr", orderSn);
        // 设定此次结算的模式
        bundle.putInt("mode", action);
        bundle.putBoolean("isCar", isInBtn);
        // 设定结算价格
        bundle.putDouble("money", totalPrice);
        // 设定默认地址
        bundle.putSerializable("addr", addr);
        // 启动结算页面
        AppUtils.startActivity(
                context,
                ActivityPayAccount.class,
                bundle,
                false
        );
    }
}
