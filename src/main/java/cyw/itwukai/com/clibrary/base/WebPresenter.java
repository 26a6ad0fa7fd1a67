package cyw.itwukai.com.clibrary.base;

import android.app.Activity;
import android.databinding.ViewDataBinding;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cyw.itwukai.com.clibrary.databinding.ActivityWebBinding;
import cyw.itwukai.com.clibrary.listener.HttpCallback;
import cyw.itwukai.com.clibrary.util.AppUtils;

/**
 * Drives the web view of activity_web: pages open inside it, and back walks its history.
 */
public class WebPresenter extends BaseModel<ActivityWebBinding> {

    public WebPresenter(ViewDataBinding binding, HttpCallback listener) {
        super(binding, listener);
        WebView webView = getBinding().webView;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links open in this view, not in a browser.
        webView.setWebViewClient(new WebViewClient());
    }

    public void loadUrl(String url) {
        getBinding().setUrl(url);
    }

    /**
     * Goes back one page; on the first page closes the activity.
     */
    public void goBack() {
        WebView webView = getBinding().webView;
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            AppUtils.finishActivity((Activity) context);
        }
    }
}
