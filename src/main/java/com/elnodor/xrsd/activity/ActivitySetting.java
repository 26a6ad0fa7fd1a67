/*
 * Settings screen. onInit starts a version check and builds one confirmation dialog that every
 * confirmable action reuses. A row click records pendingAction, sets the dialog text and shows it.
 * The confirm button then dismisses the dialog and runs the recorded action: call the service
 * phone, clear the cache, log out, or download the update. onSuccess fills in the service phone
 * and handles the version check, storing the download URL and setting hasUpdate when the server's
 * version code is higher than the installed one.
 */
package com.elnodor.xrsd.activity;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

import com.elnodor.xrsd.App;
import com.elnodor.xrsd.R;
import com.elnodor.xrsd.api.account.AccountHelper;
import com.elnodor.xrsd.api.request.OrderApi;
import com.elnodor.xrsd.viewmodel.VersionViewModel;

import cyw.itwukai.com.clibrary.activity.BaseActivity;
import cyw.itwukai.com.clibrary.bean.ResponseBean;
import cyw.itwukai.com.clibrary.databinding.DialogAlterBinding;
import cyw.itwukai.com.clibrary.listener.HttpCallback;
import cyw.itwukai.com.clibrary.util.AppUtils;
import cyw.itwukai.com.clibrary.util.DeviceUtils;
import cyw.itwukai.com.clibrary.util.DialogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置界面
 */
public class ActivitySetting extends BaseActivity implements HttpCallback {
    /**
     * Set just before the dialog is shown and read when confirm is pressed. With one dialog, only
     * the most recent choice survives.
     */
    private int pendingAction;
    /**
     * Starts empty so that confirming an update before any URL has arrived downloads nothing.
     */
    private String downloadUrl = "";
    private String newVersion;
    /**
     * Stays false until a version response reports a higher version code, and the update row only
     * offers the dialog once it is true.
     */
    private boolean hasUpdate;

    private Dialog dialog;
    private VersionViewModel presenter;
    private DialogAlterBinding updateDialogBinding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        enableBackButton();
        setTitleRes(R.string.setting);
        presenter = new VersionViewModel(binding, this);
        OrderApi.checkVersion(context, this);
        hasUpdate = false;
        initDialog();
    }

    /**
     * 初始化对话框
     */
    private void initDialog() {
        updateDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_alter, null, false);
        dialog = DialogUtils.createDialog(context, updateDialogBinding.getRoot());
        //取消按钮点击之后关闭对话框
        updateDialogBinding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only dismisses the dialog; pendingAction keeps its value until the next
                // row click overwrites it.
                dialog.dismiss();
            }
        });

        updateDialogBinding.cancelOrderButton.setOnClickListener(new View.OnClickListener() {//确认按钮
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before any action runs, including logout, which also
                // finishes the activity.
                dialog.dismiss();
                switch (pendingAction) {
                    case 20003:
                        // Without the permission no call is placed here;
                        // onRequestPermissionsResult dials once a permission result reports a
                        // grant.
                        if (DeviceUtils.hasCallPermission(context)) {
                            DeviceUtils.callPhone(context, presenter.getBinding().getPhone());
                        }
                        break;
                    case 20035:
                        DeviceUtils.clearCache(context.getCacheDir());
                        // The displayed size is set to a fixed zero string rather than measured
                        // again after clearing.
                        presenter.getBinding().setCacheSize("0.00 B");
                        break;
                    case 20036:
                        AccountHelper.logout(context);
                        // RESULT_OK tells the launching screen that a logout happened before this
                        // one closes.
                        setResult(RESULT_OK);
                        AppUtils.finishActivity(context);
                        break;
                    case 20037:
                        //更新版本
                        if (!downloadUrl.isEmpty()) {
                            DeviceUtils.downloadApk(context, downloadUrl);
                        }
                        break;
                }
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.setting_block_update://检查更新
                if (hasUpdate) {
                    pendingAction = 20037;
                    updateDialogBinding.setContent("是否更新版本？");
                    dialog.show();
                } else {
                    AppUtils.showToast(context, "已经是最新版本了");
                }
                break;
            case R.id.setting_block_phone://拨打客服电话
                pendingAction = 20003;
                updateDialogBinding.setContent("是否拨打客服电话？");
                dialog.show();
                break;
            case R.id.setting_block_clear://清除缓存
                pendingAction = 20035;
                updateDialogBinding.setContent("是否清除缓存？");
                dialog.show();
                break;
            case R.id.setting_block_feedback:
                AppUtils.startActivity(context, ActivityFeedBack.class, null, false);
                break;
            case R.id.setting_logout:
                pendingAction = 20036;
                updateDialogBinding.setContent("是否退出登录？");
                dialog.show();
                break;
        }
    }

    @Override
    public void onLayoutReady() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Whether a grant counts is left to isPermissionGranted, which gets the request code and
        // the results.
        if (DeviceUtils.isPermissionGranted(context, requestCode, grantResults)) {
            DeviceUtils.callPhone(context, presenter.getBinding().getPhone());
        }
    }

    @Override
    public void onNetworkRetry() {

    }

    @Override
    public void onSuccess(ResponseBean response, int requestCode) {
        try {
            JSONObject jsonObject = new JSONObject(response.getBody());
            int errorCode = jsonObject.getInt("errorCode");
            // Any errorCode of 0 or below counts as success here, so negative codes are processed
            // too.
            if (errorCode <= 0) {
                switch (requestCode) {
                    case 20115:
                        // The data string goes both to App.setServicePhone and to the binding
                        // field the call action dials.
                        App.setServicePhone(jsonObject.getString("data"));
                        // The same data string goes to App.setServicePhone and to the binding
                        // field that the call action dials.
                        presenter.getBinding().setPhone(jsonObject.getString("data"));
                        break;
                    case 20037:
                        JSONObject versionData = jsonObject.getJSONObject("data");
                        // The URL is stored whether or not an update is found, but confirm can
                        // only reach the download after hasUpdate is set.
                        downloadUrl = versionData.getString("url");
                        // An empty version_code skips the comparison, and a non-numeric one throws
                        // a JSONException that the outer catch logs. Example: installed code 5 and
                        // server "6" makes 5 < 6, so hasUpdate becomes true.
                        if (!versionData.getString("version_code").isEmpty()) {
                            try {
                                if (DeviceUtils.getVersionCode(context) < versionData.getInt("version_code")) {
                                    hasUpdate = true;
                                    newVersion = versionData.getString("version");
                                    presenter.getBinding().setVersion("获取到新版本:" + newVersion);
                                    AppUtils.showLongToast(context, "新版本更新内容：\n" + versionData.getString("note"));
                                }
                            } catch (PackageManager.NameNotFoundException e) {
                                // If the installed version code can't be read, the failure is
                                // logged and hasUpdate stays false.
                                e.printStackTrace();
                            }
                        }
                        break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestFailure(int flag) {

    }

    @Override
    public void onNoNetwork(int flag) {

    }

    @Override
    public void onTimeout(int flag) {

    }
}
