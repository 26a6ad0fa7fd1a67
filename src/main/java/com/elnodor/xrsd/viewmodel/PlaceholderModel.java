/*
 * Binds the regular layout to BaseModel with no added state or behaviour; the constructor only
 * forwards the binding and HTTP callback.
 */
package com.elnodor.xrsd.viewmodel;

import android.databinding.ViewDataBinding;

import com.elnodor.xrsd.databinding.RegularBinding;

import cyw.itwukai.com.clibrary.base.BaseModel;
import cyw.itwukai.com.clibrary.listener.HttpCallback;

public class PlaceholderModel extends BaseModel<RegularBinding> {

    public PlaceholderModel(ViewDataBinding binding, HttpCallback callback) {
        super(binding, callback);
    }
}
