package com.elnodor.xrsd.viewmodel;

import com.elnodor.xrsd.App;
import com.elnodor.xrsd.api.request.OrderApi;
import com.elnodor.xrsd.databinding.SettingBinding;

import cyw.itwukai.com.clibrary.base.BaseModel;
import cyw.itwukai.com.clibrary.listener.HttpCallback;
import cyw.itwukai.com.clibrary.util.DeviceUtils;

public class VersionViewModel extends BaseModel<SettingBinding> {

    public VersionViewModel(android.databinding.ViewDataBinding binding, HttpCallback callback) {
        super(binding, callback);

        // getServicePhone is null until it has arrived. When it is null or
        // empty, the service phone (20115) is requested through the callback instead.
        if(App.getServicePhone() == null || App.getServicePhone().isEmpty())
        {
            OrderApi.loadServicePhone(context,callback);
        }
        else
        {
            // The registration id (the service phone) is shown in the phone field.
            getBinding().setPhone(App.getServicePhone());
        }

        getBinding().setCacheSize(DeviceUtils.getCacheSize(context));
        // This text is fixed; no version check is made here.
        getBinding().setVersion("已经是最新版本了");
    }
}
