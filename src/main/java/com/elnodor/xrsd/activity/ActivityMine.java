/*
 * Shows the user's profile page and lets the user change the avatar or open the address list.
 * Tapping the avatar opens GalleryFinal for a single photo. The photo is decoded at the
 * header-icon size, shown at once and uploaded through UserController. The upload reply arrives in
 * onSuccess as mode 20048 and shows a success toast on errorCode 0. The address block opens the
 * recycler screen in mode 20019.
 */
package com.elnodor.xrsd.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.elnodor.xrsd.App;
import com.elnodor.xrsd.R;
import com.elnodor.xrsd.bean.User;
import com.elnodor.xrsd.login.UserController;
import com.elnodor.xrsd.util.XrsdUtils;
import com.elnodor.xrsd.viewmodel.UserInfoViewModel;

import cyw.itwukai.com.clibrary.activity.BaseActivity;
import cyw.itwukai.com.clibrary.bean.ResponseBean;
import cyw.itwukai.com.clibrary.listener.HttpCallback;
import cyw.itwukai.com.clibrary.util.AppUtils;
import cyw.itwukai.com.clibrary.util.BitmapUtils;
import cyw.itwukai.com.clibrary.util.ResUtils;

import java.util.List;

import org.json.JSONObject;

public class ActivityMine extends BaseActivity implements View.OnClickListener, HttpCallback {

    private UserInfoViewModel presenter;
    private User user;
    private Dialog dialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        presenter = new UserInfoViewModel(binding, this);
        enableBackButton();
        // The User is taken from the application object as it stands when the screen opens.
        user = ((App) context.getApplicationContext()).getUserInfo();
        setTitleText("我的资料");
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onLayoutReady() {

    }

    @Override
    public void onNetworkRetry() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.mine_block_img:
                // 25 is the request code given to GalleryFinal; the callback receives it but does
                // not use it.
                GalleryFinal.openGallerySingle(25, new GalleryFinal.OnHanlderResultCallback() {
                    @Override
                    public void onHanlderSuccess(final int requestCode, final List<PhotoInfo> resultList) {
                        // An empty result list does nothing, and when several photos come back
                        // only the first is used.
                        if (resultList.size() > 0) {

                            final PhotoInfo photoInfo = resultList.get(0);
                            // The mine_headicon dimension, cast to int, is the size limit passed
                            // to the decoder.
                            final int maxSize = (int) ResUtils.getDimensionSize(context, R.dimen.mine_headicon);
                            final Bitmap bitmap = BitmapUtils.decodeScaledFile(photoInfo.getPhotoPath(), maxSize, 0.0F);
                            // The new avatar is shown before the upload reply arrives, and the
                            // same bitmap is uploaded with an empty string as the last argument.
                            presenter.getBinding().avatarImage.setImageBitmap(bitmap);
                            UserController.uploadProfile(context, ActivityMine.this, bitmap, "");

                        }
                    }

                    // A gallery failure is ignored, and the avatar stays as it was.
                    @Override
                    public void onHanlderFailure(final int requestCode, final String errorMsg) {

                    }
                });
                break;
            case R.id.mine_block_address:
                // Opens the address list in mode 20019 without asking for a result, since
                // onActivityResult here only calls super.
                ActivityRecycler.openRecycler(context, 20019);
                break;
        }
    }


    @Override
    public void onSuccess(final ResponseBean responseBean, final int mode) {
        try {
            final JSONObject jsonResponse = new JSONObject(responseBean.getBody());
            final int errorCode = jsonResponse.getInt("errorCode");
            // Session errors are left to handleSessionCode alone. Only other replies reach the
            // switch, and a non-zero upload code shows nothing.
            if (!XrsdUtils.handleSessionCode(context, errorCode)) {
                switch (mode) {
                    case 20048:
                        if (errorCode == 0) {
                            AppUtils.showToast(context, "修改成功");
                        }
                        break;

                }
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestFailure(final int mode) {

    }

    @Override
    public void onNoNetwork(final int mode) {

    }

    @Override
    public void onTimeout(final int mode) {

    }
}
