/*
 * Shows the current user's profile and lets the name be edited in place. The constructor hooks the
 * name field so the keyboard's done action sends the typed name to UserController.updateProfile
 * with an empty first argument, then fills the layout from the user that App holds.
 */
package com.elnodor.xrsd.viewmodel;

import android.databinding.ViewDataBinding;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.elnodor.xrsd.App;
import com.elnodor.xrsd.bean.User;
import com.elnodor.xrsd.databinding.ActivityMineBinding;
import com.elnodor.xrsd.login.UserController;

import cyw.itwukai.com.clibrary.base.BaseModel;
import cyw.itwukai.com.clibrary.listener.HttpCallback;

public class UserInfoViewModel extends BaseModel<ActivityMineBinding> {
    private User user;

    public UserInfoViewModel(ViewDataBinding binding, final HttpCallback listener) {
        super(binding, listener);
        getBinding().nameInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    UserController.updateProfile(context, listener, "", getBinding().nameInput.getText().toString());
                }
                // Returning false leaves the action to the default editor handling.
                return false;
            }
        });
        refreshUserInfo();
    }

    /**
     * Rereads the user from App on each call, so calling it again after an update shows the new
     * values.
     */
    public void refreshUserInfo() {
        user = ((App) context.getApplicationContext()).getUserInfo();
        getBinding().setImage(user.getImage());
        getBinding().setName(user.getName());
        getBinding().setAddr(user.getAddr());
        getBinding().setPhone(user.getPhone());
    }
}
