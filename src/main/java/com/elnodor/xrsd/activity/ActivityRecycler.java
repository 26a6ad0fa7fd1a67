/*
 * General list page whose content is chosen by the "mode" extra and handled by MallPageViewModel.
 * The static openers chain down to startRecycler, which packs mode, id (-1 when none) and title.
 * Page type 20038 also registers a comment-removal receiver, which onDestroy unregisters for that
 * same type, and type 20085 takes its title from the extras. Data reloads on each onResume and on
 * network retry, and all HTTP results and errors go to the model.
 */
package com.elnodor.xrsd.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import com.elnodor.xrsd.R;
import com.elnodor.xrsd.viewmodel.MallPageViewModel;

import cyw.itwukai.com.clibrary.activity.BaseActivity;
import cyw.itwukai.com.clibrary.bean.ResponseBean;
import cyw.itwukai.com.clibrary.listener.HttpCallback;
import cyw.itwukai.com.clibrary.util.AppUtils;

public class ActivityRecycler extends BaseActivity implements HttpCallback {

    /** 列表的数据处理 */
    private MallPageViewModel recyclerPresenter;
    /** 评论移除广播接收者 */
    private RemoveReceiver removeReceiver;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        enableBackButton();
        // 初始化viewmodel
        recyclerPresenter = new MallPageViewModel(binding, this);
        // 设定数据
        Bundle bundle = getIntent().getExtras();
        // The id is -1 when the page was opened with openRecycler.
        recyclerPresenter.setSelectedId(bundle.getLong("id"));
        recyclerPresenter.initPage(bundle.getInt("mode"));
        // Only types 20038 and 20085 need extra setup, and any other type uses the defaults.
        switch (recyclerPresenter.getPageType()) {
            case 20038:
                // 初始化广播接收者
                removeReceiver = new RemoveReceiver();
                IntentFilter intentFilter = new IntentFilter("com.elnodor.xrsd.comment.remove");
                // Not exported from API 33, so only this app's sendRemoveBroadcast reaches the
                // receiver.
                if (Build.VERSION.SDK_INT >= 33) {
                    this.registerReceiver(removeReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
                } else {
                    this.registerReceiver(removeReceiver, intentFilter);
                }
                break;
            case 20085:
                setTitleText(bundle.getString("title"));
                break;
        }
    }

    @Override
    public void onLayoutReady() {
    }

    @Override
    protected void onResume() {
        // This runs on every resume, including the first one after onInit, so the initial load
        // happens here.
        recyclerPresenter.loadData(true);
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // removeReceiver is created only for type 20038, so only that type unregisters it.
        switch (recyclerPresenter.getPageType()) {
            case 20038:
                // 注销广播接收者
                unregisterReceiver(removeReceiver);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onNetworkRetry() {
        recyclerPresenter.loadData(true);
    }

    @Override
    public void onSuccess(ResponseBean responseBean, int requestCode) {
        recyclerPresenter.handleResponse(responseBean, requestCode);
    }

    @Override
    public void onRequestFailure(int i) {
        recyclerPresenter.handleError(i);
    }

    @Override
    public void onNoNetwork(int i) {
        recyclerPresenter.handleError(i);
    }

    @Override
    public void onTimeout(int i) {
        recyclerPresenter.handleError(i);
    }

    /**
     * 评论删除
     */
    class RemoveReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without "pos" removes the item at index 0.
            int pos = intent.getIntExtra("pos", 0);
            recyclerPresenter.onCommentRemoved(pos);
        }
    }

    /**
     * 评论移除广播
     *
     * @param context 上下文
     * @param pos     索引
     */
    public static void sendRemoveBroadcast(Context context, int pos) {
        Intent intent = new Intent("com.elnodor.xrsd.comment.remove");
        // The package restriction keeps the broadcast inside the app.
        intent.setPackage(context.getPackageName());
        intent.putExtra("pos", pos);
        context.sendBroadcast(intent);
    }

    /**
     * 仅指定模式启动
     *
     * @param context 上下文
     * @param mode    模式
     */
    public static void openRecycler(Context context, int mode) {
        // -1 marks that no id was given.
        openRecyclerWithId(context, mode, -1L);
    }

    /**
     * 指定模式与ID启动
     *
     * @param context 上下文
     * @param mode    模式
     * @param id      ID
     */
    public static void openRecyclerWithId(Context context, int mode, long id) {
        // The title stays empty, and only type 20085 shows a title from the extras.
        startRecycler(context, mode, id, "");
    }

    /**
     * 启动列表页面
     *
     * @param context 上下文
     * @param mode    模式
     * @param id      ID
     * @param title   标题
     */
    public static void startRecycler(Context context, int mode, long id, String title) {
        Bundle bundle = new Bundle();
        bundle.putInt("mode", mode);
        bundle.putLong("id", id);
        bundle.putString("title", title);
        AppUtils.startActivity(
                context,
                ActivityRecycler.class,
                bundle,
                false
        );
    }
}
