/*
 * Validates and submits a shop-opening application built from the applicant's name and phone.
 */
package com.elnodor.xrsd.viewmodel;

import android.databinding.ViewDataBinding;

import com.elnodor.xrsd.databinding.ActivityOpenShopBinding;
import com.elnodor.xrsd.api.request.MerchantApi;

import cyw.itwukai.com.clibrary.base.BaseModel;
import cyw.itwukai.com.clibrary.listener.HttpCallback;
import cyw.itwukai.com.clibrary.util.AppUtils;

public class RealNameModel extends BaseModel<ActivityOpenShopBinding> {
    public RealNameModel(ViewDataBinding binding, HttpCallback listener) {
        super(binding, listener);
    }

    public void submitRealName() {
        // The name must be non-empty and the phone exactly 11 characters. A failed check shows a
        // toast and sends nothing; otherwise both input views are passed to
        // MerchantApi.applyForShop.
        if (getBinding().openShopName.getText().toString().isEmpty()) {
            AppUtils.showToast(context, "请填写您的姓名");
        } else if (getBinding().openShopPhone.getText().toString().length() != 11) {
            AppUtils.showToast(context, "请填写正确的手机格式");
        } else {
            MerchantApi.applyForShop(
                    context, listener,
                    getBinding().openShopName,
                    getBinding().openShopPhone);
        }
    }
}
