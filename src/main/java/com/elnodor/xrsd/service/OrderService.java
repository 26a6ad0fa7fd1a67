/*
 * start adds the order id to the static pendingIds and starts the service with the position, the
 * id, the item price as money, and shouldSend. onHandleIntent calls confirmReceipt through a
 * wrapper callback that restores that request's values into the fields before forwarding to this
 * service's own callbacks. Every outcome ends in finishOrder, which releases the id and broadcasts
 * pos, money and gold. gold is set only from a successful response's data object.
 */
package com.elnodor.xrsd.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.elnodor.xrsd.activity.ActivityOrder;
import com.elnodor.xrsd.activity.ActivityOrderDetail;
import com.elnodor.xrsd.api.request.OrderApi;
import com.elnodor.xrsd.bean.CartItem;
import com.elnodor.xrsd.util.XrsdUtils;

import cyw.itwukai.com.clibrary.bean.ResponseBean;
import cyw.itwukai.com.clibrary.listener.HttpCallback;
import cyw.itwukai.com.clibrary.util.AppUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Confirms receipt of one order and reports the result by broadcast, either to the order detail
 * screen or to the order list.
 */
public class OrderService extends IntentService implements HttpCallback {
    /**
     * Shared by every caller and instance, so start can refuse an id whose confirmation is still
     * running. finishOrder removes it.
     */
    private static ArrayList<Long> pendingIds = new ArrayList<>();
    /**
     * A Long, so pendingIds.remove in finishOrder takes the remove(Object) overload and removes
     * the element, not an index.
     */
    private Long orderId;
    private int pos;
    private boolean shouldSend;
    private static final String TAG = "OrderService";
    /**
     * Not reset between requests. On failure, finishOrder sends whatever the field holds: 0 if
     * this instance has had no success yet.
     */
    private int gold;
    private Double money;

    public OrderService(String name) {
        super(name);
    }

    public OrderService() {
        super("");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        Bundle bundle = intent.getExtras();
        pos = bundle.getInt("pos");
        orderId = bundle.getLong("orderId");
        // getDouble returns 0.0 when the key is missing, so money is never null when finishOrder
        // unboxes it.
        money = bundle.getDouble("money");
        shouldSend = bundle.getBoolean("shouldSend",false);
        final int reqPos = pos;
        final Long reqId = orderId;
        final Double reqMoney = money;
        final boolean reqSend = shouldSend;
        // The final locals keep this request's values. restore writes them back before forwarding,
        // so the response is handled with them even if a later intent has overwritten the fields
        // in the meantime.
        OrderApi.confirmReceipt(this, new HttpCallback() {
            private void restore() {
                pos = reqPos;
                orderId = reqId;
                money = reqMoney;
                shouldSend = reqSend;
            }

            @Override
            public void onSuccess(ResponseBean responseBean, int flag) {
                restore();
                OrderService.this.onSuccess(responseBean, flag);
            }

            @Override
            public void onRequestFailure(int i) {
                restore();
                OrderService.this.onRequestFailure(i);
            }

            @Override
            public void onNoNetwork(int i) {
                restore();
                OrderService.this.onNoNetwork(i);
            }

            @Override
            public void onTimeout(int i) {
                restore();
                OrderService.this.onTimeout(i);
            }
        }, reqId);
    }

    @Override
    public void onSuccess(ResponseBean responseBean, int flag) {
        try {
            JSONObject json = new JSONObject(responseBean.getBody());
            int code = json.getInt("errorCode");
            // Session codes are handled by XrsdUtils and reported as a failed confirmation.
            if(XrsdUtils.handleSessionCode(this,code))
                finishOrder(false);
            else {
                switch (flag){
                    // Only the confirmation response is handled. Other flags are ignored.
                    case 20024:
                        AppUtils.showToast(this,json.getString("message"));
                        if(code == 0) {
                            // A code-0 response without data.gold throws here. The catch then
                            // reports the confirmation as failed, after the message toast has
                            // already been shown.
                            gold = json.getJSONObject("data").getInt("gold");
                            finishOrder(true);
                        } else {
                            finishOrder(false);
                        }
                        break;
                }
            }
        } catch (JSONException e) {
            finishOrder(false);
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestFailure(int i) {
        finishOrder(false);
    }

    @Override
    public void onNoNetwork(int i) {
        finishOrder(false);
    }

    @Override
    public void onTimeout(int i) {
        finishOrder(false);
    }

    public void finishOrder(boolean ended) {
        // orderId is a Long, so this removes the element equal to the id.
        pendingIds.remove(orderId);
        Bundle bundle = new Bundle();
        bundle.putInt("pos",pos);
        bundle.putDouble("money",money);
        bundle.putInt("gold",gold);
        // The detail screen gets the result on failure, or when shouldSend is false. The order
        // list gets 20023 only for a successful confirmation with shouldSend true.
        if(!ended||!shouldSend)
            ActivityOrderDetail.sendResultBroadcast(this,bundle);
        else
            ActivityOrder.sendOrderBroadcast(this,20023,bundle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Defaults shouldSend to true, so a successful confirmation is reported to the order list.
     */
    public static boolean start(Context context, int pos, CartItem cartItem) {
        return start(context,pos,cartItem,true);
    }

    // returns true when a request for this order is already running
    public static boolean start(Context context, int pos, CartItem cartItem,boolean shouldSend) {
        boolean tip = false;
        // For example, two calls for id 7 before the first response arrives return false and then
        // true, and only one request is started.
        if(pendingIds.contains(cartItem.id.get()))
            tip= true;
        else {
            pendingIds.add(cartItem.id.get());
            Intent intent = new Intent(context, OrderService.class);
            Bundle bundle = new Bundle();
            bundle.putInt("pos",pos);
            bundle.putLong("orderId",cartItem.id.get());
            bundle.putDouble("money",cartItem.price.get());
            bundle.putBoolean("shouldSend",shouldSend);
            intent.putExtras(bundle);
            context.startService(intent);
        }
        return tip;
    }
}
