/*
 * Bare screen that inflates the activity_test layout and casts the base class binding to its
 * generated binding type; it has no click, network or lifecycle handling.
 */
package com.elnodor.xrsd.activity;

import android.os.Bundle;
import android.view.View;

import com.elnodor.xrsd.R;
import com.elnodor.xrsd.databinding.ActivityTestBinding;

import cyw.itwukai.com.clibrary.activity.BaseActivity;

public class ActivityTest extends BaseActivity {
    private ActivityTestBinding presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        // The cast only succeeds while getLayoutId returns activity_test, because the binding's
        // generated type follows the layout.
        presenter = (ActivityTestBinding) binding;

    }

    @Override
    public void onLayoutReady() {

    }

    @Override
    public void onNetworkRetry() {

    }

    public void onClick(View v) {
        switch(v.getId()) {

        }
    }

}
