/*
 * Result page that shows success or failure for a finished action. The start overloads chain down
 * to one method that stores mode, isSuccess, money and gold in extras. onInit reads them back:
 * modes 20010 and 20022 get a title-bar finish button, and mode 20024 passes the gold count on. It
 * then gives the price and the success flag to OrderResultViewModel to render.
 */
package com.elnodor.xrsd.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.elnodor.xrsd.R;
import com.elnodor.xrsd.viewmodel.OrderResultViewModel;

import cyw.itwukai.com.clibrary.activity.BaseActivity;
import cyw.itwukai.com.clibrary.util.AppUtils;

/**
 * 结果页，显示成功或失败
 */
public class ActivitySF extends BaseActivity {
    public OrderResultViewModel presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sf;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        enableBackButton();
        Bundle bundle = getIntent().getExtras();
        int mode = bundle.getInt("mode");
        // Created before the mode check because the 20024 branch already calls into it.
        presenter = new OrderResultViewModel(binding);
        if (mode == 20010 || mode == 20022) {
            TextView finishView = new TextView(context);
            finishView.setText(R.string.finish);
            finishView.setTextColor(Color.WHITE);
            finishView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            addRightView(finishView, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.finishActivity(context);
                }
            });
        }else if(mode == 20024){
            // Gold is read only in mode 20024; for other modes the stored value is ignored even
            // when non-zero.
            presenter.setGoldEarned(bundle.getInt("gold"));
        }
        // Missing money reads as 0, the same value the shorter start overloads store.
        presenter.setPrice(bundle.getDouble("money", 0));
        presenter.handleResult(bundle.getInt("mode"), bundle.getBoolean("isSuccess"));
    }

    @Override
    public void onLayoutReady() {

    }

    @Override
    public void onNetworkRetry() {

    }

    /**
     * Does nothing, so any click routed here is ignored.
     */
    public void onClick(View view) {

    }

    public static void start(Context context, int mode, boolean isSuccess) {
        // Three arguments become price 0, then gold 0 with isFinish true, through the overloads
        // below.
        start(context, mode, isSuccess, 0);
    }

    public static void start(Context context, int mode, boolean isSuccess, double price) {
        start(context, mode, isSuccess, price, 0, true);
    }

    public static void start(Context context, int mode, boolean isSuccess, double price, int gold) {
        start(context, mode, isSuccess, price, gold, true);
    }

    public static void start(Context context, int mode, boolean isSuccess, double price, int gold, boolean isFinish) {
        Bundle bundle = new Bundle();
        bundle.putInt("mode", mode);
        bundle.putBoolean("isSuccess", isSuccess);
        bundle.putDouble("money", price);
        bundle.putInt("gold",gold);
        AppUtils.startActivity(context, ActivitySF.class, bundle, isFinish);
    }
}
