/*
 * Shows a goods exchange paid in gold coins: the constructor sets up the goods list, bindGood
 * shows the price and the remaining balance and lists the good, and submitOrder sends the exchange
 * with the good id and the binding's address id. bindGood must run before submitOrder or goToPay,
 * which read the stored good.
 */
package com.elnodor.xrsd.viewmodel;

import android.support.v7.widget.RecyclerView;

import com.elnodor.xrsd.App;
import com.elnodor.xrsd.R;
import com.elnodor.xrsd.activity.ActivitySF;
import com.elnodor.xrsd.adapter.ShopAdapter;
import com.elnodor.xrsd.login.UserController;
import com.elnodor.xrsd.bean.Good;
import com.elnodor.xrsd.databinding.ActivityExchangeBinding;

import cyw.itwukai.com.clibrary.base.BaseModel;
import cyw.itwukai.com.clibrary.listener.HttpCallback;
import cyw.itwukai.com.clibrary.widget.recyclerview.FullyGridLayoutManager;
import cyw.itwukai.com.clibrary.widget.recyclerview.LineItemDecoration;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 订单确认页面
 */
public class OrderConfirmPresenter extends BaseModel<ActivityExchangeBinding> {
	private ShopAdapter detailAdapter;
	private Good good;

	public OrderConfirmPresenter(android.databinding.ViewDataBinding binding, HttpCallback
			listener) {
		super(binding, listener);
		RecyclerView recyclerView = getBinding().goodsList;
		recyclerView.setLayoutManager(new FullyGridLayoutManager(context, 1));
		recyclerView.addItemDecoration(new LineItemDecoration(context, R.dimen.line));
		detailAdapter = new ShopAdapter(context, recyclerView, 20018);
	}

	public void bindGood(Good good) {
		// The pattern rounds to whole units with DecimalFormat's default half-even rounding, so
		// 120.6 shows as 121.
		DecimalFormat format = new DecimalFormat("#0");
		this.good = good;
		getBinding().priceText.setText(format.format(good.money.get()) + "");
		long gold = ((App) context.getApplicationContext()).getUserInfo().getGold();
		// The cast drops the fraction: 500 gold and a price of 120.6 give 379, and a price above
		// the gold gives a negative balance.
		long balance = (long) (gold - good.money.get());
		getBinding().setBalanceText("当前金币：" + gold + "，兑换后剩余：" + balance + "");
		ArrayList<Good> goods = new ArrayList<>();
		// Sets the quantity on the Good object that was passed in, not on a copy.
		good.num.set(1);
		goods.add(good);
		detailAdapter.setItems(goods);
	}

	public void submitOrder() {
		UserController.exchangeGold(context, listener, good.id.get(), getBinding()
				.getAddress().id.get());
	}

	public void goToPay(boolean open) {
		ActivitySF.start(context, 20010, open,
				good.money.get());
	}
}
