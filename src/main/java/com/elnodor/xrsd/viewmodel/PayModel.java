/*
 * Backs an order detail screen: it lists the order's goods, sets up the bottom action bar for the
 * order's status and carries out the bar's two actions. loadOrder sets the status and the order
 * id, then asks UserController for the detail. The primary action depends on the status: it pays
 * through a bottom dialog that calls MerchantApi.payOrder, confirms receipt through OrderService,
 * opens reviews or deletes the order. The cancelable flag stops a second cancel request until
 * resetFlags runs.
 */
package com.elnodor.xrsd.viewmodel;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnodor.xrsd.R;
import com.elnodor.xrsd.activity.ActivityRecycler;
import com.elnodor.xrsd.adapter.GoodAdapter;
import com.elnodor.xrsd.bean.CartItem;
import com.elnodor.xrsd.bean.Good;
import com.elnodor.xrsd.databinding.ActivityOrderDetailBinding;
import com.elnodor.xrsd.databinding.DialogPayMethodBinding;
import com.elnodor.xrsd.api.request.MerchantApi;
import com.elnodor.xrsd.api.request.OrderApi;
import com.elnodor.xrsd.login.UserController;
import com.elnodor.xrsd.service.OrderService;

import cyw.itwukai.com.clibrary.base.BaseModel;
import cyw.itwukai.com.clibrary.listener.HttpCallback;
import cyw.itwukai.com.clibrary.util.AppUtils;
import cyw.itwukai.com.clibrary.util.DialogUtils;
import cyw.itwukai.com.clibrary.widget.recyclerview.FullyGridLayoutManager;
import cyw.itwukai.com.clibrary.widget.recyclerview.LineItemDecoration;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayModel extends BaseModel<ActivityOrderDetailBinding> {
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }
    public void setReady(boolean ready) {
        this.ready = ready;
    }

    private long orderId;

    private int status;
    public void setStatus(int status) {
        this.status = status;
        // The adapter mode and the binding's quantity both receive the raw status value.
        goodsAdapter.setMode(status);
        getBinding().setQuantity(status);
        // The bar is made visible first, so the default branch is the only one that ends hidden.
        // Status 0 shows pay plus cancel order, while 2 (confirm receipt), 3 (comment) and 7
        // (delete order) hide the secondary button.
        getBinding().payBottomBinding.mRootView.setVisibility(View.VISIBLE);

        switch (status) {
            case 0:
                getBinding().payBottomBinding.mRefundBtn.setText(R.string.pay);
                getBinding().payBottomBinding.mOrderDetailBtn.setText("取消订单");
                getBinding().payBottomBinding.mOrderDetailBtn.setVisibility(View.VISIBLE);
                break;
            case 2:
                getBinding().payBottomBinding.mOrderDetailBtn.setVisibility(View.GONE);
                getBinding().payBottomBinding.mRefundBtn.setText("确认收货");
                break;
            case 3:
                getBinding().payBottomBinding.mOrderDetailBtn.setVisibility(View.GONE);
                getBinding().payBottomBinding.mRefundBtn.setText(R.string.comment);
                break;
            case 7:
                getBinding().payBottomBinding.mRefundBtn.setText("删除订单");
                getBinding().payBottomBinding.mOrderDetailBtn.setVisibility(View.GONE);
                break;
            default:
                getBinding().payBottomBinding.mRootView.setVisibility(View.GONE);
                break;
        }
    }
    public int getStatus() { return status; }
    public int getPayType() { return payType; }
    /**
     * Set to 1 or 2 when a method is picked in the pay dialog; 0 before that.
     */
    private int payType;

    private GoodAdapter goodsAdapter;
    private boolean cancelable;
    private boolean ready;

    /**
     * The dialog is built once in the constructor and reused each time status 0's primary action
     * is tapped.
     */
    private DialogPayMethodBinding payMethodBinding;
    private Dialog payMethodDialog;

    public PayModel(ViewDataBinding binding, HttpCallback listener) {
        super(binding, listener);

        //view
        getBinding().goodsList.setLayoutManager(new FullyGridLayoutManager(context, 1));
        getBinding().goodsList.addItemDecoration(new LineItemDecoration(context, R.dimen.line));
        goodsAdapter = new GoodAdapter(context, null);
        getBinding().goodsList.setAdapter(goodsAdapter);

        resetFlags();
        setupPayDialog();
    }


    private void setupPayDialog() {
        payMethodBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.dialog_pay_method, null, false);
        payMethodDialog = DialogUtils.createDialog(
                context, payMethodBinding.getRoot(), Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        payMethodBinding.ipayText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // orderId is read at click time, so the payment goes to whichever order loadOrder
                // set last.
                payType = 1;
                //send payType to server
                MerchantApi.payOrder(context, listener, orderId, 1);
                payMethodDialog.dismiss();
            }
        });
        payMethodBinding.wechatText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 2;
                //send payType to server
                MerchantApi.payOrder(context, listener, orderId, 2);
                payMethodDialog.dismiss();
            }
        });
    }


    public void loadGoods(JSONArray goodArray) throws JSONException {
        ArrayList<Good> goods = new ArrayList<>();
        // A missing key or wrong type throws JSONException out of the loop. Because setGoods runs
        // only after the loop, a bad element leaves the adapter's previous list in place.
        for (int i = 0; i < goodArray.length(); i++) {
            JSONObject json = goodArray.getJSONObject(i);
            Good good = new Good();
            good.id.set(json.getLong("og_id"));
            good.icon.set(json.getString("image"));
            good.name.set(json.getString("goods_name"));
            good.shop.set("店铺：" + json.getString("merchant_name"));
            good.brand.set("品牌：" + json.getString("brand_name"));
            StringBuilder builder = new StringBuilder();
            // The model segment is skipped when model_name equals the literal compared here.
            // Otherwise it ends with a space before the spec and quantity text.
            if (!json.getString("model_name").equals("均码")) {
                builder.append("型号：" +json.getString("model_name") + " ");
            }
            builder.append("规格：" +json.getString("spec_name") + " 数量：" + json.getInt("num"));
            good.type.set(builder.toString());
            good.money.set(json.getDouble("price"));
            goods.add(good);
        }
        goodsAdapter.setGoods(goods);
    }


    public void loadOrderDetail() {
        UserController.fetchOrderDetail(context, listener, orderId);
    }


    public void loadOrder(int status, long orderId) {
        setStatus(status);
        // orderId must be assigned before loadOrderDetail, which reads the field to fetch the
        // detail.
        this.orderId = orderId;

        loadOrderDetail();
    }


    //actions
    public void onPrimaryAction() {
        // Status 0 opens the payment dialog; 3 opens the review screen for this order; 7 deletes
        // the cancelled order.
        switch (getStatus()) {
            //pay
            case 0:
                payMethodDialog.show();
                break;

            //confirm receipt
            case 2:
                // Receipt confirmation hands OrderService an item holding the order id and the
                // screen's current money. A toast is shown when start returns true.
                CartItem item = new CartItem();
                item.id.set(orderId);
                item.price.set(getBinding().getMoney());
                if (OrderService.start(context, 0, item, false)) {
                    AppUtils.showToast(context, "已经在提交中，请稍后……");
                }
                break;

            //review
            case 3:
                ActivityRecycler.openRecyclerWithId(context, 20038, orderId);
                break;

            //delete order
            case 7:
                UserController.deleteOrder(context, listener, orderId);
                break;
        }
    }

    public void onSecondaryAction() {
        switch (getStatus()) {
            //cancel order
            case 0:
                // cancelable is cleared only when cancelOrder returns true. After that, further
                // taps show a wait toast until resetFlags or setCancelable(true) sets it again.
                // Statuses other than 0 ignore the secondary action.
                if (cancelable) {
                    if (OrderApi.cancelOrder(context, listener, orderId)) {
                        cancelable = false;
                    }
                } else {
                    AppUtils.showToast(context, "正在处理中，请稍后");
                }
                break;
        }
    }


    /**
     * Called by the constructor, so both flags start out true.
     */
    public void resetFlags() {
        cancelable = true;
        ready = true;
    }
}
