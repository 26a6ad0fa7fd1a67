/*
 * Creates a MinePresenter over the layout binding and, once layout is ready, sizes two spacer
 * views from the measured width of the first one.
 */
package com.elnodor.xrsd.fragment;

import android.os.Bundle;

import com.androidquery.AQuery;
import com.elnodor.xrsd.R;
import com.elnodor.xrsd.presenter.MinePresenter;

import cyw.itwukai.com.clibrary.fragment.BaseFragment;

public class MineFragment extends BaseFragment {

    public MinePresenter minePresenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onInit(Bundle bundle) {
        minePresenter = new MinePresenter(binding);

    }

    @Override
    public void onLayoutReady() {

        // This runs in onLayoutReady because getMeasuredWidth is 0 before measurement. For
        // example, a 40 px first space gives 40 px to the second and 80 px to the third.
        int space = query.id(R.id.mine_space1).getView().getMeasuredWidth();
        AQuery secondSpace = query.id(R.id.mine_space2);
        secondSpace.width(space, false);
        AQuery thirdSpace = query.id(R.id.mine_space3);
        thirdSpace.width(space * 2, false);
    }

    @Override
    public void onNetworkRetry() {

    }
}
