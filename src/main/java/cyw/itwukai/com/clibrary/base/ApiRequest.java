/*
 * Static helpers for building and sending HTTP requests. newParam sets context and callback on a
 * fresh OkParam, and newParamWithUrl also sets URL and flag. execute or executeGet then hands the
 * finished param to a new HttpTask as POST or GET.
 */
package cyw.itwukai.com.clibrary.base;

import android.content.Context;

import cyw.itwukai.com.clibrary.bean.OkParam;
import cyw.itwukai.com.clibrary.listener.HttpCallback;
import cyw.itwukai.com.clibrary.network.HttpTask;

public class ApiRequest {

    protected static OkParam newParam(Context context, HttpCallback listener) {
        OkParam param = new OkParam();
        param.cxt(context).listener(listener);
        return param;
    }

    protected static OkParam newParamWithUrl(Context context, HttpCallback listener,
                                             String url, int flag) {
        OkParam param = newParam(context, listener);
        param.url(url).flag(flag);
        return param;
    }

    protected static void execute(OkParam param) {
        HttpTask.create(param).post();
    }

    protected static void executeGet(OkParam param) {
        HttpTask.create(param).get();
    }
}
