/*
 * Fills the view pager with a fragment pager adapter built from the activity's fragment manager,
 * then links the tab layout to that pager. The context must be a BaseActivity.
 */
package com.elnodor.xrsd.viewmodel;

import com.elnodor.xrsd.adapter.PendingDonePagerAdapter;
import com.elnodor.xrsd.databinding.LeaksBackBinding;

import cyw.itwukai.com.clibrary.activity.BaseActivity;
import cyw.itwukai.com.clibrary.base.BaseModel;

public class TabPresenter extends BaseModel<LeaksBackBinding> {
	public TabPresenter(android.databinding.ViewDataBinding binding) {
		super(binding);
		BaseActivity activity = (BaseActivity) context;
		PendingDonePagerAdapter adapter = new PendingDonePagerAdapter(activity
				.getSupportFragmentManager());
		getBinding().leakViewpager.setAdapter(adapter);
		getBinding().leakTab.setupWithViewPager(getBinding().leakViewpager);
	}
}
