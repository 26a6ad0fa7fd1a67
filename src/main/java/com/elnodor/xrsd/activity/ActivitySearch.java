/*
 * Search screen that swaps one container between a search home fragment and a result fragment. The
 * state field records which one is showing. In the home state an editor action on the title box
 * runs search, and tapping the box while results are showing goes back home. StatusViewModel keeps
 * the mode from the extras (20127 when absent) and, for mode 20005, the id extra. search copies
 * the mode, the id and the typed key into the result fragment's arguments.
 */
package com.elnodor.xrsd.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.elnodor.xrsd.R;
import com.elnodor.xrsd.databinding.SearchTitleBinding;
import com.elnodor.xrsd.fragment.ResultFragment;
import com.elnodor.xrsd.fragment.SearchFragment;
import com.elnodor.xrsd.viewmodel.StatusViewModel;

import cyw.itwukai.com.clibrary.activity.BaseActivity;
import cyw.itwukai.com.clibrary.util.AppUtils;
import cyw.itwukai.com.clibrary.util.FragmentUtils;
import cyw.itwukai.com.clibrary.util.LayoutParamsUtils;
import cyw.itwukai.com.clibrary.util.ViewUtils;

/**
 * 搜索活动，用来管理搜索界面内容的切换
 */
public class ActivitySearch extends BaseActivity {
    /**
     * 20014 while the home fragment is shown and 20015 after search has shown results; the
     * listeners check it to decide which direction to switch.
     */
    private int state;

    private StatusViewModel presenter;
    private SearchFragment homeFragment;
    private ResultFragment resultFragment;
    private com.elnodor.xrsd.databinding.SearchTitleBinding titleBinding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        homeFragment = new SearchFragment();
        // Both fragments are built once and reused, and each search gives the result fragment a
        // fresh arguments bundle.
        resultFragment = new ResultFragment();//显示搜索结果
        titleBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.search_title, null, false);
        titleBinding.searchCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.finishActivity(context);
            }
        });
        //搜索框的操作监听
        titleBinding.searchTitle.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Editor actions only search from the home state. Returning false leaves the event
                // unconsumed so the default editor handling still runs.
                if (state == 20014) {
                    search(titleBinding.searchTitle.getText().toString());
                }
                return false;
            }
        });
        addTitleView(titleBinding.getRoot(), null, LayoutParamsUtils.createLinearLayoutParams(LayoutParamsUtils.MODE_MATCH_WRAP));
        titleBinding.searchTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the box while results are shown returns to the home fragment; tapping it
                // on home does nothing.
                if (state != 20014) {
                    showHome();
                }
            }
        });
        // Runs before the presenter exists, which works because showHome never touches it; search
        // reads it but only runs after user input.
        showHome();//状态为搜索主界面
        //根据用户所选择的搜索情况显示
        presenter = new StatusViewModel(binding, null);
        presenter.setStatus(bundle.getInt("mode", 20127));
        // Only mode 20005 changes the hint and reads the id extra. Example: start(context, 20005,
        // 42) stores 42 here, and each search passes it on as "id".
        if (presenter.getStatus() == 20005) {//搜索对象是商家时
            titleBinding.searchTitle.setHint("请输入商品、品牌关键字");
            // A missing id extra becomes -1.
            presenter.setAmount(bundle.getLong("id", -1));
        }
    }

    @Override
    public void onLayoutReady() {

    }

    @Override
    public void onNetworkRetry() {

    }

    private void showHome() {
        state = 20014;
        FragmentUtils.replaceFragment(context, R.id.search_layout, homeFragment);
        ViewUtils.focusEditText(context, titleBinding.searchTitle);
    }

    public void search(String key) {
        state = 20015;
        // The key is written back into the box so the title shows what was searched, whichever
        // caller supplied the key.
        titleBinding.searchTitle.setText(key);
        Bundle bundle = new Bundle();
        bundle.putString("search", key);
        bundle.putInt("mode", presenter.getStatus());
        bundle.putLong("id", presenter.getAmount());
        resultFragment.setArguments(bundle);
        FragmentUtils.replaceFragment(context, R.id.search_layout, resultFragment);
        ViewUtils.unfocusEditText(context, titleBinding.searchTitle);
    }

    public static void start(Context context, int mode, long id) {
        Bundle bundle = new Bundle();
        bundle.putInt("mode", mode);
        bundle.putLong("id", id);
        AppUtils.startActivity(context, ActivitySearch.class, bundle, false);
    }
}
