/*
 * Pages four order tabs, each an OrderFragment created with its tab index, and keeps one slot per
 * tab so callers can reach the fragments through getFragment. A slot is filled by getItem when the
 * fragment is first created, and by instantiateItem each time the pager places a fragment.
 * destroyHiddenFragments walks the slots and calls onDestroy directly on each fragment that is
 * hidden.
 */
package com.elnodor.xrsd.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.elnodor.xrsd.fragment.OrderFragment;

import java.util.ArrayList;

public class OrderTabsPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<OrderFragment> fragments = new ArrayList<>();
    private String[] titles = new String[]{"全部", "待付款", "待收货", "待评价"};

    /**
     * Slots start as null, one per title, so set(position) in getItem and instantiateItem stays in
     * range; getFragment returns null for a tab whose fragment is not created yet.
     */
    public OrderTabsPagerAdapter(FragmentManager fm) {
        super(fm);
        for (int i = 0; i < titles.length; i++) {
            fragments.add(null);
        }
    }

    @Override
    public Fragment getItem(int position) {
        // Reuses the slot's fragment if there is one, so asking again for the same position
        // returns the same instance.
        OrderFragment fragment;
        if (fragments.get(position) == null) {
            fragment = OrderFragment.newInstance(position);
            fragments.set(position, fragment);
        } else {
            fragment = fragments.get(position);
        }
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // After recreation the pager restores fragments from the manager without calling getItem.
        OrderFragment fragment = (OrderFragment) super.instantiateItem(container, position);
        fragments.set(position, fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    public OrderFragment getFragment(int position) {
        return fragments.get(position);
    }

    public void destroyHiddenFragments() {
        for (int i = 0; i < fragments.size(); i++) {
            OrderFragment fragment = fragments.get(i);
            // Pages that were never shown have no fragment yet
            if (fragment != null && fragment.isHidden()) {
                fragment.onDestroy();
            }
        }
    }
}
