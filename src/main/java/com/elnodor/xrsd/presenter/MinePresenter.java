package com.elnodor.xrsd.presenter;

import android.databinding.ViewDataBinding;

import com.elnodor.xrsd.App;
import com.elnodor.xrsd.databinding.FragmentMineBinding;

import cyw.itwukai.com.clibrary.base.BaseModel;

/**
 * The mine tab's presenter. MainActivity requests the user from GET_USER_INFO (20047) through
 * UserController.loadUserInfo when the tab is opened, stores the reply through AccountHelper and
 * then calls refresh, which shows the user that App holds.
 */
public class MinePresenter extends BaseModel<FragmentMineBinding> {

    public MinePresenter(ViewDataBinding binding) {
        super(binding);
        refresh();
    }

    public void refresh() {
        getBinding().setUser(((App) context.getApplicationContext()).getUserInfo());
    }
}
