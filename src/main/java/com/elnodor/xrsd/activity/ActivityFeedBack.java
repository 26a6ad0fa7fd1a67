/*
 * Collects user feedback: the button hands submission to a FeedbackPresenter, and a successful
 * reply for mode 20054 closes the screen.
 */
package com.elnodor.xrsd.activity;

import android.os.Bundle;
import android.view.View;

import com.elnodor.xrsd.R;
import com.elnodor.xrsd.util.XrsdUtils;
import com.elnodor.xrsd.viewmodel.FeedbackPresenter;

import cyw.itwukai.com.clibrary.activity.BaseActivity;
import cyw.itwukai.com.clibrary.bean.ResponseBean;
import cyw.itwukai.com.clibrary.listener.HttpCallback;
import cyw.itwukai.com.clibrary.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityFeedBack extends BaseActivity implements HttpCallback {

    private FeedbackPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        enableBackButton();
        setTitleText("我要反馈");
        presenter = new FeedbackPresenter(binding, this);
    }

    @Override
    public void onLayoutReady() {

    }

    @Override
    public void onNetworkRetry() {

    }

    @Override
    public void onSuccess(ResponseBean responseBean, int mode) {
        try {
            final JSONObject jsonResponse = new JSONObject(responseBean.getBody());
            final int errorCode = jsonResponse.getInt("errorCode");
            // The server message is shown before the session check, so it appears for every reply,
            // including session errors and failed submissions.
            AppUtils.showToast(context, jsonResponse.getString("message"));
            if (!XrsdUtils.handleSessionCode(context, errorCode)) {
                // Any errorCode of 0 or below counts as success here. A positive code leaves the
                // screen open with only the toast shown.
                if (errorCode <= 0) {
                    switch (mode) {
                        case 20054:
                            AppUtils.finishActivity(context);
                            break;
                    }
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

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.feedback_btn:
                presenter.submitFeedback();
                break;
        }
    }
}
