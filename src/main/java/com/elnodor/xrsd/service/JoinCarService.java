/*
 * Submits a batch of goods one request at a time, to the cart or, when isOften is set, to the
 * "often" list. onStartCommand resets the state, reads the ids and nums arrays (matched by
 * position) and starts a looper thread that sends the first request. Each successful response
 * flagged 20071 or 20091 sends the next item. The first failure, or the success after the last
 * item, shows a toast and stops the service. onDestroy quits the looper so the thread ends.
 */
package com.elnodor.xrsd.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.support.annotation.Nullable;

import com.elnodor.xrsd.api.request.MerchantApi;

import cyw.itwukai.com.clibrary.bean.ResponseBean;
import cyw.itwukai.com.clibrary.listener.HttpCallback;
import cyw.itwukai.com.clibrary.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JoinCarService extends Service implements HttpCallback{
    private long[] ids;
    private int[] nums;
    /**
     * Index of the next item to send. It is advanced right after each request is issued.
     */
    private int index;
    private boolean isOften;
    private boolean succeeded;
    /**
     * Written on the worker thread and read in onDestroy on the main thread, hence volatile.
     */
    private volatile Looper looper;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        succeeded = true;
        index = 0;
        // super.onStartCommand, returned below, gives START_STICKY by default. A restart under
        // that mode delivers a null intent, and then there is nothing to submit.
        if(intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        Bundle bundle = intent.getExtras();
        ids = bundle.getLongArray("ids");
        nums = bundle.getIntArray("nums");
        isOften = bundle.getBoolean("isOften");
        // requests are sent one after another from a looper thread
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The looper is kept in a field so onDestroy can quit it, which lets Looper.loop
                // return and the thread finish.
                Looper.prepare();
                looper = Looper.myLooper();
                submitCurrent();
                Looper.loop();
            }
        }).start();
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Sends the request for ids[index] and nums[index], then increments index, so after the last
     * send index equals ids.length. With three ids, index is 3 after the third send, and the next
     * success reaches showResultAndStop.
     */
    private void submitCurrent() {
        if(isOften) {
            MerchantApi.addToOften(this, this,ids[index],nums[index]);
        }else {
            MerchantApi.addGoodsToCart(this,this,ids[index],nums[index]);
        }
        index++;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(looper != null) looper.quit();
        ids = null;
        nums = null;
    }

    private void showResultAndStop() {
        // The success toast needs both all items sent and no failure. A failure on the second of
        // three items leaves index at 2, so the failure toast is shown.
        if(index == ids.length&&succeeded) AppUtils.showToast(this,"提交成功");
        else AppUtils.showToast(this,"提交失败");
        stopSelf();
    }

    @Override
    public void onSuccess(ResponseBean responseBean, int flag) {
        try {
            JSONObject json = new JSONObject(responseBean.getBody());
            // Any positive errorCode ends the batch as failed, and the remaining items are not
            // sent.
            if(json.getInt("errorCode") >0) {
                succeeded = false;
                showResultAndStop();
                return;
            }
            // A response with any other flag neither sends the next item nor stops the service.
            switch (flag){
                case 20071:
                case 20091:
                    if(index != ids.length) {
                        submitCurrent();
                    }else {
                        showResultAndStop();
                    }
                    break;
            }
        } catch (JSONException e) {
            succeeded = false;
            showResultAndStop();
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestFailure(int i) {
        succeeded = false;
        showResultAndStop();
    }

    @Override
    public void onNoNetwork(int i) {
        succeeded = false;
        showResultAndStop();
    }

    @Override
    public void onTimeout(int i) {
        succeeded = false;
        showResultAndStop();
    }

    /**
     * nums carries the counts, matched to ids by position.
     */
    public static void start(Context cxt, long[] ids,int[] nums,boolean isOften) {
        Bundle bundle = new Bundle();
        bundle.putLongArray("ids",ids);
        bundle.putIntArray("nums",nums);
        bundle.putBoolean("isOften",isOften);
        Intent intent = new Intent(cxt,JoinCarService.class);
        intent.putExtras(bundle);
        cxt.startService(intent);
    }
}
