/*
 * Hooks BaseActivity drives: layout id, setup, first layout, network retry.
 */
package cyw.itwukai.com.clibrary.base;

import android.os.Bundle;

public interface BaseView {

    int getLayoutId();

    void onInit(Bundle savedInstanceState);

    void onLayoutReady();

    void onNetworkRetry();
}
