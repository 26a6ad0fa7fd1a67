/*
 * Shows the address form and lets AddressEditViewModel hold its state, validate it and send its
 * requests, while this activity receives every HttpCallback reply. onInit reads the mode, loads
 * the Addr from the extras in mode 20012, adds a save button to the title bar and requests the
 * province list. onSuccess turns the region replies for apiType 20055, 20056 and 20057 into
 * TimedRecord lists and passes them to the view model. The submittable flag is turned off when a
 * save goes out, and every reply or failure callback turns it back on.
 */
package com.elnodor.xrsd.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.elnodor.xrsd.R;
import com.elnodor.xrsd.bean.Addr;
import com.elnodor.xrsd.bean.TimedRecord;
import com.elnodor.xrsd.viewmodel.AddressEditViewModel;
import com.elnodor.xrsd.util.XrsdUtils;

import cyw.itwukai.com.clibrary.activity.BaseActivity;
import cyw.itwukai.com.clibrary.bean.ResponseBean;
import cyw.itwukai.com.clibrary.listener.HttpCallback;
import cyw.itwukai.com.clibrary.util.AppUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Responsible for adding or modifying Addr.
 */
public class ActivityAddAddr extends BaseActivity implements View.OnClickListener, HttpCallback {
    /**
     * Created in onInit with this activity as the HttpCallback, so replies to its requests arrive
     * in onSuccess and the failure callbacks below.
     */
    private AddressEditViewModel presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_addr;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        enableBackButton();
        Bundle bundle = getIntent().getExtras();
        presenter = new AddressEditViewModel(binding, this);
        // A missing "mode" key reads as 0, which matches neither case in the save button's switch,
        // so a tap then does nothing past the empty-field check.
        presenter.setMode(bundle.getInt("mode"));
        if (presenter.getMode() == 20012){
            presenter.setAddress((Addr) bundle.getSerializable("addr"));
        }
        TextView rightView = new TextView(context);
        rightView.setText(R.string.save);
        rightView.setTextColor(Color.WHITE);
        rightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        addRightView(rightView, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty fields are checked before the mode, so an incomplete form shows the toast
                // and sends nothing.
                if (presenter.hasEmptyField()){
                    AppUtils.showToast(context, "请填写完整！");
                } else {
                    switch (presenter.getMode()){
                        case 20011:
                        case 20012:
                            // The button is disabled only when validateAndSave returns true;
                            // onSuccess and each failure callback set the flag back to true, so
                            // taps stay gated until the reply or failure arrives.
                            if (presenter.validateAndSave()) {
                                presenter.setSubmittable(false);
                            }
                            break;
                    }
                }
            }
        });
        // 加载省份列表
        presenter.navigateForResult(20055, 0L);
    }

    @Override
    public void onLayoutReady() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.addr_locate_city:
                presenter.showPicker();
                break;
        }
    }

    @Override
    public void onSuccess(ResponseBean responseBean, int apiType) {
        // Set before parsing, so a malformed body that ends in the catch still leaves the form
        // submittable.
        presenter.setSubmittable(true);
        try {
            JSONObject response = new JSONObject(responseBean.getBody());
            int code = response.getInt("errorCode");
            // For a session code its message is shown and no apiType case runs.
            if (XrsdUtils.handleSessionCode(context, code)){
                AppUtils.showToast(context, response.getString("message"));
                return;
            }
            switch (apiType){
                case 20096:
                    AppUtils.showToast(context, response.getString("message"));
                    // Only code 0 closes the form with RESULT_OK, as a save does. The message
                    // toast is shown for any code.
                    if (code == 0) {
                        setResult(RESULT_OK);
                        finish();
                    }
                    break;
                case 20055:
                    // A non-zero code leaves the view model's previous list unchanged.
                    if (code == 0){
                        ArrayList<TimedRecord> provinces = new ArrayList<>();
                        parseAddrList(response, provinces);
                        presenter.setProvinces(provinces);
                    }
                    break;
                case 20056:
                    if (code == 0){
                        ArrayList<TimedRecord> cities = new ArrayList<>();
                        parseAddrList(response, cities);
                        presenter.setCities(cities);
                    }
                    break;
                case 20057:
                    if (code == 0){
                        ArrayList<TimedRecord> areas = new ArrayList<>();
                        parseAddrList(response, areas);
                        presenter.setAreas(areas);
                    }
                    break;
                case 20011:
                    AppUtils.showToast(context, response.getString("message"));
                    if (code == 0) {
                        presenter.onSubmitSuccess();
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
        presenter.setSubmittable(true);
    }

    @Override
    public void onRequestFailure(int apiType) {
        presenter.setSubmittable(true);
    }

    @Override
    public void onTimeout(int apiType) {
        presenter.setSubmittable(true);
    }

    /**
     * Appends one TimedRecord for each element of the "data" array, mapping pca_id to id, pca_name
     * to label and level to time. For example, data [{pca_id:11, pca_name:"A", level:1}] yields
     * one record with id 11. A missing key throws JSONException to onSuccess's catch before the
     * set call runs, so a partly built list never reaches the view model.
     */
    private void parseAddrList(JSONObject response, ArrayList<TimedRecord> list) throws JSONException {
        JSONArray array = response.getJSONArray("data");
        for (int i=0;i<array.length();i++){
            JSONObject object = array.getJSONObject(i);
            TimedRecord pca = new TimedRecord();
            pca.id.set(object.getLong("pca_id"));
            pca.label.set(object.getString("pca_name"));
            pca.time.set(object.getLong("level"));
            list.add(pca);
        }
    }

    /**
     * Starts this activity without awaiting a result and passes only the mode.
     */
    public static void launch(Context context, int mode){
        Bundle bundle = new Bundle();
        bundle.putInt("mode", mode);
        AppUtils.startActivity(context, ActivityAddAddr.class, bundle, false);
    }
}
