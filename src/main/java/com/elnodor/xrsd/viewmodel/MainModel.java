/*
 * Manages the main screen's bottom tabs and the fragment shown for each tab inside
 * R.id.main_layout. Each show method creates its fragment on first use and adds it to the layout.
 * It then asks FragmentUtils to show only that fragment, passing the other four as the rest, so
 * fragments are kept rather than recreated when tabs change. The constructor starts on the home
 * tab, updateSelectedTab restores a tab from selectedTabId, and loadStartupData fetches the image
 * prefix and user info when they are needed.
 */
package com.elnodor.xrsd.viewmodel;

import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;

import com.elnodor.xrsd.App;
import com.elnodor.xrsd.R;
import com.elnodor.xrsd.databinding.ActivityMainBinding;
import com.elnodor.xrsd.fragment.CarFragment;
import com.elnodor.xrsd.fragment.ClassifyFragment;
import com.elnodor.xrsd.fragment.HomeFragment;
import com.elnodor.xrsd.fragment.MineFragment;
import com.elnodor.xrsd.fragment.OftenCarFragment;
import com.elnodor.xrsd.api.account.AccountHelper;
import com.elnodor.xrsd.api.request.OrderApi;
import com.elnodor.xrsd.login.UserController;

import cyw.itwukai.com.clibrary.base.BaseModel;
import cyw.itwukai.com.clibrary.listener.HttpCallback;
import cyw.itwukai.com.clibrary.util.FragmentUtils;

public class MainModel extends BaseModel<ActivityMainBinding> {
    public MainModel(ViewDataBinding binding, HttpCallback listener) {
        super(binding, listener);
        selectedTabId = R.id.main_home;
        getBinding().radioHome.setChecked(true);
        showHomeFragment();
        // The returned user is not kept by this model.
        AccountHelper.loadSavedUser(context);
    }

    /**
     * Declared after the constructor but without an initializer, so field initialization does not
     * overwrite the constructor's assignment.
     */
    private int selectedTabId;
    public int getSelectedTabId() { return selectedTabId; }
    public void setSelectedTabId(int selectedTabId) { this.selectedTabId = selectedTabId; }

    //fragments
    public HomeFragment homeFragment;
    public ClassifyFragment classifyFragment;
    public OftenCarFragment oftenFragment;
    public CarFragment cartFragment;
    public MineFragment mineFragment;

    /**
     * Only the home and classify ids are restored. Any other id resets the selection to home and
     * checks the radio group again, because the first check at the top used the old id.
     */
    public void updateSelectedTab() {
        getBinding().radioGroup.check(selectedTabId);
        switch (selectedTabId) {
            case R.id.main_home:
                showHomeFragment();
                break;
            case R.id.main_classify:
                showClassifyFragment();
                break;
            default:
                selectedTabId = R.id.main_home;
                showHomeFragment();
                getBinding().radioGroup.check(selectedTabId);
                break;
        }
    }

    /**
     * The image prefix loads only when it is still empty. The user info loads only when the
     * user's atn is non-empty; getUserInfo() and getAtn() must not be null here.
     */
    public void loadStartupData() {
        if (App.getImagePrefix().isEmpty() ) {
            OrderApi.loadImagePrefix(context, listener);
        }
        if (!((App)context.getApplicationContext()).getUserInfo().getAtn().isEmpty()) {
            UserController.loadUserInfo(context, listener);
        }
    }


    public void showHomeFragment() {
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
            FragmentUtils.addFragment(context, R.id.main_layout, homeFragment);
        }
        // The other fragment fields are passed as they are, and any whose tab was never opened is
        // still null.
        Fragment[] others = {classifyFragment, oftenFragment, cartFragment, mineFragment};
        FragmentUtils.showOnlyFragment(context, homeFragment, others);
    }


    public void showClassifyFragment() {
        if (classifyFragment == null) {
            classifyFragment = new ClassifyFragment();
            FragmentUtils.addFragment(context, R.id.main_layout, classifyFragment);
        }
        Fragment[] others = {homeFragment, oftenFragment, cartFragment, mineFragment};
        FragmentUtils.showOnlyFragment(context, classifyFragment, others);
    }


    public void showOftenFragment() {
        // Same create-once-then-show pattern as the home tab, with this fragment as the one shown.
        if (oftenFragment == null) {
            oftenFragment = new OftenCarFragment();
            FragmentUtils.addFragment(context, R.id.main_layout, oftenFragment);
        }
        Fragment[] others = {classifyFragment, homeFragment, cartFragment, mineFragment};
        FragmentUtils.showOnlyFragment(context, oftenFragment, others);
    }


    public void showCartFragment() {
        if (cartFragment == null) {
            cartFragment = new CarFragment();
            FragmentUtils.addFragment(context, R.id.main_layout, cartFragment);
        }
        Fragment[] others = {classifyFragment, oftenFragment, homeFragment, mineFragment};
        FragmentUtils.showOnlyFragment(context, cartFragment, others);
    }


    public void showMineFragment() {
        if (mineFragment == null) {
            mineFragment = new MineFragment();
            FragmentUtils.addFragment(context, R.id.main_layout, mineFragment);
        }
        Fragment[] others = {classifyFragment, oftenFragment, cartFragment, homeFragment};
        FragmentUtils.showOnlyFragment(context, mineFragment, others);
    }
}
