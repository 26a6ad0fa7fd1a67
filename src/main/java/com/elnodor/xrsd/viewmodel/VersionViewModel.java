package com.elnodor.xrsd.viewmodel;

import com.elnodor.xrsd.App;
import com.elnodor.xrsd.api.request.OrderApi2;
import com.elnodor.xrsd.databinding.SettingBinding;

import cyw.itwukai.com.clibrary.base.BaseModel;
import cyw.itwukai.com.clibrary.listener.HttpCallback;
import cyw.itwukai.com.clibrary.util.DeviceUtils;

public class VersionViewModel extends BaseModel<SettingBinding> {

    public VersionViewModel(android.databinding.p binding, HttpCallback callback) {
        super(binding, callback);

        // getRegistrationId must not return null, because isEmpty is called on it. When it is
        // empty, hot goods are requested through the callback instead.
        if(App.getRegistrationId().isEmpty())
        {
            OrderApi2.loadHotGoods(context,callback);
        }
        else
        {
            // The registration id is shown in the cache-size field.
            getBinding().setCacheSize(App.getRegistrationId());
        }

        getBinding().setPhone(DeviceUtils.getPhoneNumber(context));
        // This text is fixed; no version check is made here.
        getBinding().setVersion("已经是最新版本了");
    }
}
