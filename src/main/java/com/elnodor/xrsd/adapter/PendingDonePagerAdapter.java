/*
 * Pages two LeaksBackFragment tabs titled from titles; getItem builds a new fragment for index 0
 * or 1 each time the pager asks, and no reference to it is kept.
 */
package com.elnodor.xrsd.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.elnodor.xrsd.fragment.LeaksBackFragment;

public class PendingDonePagerAdapter extends FragmentPagerAdapter {
    private String[] titles = new String[]{"待处理", "已完成"};

    public PendingDonePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return LeaksBackFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
