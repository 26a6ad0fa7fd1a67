/*
 * Main tabbed screen in which MainModel owns the binding and the home, classify, often, cart and
 * mine fragments. onClick switches tabs, recolors the title bar and opens other screens, gating
 * many of them behind XrsdUtils.needLogin. A Handler on the main thread re-arms the double-back
 * exit (message 0) and starts location one second after onInit (message 1). Every onResume reloads
 * startup data, but the version check runs only on the first resume. onSuccess dispatches replies
 * by request code for user info, the image prefix and the version check, and a newer version opens
 * a reusable update dialog.
 */
package com.elnodor.xrsd.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnodor.blibrary.util.LocationPermissions;
import com.elnodor.xrsd.App;
import com.elnodor.xrsd.R;
import com.elnodor.xrsd.api.account.AccountHelper;
import com.elnodor.xrsd.login.UserController;
import com.elnodor.xrsd.api.request.OrderApi;
import com.elnodor.xrsd.viewmodel.MainModel;
import com.elnodor.xrsd.util.XrsdUtils;

import cyw.itwukai.com.clibrary.activity.BaseActivity;
import cyw.itwukai.com.clibrary.bean.ResponseBean;
import cyw.itwukai.com.clibrary.databinding.DialogAlterBinding;
import cyw.itwukai.com.clibrary.listener.HttpCallback;
import cyw.itwukai.com.clibrary.util.AppUtils;
import cyw.itwukai.com.clibrary.util.DialogUtils;
import cyw.itwukai.com.clibrary.util.DeviceUtils;
import cyw.itwukai.com.clibrary.util.LogUtils;

import org.json.JSONObject;

public class MainActivity extends BaseActivity implements View.OnClickListener, HttpCallback{

    /**
     * Other code reaches straight through this object into homeFragment.homePresenter and
     * mineFragment.minePresenter.
     */
    private MainModel tabController;
    /**
     * While true, a back press on the home tab only arms the exit; while false, a back press
     * finishes the screen. If the first press comes at 0 s, a second press at 0.5 s exits, but a
     * press at 1.5 s only shows the toast again because message 0 has reset the flag.
     */
    private boolean canExit;
    /**
     * Stays empty until a version reply reports a newer build, then holds its "url" for the
     * alter_confirm click.
     */
    private String newVersionUrl = "";
    /**
     * The no-argument Handler constructor binds it to the looper of the thread that builds the
     * activity. Messages go through dispatchMessage, with the base dispatch running first.
     */
    private Handler handler = new Handler() {

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                // the double-back exit window has passed
                case 0:
                    canExit = true;
                    break;
                // delayed start of location
                case 1:
                    // Message 1 is sent only from onInit, and only when location permission was
                    // already granted.
                    LogUtils.logMessage("开始定位");
                    tabController.homeFragment.homePresenter.startLocation();
                    break;
            }
        }
    };
    private DialogAlterBinding dialogBinding;
    private Dialog updateDialog;
    /**
     * Lets the first onResume after onInit start the version check while later resumes skip it.
     */
    private boolean firstResume;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        // Starting at true means the first back press on the home tab only shows the exit toast.
        canExit = true;
        setExitOnBack(false);
        firstResume = true;
        tabController = new MainModel(binding, this);
        // The dialog view is inflated once with no parent, and each version reply only resets its
        // title and content before showing it.
        dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_alter, null, false);
        dialogBinding.closeButton.setOnClickListener(this);
        dialogBinding.cancelOrderButton.setOnClickListener(this);
        updateDialog = DialogUtils.createDialog(context, dialogBinding.getRoot());
        // Without the permission nothing is scheduled here; location then starts from
        // onRequestPermissionsResult.
        if (LocationPermissions.checkPermission(this)) {
            handler.sendEmptyMessageDelayed(1, 1000);
        }

    }

    @Override
    public void onLayoutReady() {
        ViewGroup.LayoutParams layoutParams = tabController.getBinding().mainLayout.getLayoutParams();
        // The main layout loses the tab bar's height; a measured 1920 with a 150-pixel radio group
        // gives 1770.
        layoutParams.height = tabController.getBinding().mainLayout.getMeasuredHeight() - tabController.getBinding().radioGroup.getMeasuredHeight();
        tabController.getBinding().mainLayout.setLayoutParams(layoutParams);
    }

    @Override
    public void onNetworkRetry() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, unlike the version check below.
        tabController.loadStartupData();
        if(firstResume) {
            firstResume = false;
            OrderApi.checkVersion(context, this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 20084 is the request code used for the settings screen in onClick; an OK result
            // refreshes the stored account and the mine tab.
            case 20084:
                if (resultCode == Activity.RESULT_OK) {
                    AccountHelper.refresh(context);
                    tabController.mineFragment.minePresenter.refresh();
                }
                break;
            case 20013:
                // Any result other than OK makes the tab controller update its selected tab.
                if (resultCode != Activity.RESULT_OK) {
                    tabController.updateSelectedTab();
                }
                break;
            case 20126:
                if (resultCode == Activity.RESULT_OK) {
                    tabController.homeFragment.homePresenter.refresh(true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is routed to onBackPressed and consumed, so the base onKeyDown never
        // handles it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onBackPressed() {
        // Off the home tab, back returns to home and restores the theme color of the title bar
        // without touching canExit.
        if (tabController.getSelectedTabId() != R.id.main_home) {
            tabController.showHomeFragment();
            tabController.getBinding().radioGroup.check(R.id.main_home);
            setTitleBarBackgroundRes(R.color.app_theme);
            tabController.setSelectedTabId(R.id.main_home);
        } else {
            if (canExit) {
                canExit = false;
                handler.sendEmptyMessageDelayed(0, 1000);
                AppUtils.showToast(context, "再按一次返回键退出" + context.getString(R.string.app_name));
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (LocationPermissions.onRequestResult(context,requestCode,grantResults)) {
            LogUtils.logMessage("开始定位");
            // If either the fragment or its presenter is null, location is not started here.
            if (tabController.homeFragment != null && tabController.homeFragment.homePresenter != null) {
                tabController.homeFragment.homePresenter.startLocation();
            }
        }
    }

    @Override
    public void onSuccess(ResponseBean response, int requestCode) {
        try {
            JSONObject jsonObject = new JSONObject(response.getBody());
            int errorCode = jsonObject.getInt("errorCode");
            switch (requestCode) {
                // Answer to loadUserInfo, sent when the mine tab is opened.
                case 20047:
                    boolean handled;

                    // Off the mine tab, any positive errorCode is dropped without a message. On
                    // the mine tab, XrsdUtils.handleSessionCode decides. User info is saved only
                    // when unhandled.
                    if (tabController.getSelectedTabId() != R.id.main_mine) {
                        handled = errorCode > 0;
                    } else {
                        handled = XrsdUtils.handleSessionCode(context, errorCode);
                    }
                    if (!handled) {
                        // A missing "data" object throws and lands in the outer catch, so nothing
                        // is saved or refreshed.
                        JSONObject object = jsonObject.getJSONObject("data");
                        AccountHelper.saveUserInfo(context, object);
                        AccountHelper.syncLoginState(context);
                        if (tabController.mineFragment != null) {
                            tabController.mineFragment.minePresenter.refresh();
                        }
                    }
                    break;
                case 20052:
                    if (errorCode <= 0) {
                        // For this code and the version check, any errorCode of zero or below
                        // counts as success.
                        App.setImagePrefix(jsonObject.getString("data"));
                    }
                    break;
                case 20037:
                    if (errorCode <= 0) {
                        JSONObject versionData = jsonObject.getJSONObject("data");
                        // The code is read as text to test for emptiness and then again as an int.
                        // A non-numeric value throws JSONException into the outer catch, so no
                        // dialog appears. With 12 installed, "13" shows the dialog and "12" does
                        // nothing.
                        String version_code = versionData.getString("version_code");
                        if (!version_code.isEmpty()) {

                            try {
                                if (DeviceUtils.getVersionCode(context) < versionData.getInt("version_code")) {
                                    dialogBinding.setTitle("检测到新版本");
                                    dialogBinding.setContent("当前版本号为：v" + DeviceUtils.getVersionName(context)
                                            + "\n新版本号为：v" + versionData.getString("version"));
                                    newVersionUrl = versionData.getString("url");
                                    AppUtils.showLongToast(context,"新版本更新内容：\n" + versionData.getString("note"));
                                    updateDialog.show();
                                }
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                    break;
                default:
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Failures, missing network and timeouts for the version check and user info are all ignored.
     */
    @Override
    public void onRequestFailure(int position) {
    }

    @Override
    public void onNoNetwork(int position) {
    }

    @Override
    public void onTimeout(int requestCode) {
    }

    @Override
    public void onClick(View v) {
        // Tab cases record the selected tab id and set the title color before showing the
        // fragment.
        switch (v.getId()) {
            case R.id.main_home:
                setTitleBarBackgroundRes(R.color.app_theme);
                tabController.setSelectedTabId(R.id.main_home);
                tabController.showHomeFragment();
                break;
            case R.id.main_classify:
                setTitleBarBackgroundRes(R.color.tintBlack);
                tabController.setSelectedTabId(R.id.main_classify);
                tabController.showClassifyFragment();
                break;
            case R.id.main_often:
                // When login is needed the selected id stays unchanged, but the fragment is still
                // shown and the title bar recolored; the cart and mine cases follow the same
                // pattern.
                if (!XrsdUtils.needLogin(context)) {
                    tabController.setSelectedTabId(R.id.main_often);
                }
                setTitleBarBackgroundRes(R.color.app_theme);
                tabController.showOftenFragment();

                break;
            case R.id.main_car:
                if (!XrsdUtils.needLogin(context)) {
                    tabController.setSelectedTabId(R.id.main_car);
                }
                setTitleBarBackgroundRes(R.color.app_theme);
                tabController.showCartFragment();

                break;
            case R.id.main_mine:
                if (!XrsdUtils.needLogin(context)) {
                    // The 20047 reply compares against getSelectedTabId, which this branch sets to
                    // main_mine right after issuing the request.
                    UserController.loadUserInfo(context, this);
                    tabController.setSelectedTabId(R.id.main_mine);
                }
                setTitleBarBackgroundRes(R.color.app_theme);
                tabController.showMineFragment();

                break;
            case R.id.alter_cancel:
                updateDialog.dismiss();
                break;
            case R.id.alter_confirm:
                // If no newer version was found, newVersionUrl is still the empty string.
                DeviceUtils.openUrl(context, newVersionUrl);
                updateDialog.dismiss();
                break;
            case R.id.tao_favorable:
                tabController.homeFragment.homePresenter.openRecycler(20008);
                break;
            case R.id.puzzle_more:
                tabController.homeFragment.homePresenter.openRecycler(20009);
                break;
            case R.id.get_coin:
                Bundle bundle = new Bundle();
                // This entry builds the "mode" bundle by hand, while the other recycler entries go
                // through openRecycler helpers.
                bundle.putInt("mode", 20010);
                AppUtils.startActivity(context, ActivityRecycler.class, bundle, false);
                break;
            case R.id.open_shop:
                AppUtils.startActivity(context, ActivityOpenShop.class, null, false);
                break;
            case R.id.home_more_shop:
                tabController.homeFragment.homePresenter.openRecycler(20005);
                break;
            case R.id.mine_block_info:
                if (!XrsdUtils.needLogin(context)) {
                    AppUtils.startActivity(context, ActivityMine.class, null, false);
                }
                break;
            case R.id.mine_tips:
                ActivityRecycler.openRecycler(context, 20041);
                break;
            case R.id.mine_setting:
                // The result comes back to onActivityResult as 20084.
                AppUtils.startActivityForResult(context, ActivitySetting.class, null, 20084, false);
                break;
            case R.id.mine_orders:
                if (!XrsdUtils.needLogin(context)) {
                    // The four order buttons open ActivityOrder at positions 0 to 3, each behind
                    // the login check.
                    ActivityOrder.openOrderAt(context, 0);
                }
                break;
            case R.id.wait_buy:
                if (!XrsdUtils.needLogin(context)) {
                    ActivityOrder.openOrderAt(context, 1);
                }
                break;
            case R.id.wait_take:
                if (!XrsdUtils.needLogin(context)) {
                    ActivityOrder.openOrderAt(context, 2);
                }
                break;
            case R.id.wait_comment:
                if (!XrsdUtils.needLogin(context)) {
                    ActivityOrder.openOrderAt(context, 3);
                }
                break;
            case R.id.after_sale:
                if (!XrsdUtils.needLogin(context)) {
                    AppUtils.startActivity(context, ActivityLeaksBack.class, null, false);

                }
                break;
            case R.id.mine_coin:
                if (!XrsdUtils.needLogin(context)) {
                    ActivityRecycler.openRecycler(context, 20039);
                }
                break;
            case R.id.shop_collect:
                if (!XrsdUtils.needLogin(context)) {
                    tabController.homeFragment.homePresenter.openRecycler(20017);
                }
                break;
            case R.id.consume_detail:
                if (!XrsdUtils.needLogin(context)) {
                    AppUtils.startActivity(context, ActivityBuyDetail.class, null, false);
                }
                break;
            case R.id.common_question:
                ActivityRecycler.openRecycler(context, 20081);
                break;
            case R.id.gold_orders:
                ActivityRecycler.openRecycler(context, 20110);
                break;
            // Both ids open the same recommend screen.
            case R.id.recommend:
            case R.id.sendGold:
                AppUtils.startActivity(context, ActivityRecommend.class, null, false);
                break;
            default:
                break;
        }
    }

}
