// Stand-in for the Baidu map SDK's SDKInitializer, which is not served: the app shows no Baidu
// map, so there is nothing to initialise.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
    }
}
