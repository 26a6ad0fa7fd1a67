/*
 * Screen for submitting feedback about one Good, reached through start(), which packs the Good
 * into the launching intent's extras. onInit reads the Good back and binds it to a
 * FeedbackViewModel, and the submit button hands off to that view model. Every HTTP callback calls
 * enableSubmit on the view model. Only a successful reply with request code 20123 is acted on: its
 * errorCode goes to the session handler, its message is toasted, and errorCode 0 closes the
 * screen.
 */
package com.elnodor.xrsd.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elnodor.xrsd.R;
import com.elnodor.xrsd.bean.Good;
import com.elnodor.xrsd.viewmodel.FeedbackViewModel;
import com.elnodor.xrsd.util.XrsdUtils;

import cyw.itwukai.com.clibrary.activity.BaseActivity;
import cyw.itwukai.com.clibrary.bean.ResponseBean;
import cyw.itwukai.com.clibrary.listener.HttpCallback;
import cyw.itwukai.com.clibrary.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivitySubmitLeaksBack extends BaseActivity implements HttpCallback{

    private FeedbackViewModel presenter;

    @Override
    public void onSuccess(ResponseBean response, int requestCode) {
        // enableSubmit runs first in this method and in all three failure callbacks, so every
        // outcome reaches it. Because it runs before parsing, a malformed body that throws
        // JSONException still triggers it.
        presenter.enableSubmit();
        try {
            JSONObject jsonObject = new JSONObject(response.getBody());
            // getInt throws JSONException when "errorCode" is missing, which skips the whole
            // switch and only prints the stack trace.
            int errorCode = jsonObject.getInt("errorCode");
            switch (requestCode) {
                case 20123:
                    XrsdUtils.handleSessionCode(context, errorCode);
                    // The server message is toasted for every errorCode. Only 0 finishes the
                    // screen, so a reply with errorCode 1 shows its message and leaves the form
                    // open.
                    AppUtils.showToast(context, jsonObject.getString("message"));
                    if (errorCode == 0) {
                        AppUtils.finishActivity(context);
                    }
                    break;
                default:
                    break;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestFailure(int position) {
        presenter.enableSubmit();
    }

    @Override
    public void onNoNetwork(int position) {
        presenter.enableSubmit();
    }

    @Override
    public void onTimeout(int requestCode) {
        presenter.enableSubmit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_submit_leaks_back;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        enableBackButton();
        setTitleText("申请售后");
        // The presenter has to exist before bindGood and before any click or callback, since all
        // of them dereference it.
        presenter = new FeedbackViewModel(binding, this);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The key must match the "good" key written by start().
        Good good = (Good) bundle.getSerializable("good");
        presenter.bindGood(good);
    }

    @Override
    public void onLayoutReady() {

    }

    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.leaks_back_btn:
                presenter.submitFeedback();
                break;
        }
    }

    @Override
    public void onNetworkRetry() {

    }

    /**
     * Puts the Good under the "good" key that onInit reads back.
     */
    public static void start(Context context, Good good) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("good", good);
        AppUtils.startActivity(context, ActivitySubmitLeaksBack.class, bundle, false);
    }

}
