/*
 * Shows a titled web page. start() packs the title and URL into extras. onInit reads them back,
 * sets the title and has a WebPresenter built on this activity's binding load the URL. The title
 * bar back button and the hardware back key both call the presenter's goBack.
 */
package cyw.itwukai.com.clibrary.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import cyw.itwukai.com.clibrary.R;
import cyw.itwukai.com.clibrary.base.WebPresenter;
import cyw.itwukai.com.clibrary.util.AppUtils;

/**
 * 包含标题的WebView
 */
public class ActivityWeb extends BaseActivity {
    private WebPresenter webPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        // The listener reads webPresenter only when clicked, so assigning the field a few lines
        // later is fine.
        setBackButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webPresenter.goBack();
            }
        });
        // Expects the extras written by start(), so the "title" and "link" keys must match on both
        // sides.
        Bundle bundle = getIntent().getExtras();
        setTitleText(bundle.getString("title"));
        webPresenter = new WebPresenter(binding, null);
        webPresenter.loadUrl(bundle.getString("link"));
    }

    @Override
    public void onLayoutReady() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key skips super.onKeyDown here and is handled only by the presenter's goBack.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            webPresenter.goBack();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onNetworkRetry() {

    }

    public static void start(Context context, String title, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("link", url);
        AppUtils.startActivity(context, ActivityWeb.class, bundle, false);
    }
}
