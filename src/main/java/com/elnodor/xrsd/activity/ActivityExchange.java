/*
 * Confirms the exchange of one goods item. onInit binds the Good from the good extra to an
 * OrderConfirmPresenter. The delivery address comes either from a default-address request or from
 * the address list screen. onResume asks for the default address only while none is bound.
 * onActivityResult binds a picked address under request code 20019, and since it runs before
 * onResume, the default never replaces the pick. The submit reply and the default-address reply
 * both arrive in onSuccess, keyed by mode.
 */
package com.elnodor.xrsd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elnodor.xrsd.R;
import com.elnodor.xrsd.bean.Addr;
import com.elnodor.xrsd.bean.Good;
import com.elnodor.xrsd.login.UserController;
import com.elnodor.xrsd.util.XrsdUtils;
import com.elnodor.xrsd.viewmodel.OrderConfirmPresenter;

import cyw.itwukai.com.clibrary.activity.BaseActivity;
import cyw.itwukai.com.clibrary.bean.ResponseBean;
import cyw.itwukai.com.clibrary.listener.HttpCallback;
import cyw.itwukai.com.clibrary.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityExchange extends BaseActivity implements HttpCallback {

    private OrderConfirmPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        setTitleText("兑换商品");
        enableBackButton();
        presenter = new OrderConfirmPresenter(binding, this);
        final Bundle bundle = getIntent().getExtras();
        // The Good is read from the good extra as a serialized object and handed to the presenter
        // once, at creation.
        presenter.bindGood((Good) bundle.getSerializable("good"));
    }

    @Override
    public void onLayoutReady() {
        AppUtils.setupScrollButton(query, R.id.exchange_scroll, R.id.exchange_btn);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checking on each resume means a return from the picker keeps the picked address. Only a
        // screen with no address triggers the default-address request.
        if (presenter.getBinding().getAddress() == null) {
            UserController.loadDefaultAddress(context, this);
        }
    }

    @Override
    public void onNetworkRetry() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Only a RESULT_OK from request code 20019 is used, and the chosen address arrives
                // as the serializable addr extra.
                case 20019:
                    final Bundle bundle = data.getExtras();
                    Addr addr = (Addr) bundle.getSerializable("addr");
                    presenter.getBinding().setAddress(addr);
                    break;
            }
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exchange_btn:
                presenter.submitOrder();
                break;
            case R.id.mine_addr:
                final Bundle b = new Bundle();
                b.putInt("mode", 20019);
                // When an address is already bound, either from history or from a picker
                // result, its id preselects the entry.
                final Addr current = presenter.getBinding().getAddress();
                if (current != null) {
                    b.putLong("id", current.id.get());
                }
                // 20019 serves both as the list's mode and as the request code, matching the case
                // in onActivityResult.
                AppUtils.startActivityForResult(context, ActivityRecycler.class, b, 20019, false);
                break;
        }
    }

    @Override
    public void onSuccess(ResponseBean responseBean, int mode) {
        try {
            final JSONObject jsonResponse = new JSONObject(responseBean.getBody());
            final int errorCode = jsonResponse.getInt("errorCode");
            if (!XrsdUtils.handleSessionCode(context, errorCode)) {
                switch (mode) {
                    case 20109:
                        AppUtils.showToast(context, jsonResponse.getString("message"));
                        // The message is shown on success and failure alike, and goToPay receives
                        // true only for errorCode 0.
                        presenter.goToPay(errorCode == 0);
                        break;
                    case 20077:
                        if (errorCode == 0) {
                            final JSONObject jsonData = jsonResponse.getJSONObject("data");
                            Addr addr = new Addr();
                            addr.id.set(jsonData.getLong("address_id"));
                            // The default-address reply has no separate province, city or area, so
                            // these are blanked and the whole address text goes into detail.
                            // link_name and link fill the name and phone.
                            addr.province.set("");
                            addr.city.set("");
                            addr.area.set("");
                            addr.detail.set(jsonData.getString("address"));
                            addr.name.set(jsonData.getString("link_name"));
                            addr.phone.set(jsonData.getString("link"));
                            presenter.getBinding().setAddress(addr);
                        }
                        break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestFailure(int mode) {

    }

    @Override
    public void onNoNetwork(int mode) {

    }

    @Override
    public void onTimeout(int mode) {

    }
}
