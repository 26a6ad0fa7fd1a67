/*
 * Holds an amount and a status with plain getters and setters. The constructor only passes the
 * binding and callback on to BaseModel.
 */
package com.elnodor.xrsd.viewmodel;

import com.elnodor.xrsd.databinding.SearchBinding;

import cyw.itwukai.com.clibrary.base.BaseModel;
import cyw.itwukai.com.clibrary.listener.HttpCallback;

public class StatusViewModel extends BaseModel<SearchBinding> {
    private long amount;

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    private int status;

    public StatusViewModel(android.databinding.ViewDataBinding binding, HttpCallback callback) {
        super(binding, callback);
    }
}
