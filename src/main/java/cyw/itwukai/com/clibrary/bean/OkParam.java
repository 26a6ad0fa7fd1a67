package cyw.itwukai.com.clibrary.bean;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import cyw.itwukai.com.clibrary.listener.HttpCallback;

/**
 * One request: url, form params, flag, caller's context and callback, and after the reply its
 * body. The setters return this so they can be chained.
 */
public class OkParam {
    private Context context;
    private HttpCallback listener;
    private String url;
    private int flag;
    private ArrayMap<String, String> map = new ArrayMap<>();
    private ResponseBean bean;

    public OkParam cxt(Context context) {
        this.context = context;
        return this;
    }

    public OkParam listener(HttpCallback listener) {
        this.listener = listener;
        return this;
    }

    public OkParam url(String url) {
        this.url = url;
        return this;
    }

    public OkParam flag(int flag) {
        this.flag = flag;
        return this;
    }

    /**
     * Adds one form field; a key given twice keeps the last value.
     */
    public OkParam param(String key, String value) {
        map.put(key, value);
        return this;
    }

    public Context getContext() {
        return context;
    }

    public HttpCallback getListener() {
        return listener;
    }

    public String getUrl() {
        return url;
    }

    public int getFlag() {
        return flag;
    }

    public ArrayMap<String, String> getMap() {
        return map;
    }

    public void setJson(String json) {
        bean = new ResponseBean(json);
    }

    public ResponseBean getBean() {
        return bean;
    }
}
