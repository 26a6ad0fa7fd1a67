/*
 * Submits one goods comment per start request on the IntentService worker. pendingIds holds the
 * order ids in flight, so a second request for an id already there is refused with a toast.
 * onStartCommand stamps each intent with its startId so the refused path can stop that start.
 * Every HttpCallback outcome goes through finishRequest, which drops the id from pendingIds. Only
 * on success does it broadcast the list position to ActivityRecycler for removal.
 */
package com.elnodor.xrsd.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.elnodor.xrsd.activity.ActivityRecycler;
import com.elnodor.xrsd.api.request.MerchantApi;
import com.elnodor.xrsd.bean.Good;
import com.elnodor.xrsd.util.XrsdUtils;

import cyw.itwukai.com.clibrary.bean.ResponseBean;
import cyw.itwukai.com.clibrary.listener.HttpCallback;
import cyw.itwukai.com.clibrary.util.AppUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderCommentService extends IntentService implements HttpCallback{
    /**
     * These hold the latest request's values, and the callbacks read them when a response arrives.
     */
    private int position;
    private long orderId;
    private ArrayList<Long> pendingIds = new ArrayList<>();

    public OrderCommentService() {
        super("");
    }

    public OrderCommentService(String name) {
        super(name);
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        // Tagging the intent with its startId lets onHandleIntent pass that id to stopSelf(int)
        // when it refuses a duplicate.
        intent.putExtra("startId", startId);
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        Bundle bundle = intent.getExtras();
        orderId = bundle.getLong("id");
        // orderId is autoboxed to Long here, matching the Long elements added just below.
        if(pendingIds.contains(orderId)) {
            AppUtils.showToast(getApplicationContext(),"正在提交中……");
            stopSelf(intent.getIntExtra("startId", 0));
            return;
        }else{
            pendingIds.add(orderId);
        }
        position = bundle.getInt("position");
        String comment = bundle.getString("comment");
        // The response returns through this service's own HttpCallback methods.
        MerchantApi.submitGoodsComment(getApplicationContext(), this, orderId, comment);
    }

    @Override
    public void onSuccess(ResponseBean responseBean, int flag) {
        try {
            JSONObject json = new JSONObject(responseBean.getBody());
            int code = json.getInt("errorCode");
            // The session check runs before the errorCode check. When it returns true, the request
            // ends as failed and no toast is shown here.
            if (XrsdUtils.handleSessionCode(getApplicationContext(), code)) {
                finishRequest(false);
            } else if (code != 0) {
                finishRequest(false);
                AppUtils.showToast(getApplicationContext(), json.getString("message"));
            } else {
                AppUtils.showToast(getApplicationContext(), json.getString("message"));
                finishRequest(true);
            }
        } catch (JSONException e) {
            finishRequest(false);
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestFailure(int i) {
        finishRequest(false);
    }

    @Override
    public void onNoNetwork(int i) {
        finishRequest(false);
    }

    @Override
    public void onTimeout(int i) {
        finishRequest(false);
    }

    private void finishRequest(boolean ended) {
        // The Long cast selects remove(Object), so the id itself is removed. Without it,
        // remove(int) would treat orderId as a list index.
        pendingIds.remove((Long)orderId);
        // The position is broadcast only after errorCode 0.
        if(ended) ActivityRecycler.sendRemoveBroadcast(getApplicationContext(),position);
    }

    /**
     * The id comes from good.id. The caller's list position is passed through for the removal
     * broadcast.
     */
    public static void start(Context context, Good good, int position, String comment) {
        Bundle bundle = new Bundle();
        bundle.putLong("id", good.id.get());
        bundle.putString("comment", comment);
        bundle.putInt("position", position);
        Intent intent = new Intent(context, OrderCommentService.class);
        intent.putExtras(bundle);
        context.startService(intent);
    }
}
