/*
 * Sends an order reminder for one cart item and, on success, broadcasts the item's positions to
 * ActivityOrder with code 20121. start refuses an id already in the static pendingIds with a
 * toast. Otherwise it records the id and starts the service. onHandleIntent sends the request
 * through a wrapper callback. The wrapper copies that request's id and positions into the fields,
 * then forwards to the service's own callbacks, which release the id and show a toast.
 */
package com.elnodor.xrsd.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.elnodor.xrsd.activity.ActivityOrder;
import com.elnodor.xrsd.api.request.OrderApi;
import com.elnodor.xrsd.bean.CartItem;
import com.elnodor.xrsd.util.XrsdUtils;

import cyw.itwukai.com.clibrary.bean.ResponseBean;
import cyw.itwukai.com.clibrary.listener.HttpCallback;
import cyw.itwukai.com.clibrary.util.AppUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderReminderService extends IntentService implements HttpCallback {
    /**
     * Static, so the duplicate check in start and the removal in the callbacks use one list. start
     * runs in the caller before any service instance handles the intent.
     */
    private static ArrayList<Long> pendingIds = new ArrayList<>();
    private long orderId;
    private int pos;
    private int orderPos;

    public OrderReminderService(String name) {
        super(name);
    }

    public OrderReminderService() {
        super("");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        Bundle bundle = intent.getExtras();
        final long reqId = bundle.getLong("id");
        final int reqPos = bundle.getInt("pos");
        final int reqOrderPos = bundle.getInt("orderPos");
        // The wrapper captures this request's values in final locals. bind writes them back into
        // the shared fields just before forwarding, so a response is handled with its own id and
        // positions even if a later intent has overwritten the fields.
        OrderApi.remindOrder(this, new HttpCallback() {
            private void bind() {
                orderId = reqId;
                pos = reqPos;
                orderPos = reqOrderPos;
            }

            @Override
            public void onSuccess(ResponseBean responseBean, int flag) {
                bind();
                OrderReminderService.this.onSuccess(responseBean, flag);
            }

            @Override
            public void onRequestFailure(int i) {
                bind();
                OrderReminderService.this.onRequestFailure(i);
            }

            @Override
            public void onNoNetwork(int i) {
                bind();
                OrderReminderService.this.onNoNetwork(i);
            }

            @Override
            public void onTimeout(int i) {
                bind();
                OrderReminderService.this.onTimeout(i);
            }
        }, reqId);
    }

    @Override
    public void onSuccess(ResponseBean responseBean, int flag) {
        try {
            JSONObject json = new JSONObject(responseBean.getBody());
            int code = json.getInt("errorCode");
            // The server message is shown and the id released before the session check, so a
            // session code still frees the id for a later retry.
            AppUtils.showToast(this,json.getString("message"));
            pendingIds.remove((Long)orderId);
            if (XrsdUtils.handleSessionCode(this, code)) {
                return;
            }
            // A nonzero code that is not a session code ends here with only the toast.
            if (code == 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("pos", pos);
                bundle.putInt("orderPos", orderPos);
                ActivityOrder.sendOrderBroadcast(this, 20121, bundle);
            }
        } catch (JSONException e) {
            // A body that cannot be parsed is handled like a network failure: the id is released
            // and the retry toast is shown.
            onRequestFailed();
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestFailure(int i) {
        onRequestFailed();
    }

    @Override
    public void onNoNetwork(int i) {
        onRequestFailed();
    }

    @Override
    public void onTimeout(int i) {
        onRequestFailed();
    }

    private void onRequestFailed() {
        // The Long cast selects remove(Object), so the id is removed rather than an element at
        // that index.
        pendingIds.remove((Long)orderId);
        AppUtils.showToast(this,"请重新尝试");
    }

    public static void start(Context cxt,int orderPos,int pos,CartItem cartItem) {
        // This check runs in the caller before startService. An id stays pending until one of the
        // callbacks removes it.
        if(pendingIds.contains(cartItem.id.get()))
            AppUtils.showToast(cxt,"请稍后……");
        else {
            pendingIds.add(cartItem.id.get());
            Bundle bundle = new Bundle();
            bundle.putInt("pos",pos);
            bundle.putInt("orderPos",orderPos);
            bundle.putLong("id",cartItem.id.get());
            Intent intent = new Intent(cxt,OrderReminderService.class);
            intent.putExtras(bundle);
            cxt.startService(intent);
        }
    }
}
