/*
 * Shows the user's address screen. On each resume it asks UserController for the default address,
 * and when the reply has code 0 it shows that address as an Addr built from the reply.
 * AddrViewModel runs the rest of the screen: replies 20086 and 20087 are handed to it unparsed.
 * The permission result either starts locating or sets a status text asking for location, and
 * locating stops in onStop. The title bar button opens ActivityAddAddr for a new address.
 */
package com.elnodor.xrsd.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.elnodor.blibrary.util.LocationPermissions;
import com.elnodor.xrsd.R;
import com.elnodor.xrsd.bean.Addr;
import com.elnodor.xrsd.viewmodel.AddrViewModel;
import com.elnodor.xrsd.login.UserController;

import cyw.itwukai.com.clibrary.activity.BaseActivity;
import cyw.itwukai.com.clibrary.bean.ResponseBean;
import cyw.itwukai.com.clibrary.listener.HttpCallback;
import cyw.itwukai.com.clibrary.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityAddr extends BaseActivity implements View.OnClickListener, HttpCallback {
    public AddrViewModel presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_addr;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        enableBackButton();
        setTitleRes(R.string.take_addr);
        TextView rightView = new TextView(context);
        rightView.setText(R.string.addNew);
        rightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rightView.setTextColor(Color.WHITE);
        addRightView(rightView, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Same as ActivityAddAddr.launch(context, 20011). No result is awaited; this
                // screen fetches the default address again in onResume when it comes back.
                bundle.putInt("mode", 20011);
                AppUtils.startActivity(context, ActivityAddAddr.class, bundle, false);
            }
        });
        presenter = new AddrViewModel(binding, this);
    }

    @Override
    public void onLayoutReady() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (LocationPermissions.onRequestResult(context, requestCode, grantResults)){
            presenter.startLocating();
        } else {
            presenter.setStatus(context.getString(R.string.please_location));
        }
    }

    @Override
    public void onSuccess(ResponseBean responseBean, int apiType) {
        try {
            JSONObject response = new JSONObject(responseBean.getBody());
            int code = response.getInt("errorCode");
            // Positive codes drop the reply with no message. Zero and negative codes reach the
            // switch, so 20086 and 20087 are parsed for any code up to 0, while 20077 needs
            // exactly 0.
            if (code > 0){
                return;
            }
            switch (apiType){
                case 20086:
                    presenter.parseProvinces(response);
                    break;
                case 20087:
                    presenter.parseRecent(response);
                    break;
                case 20077:
                    if (code == 0){
                        // Only the flat "address" text is read, so province, city and area are set
                        // to empty strings and the whole text goes into detail.
                        JSONObject object = response.getJSONObject("data");
                        Addr addr = new Addr();
                        addr.id.set(object.getLong("address_id"));
                        addr.province.set("");
                        addr.city.set("");
                        addr.area.set("");
                        addr.detail.set(object.getString("address"));
                        addr.name.set(object.getString("link_name"));
                        addr.phone.set(object.getString("link"));
                        presenter.showAddr(addr);
                    }
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNetworkRetry() {

    }

    @Override
    public void onNoNetwork(int apiType) {

    }

    @Override
    public void onRequestFailure(int apiType) {

    }

    @Override
    public void onTimeout(int apiType) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from ActivityAddAddr, so the default address
        // is fetched again each time.
        UserController.loadDefaultAddress(context, this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Locating is stopped whenever the activity is no longer visible, whatever the permission
        // result was.
        presenter.stopLocating();
    }
}
