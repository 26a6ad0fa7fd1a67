package com.elnodor.xrsd.viewmodel;

import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;

import com.elnodor.xrsd.activity.ActivityOrder;
import com.elnodor.xrsd.adapter.OrderTabsPagerAdapter;
import com.elnodor.xrsd.databinding.ActivityOrderBinding;

import cyw.itwukai.com.clibrary.base.BaseModel;
import cyw.itwukai.com.clibrary.listener.HttpCallback;

/**
 * The context must be an ActivityOrder, or the constructor throws ClassCastException.
 */
public class OrderModel extends BaseModel<ActivityOrderBinding> {
    /**
     * orderType is used directly as the page index.
     */
    public void setCurrentTab(final int orderType) {
        getBinding().orderViewpage.setCurrentItem(orderType);
    }

    private OrderTabsPagerAdapter orderPagerAdapter;


    public OrderModel(ViewDataBinding binding, HttpCallback listener) {
        super(binding, listener);

        ActivityOrder activityOrder = (ActivityOrder) context;
        orderPagerAdapter = new OrderTabsPagerAdapter(activityOrder.getSupportFragmentManager());
        getBinding().orderViewpage.setAdapter(orderPagerAdapter);
        // Attach the tabs after setting the adapter so the tabs are built from its pages.
        getBinding().orderTab.setupWithViewPager(getBinding().orderViewpage);
        // Only the shown tab loads on resume (OrderFragment), since HttpTask drops a call while
        // another with its flag (20076) is in flight; so a tab loads when it is selected.
        getBinding().orderViewpage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Before the pager's first layout no page exists yet; it loads when it resumes.
                if (orderPagerAdapter.getFragment(position) != null) {
                    refreshTab(position);
                }
            }
        });
    }


    /**
     * getFragment(tab) must return a created fragment, or this throws.
     */
    public void refreshTab(int tab) {
        orderPagerAdapter.getFragment(tab).refresh();
    }

    public void scrollToItem(int tab, int postion) {
        orderPagerAdapter.getFragment(tab).orderPresenter.scrollToItem(postion);
    }
}
