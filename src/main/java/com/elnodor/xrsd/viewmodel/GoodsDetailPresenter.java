/*
 * Drives a goods detail screen in one of three modes chosen by the joinType code: 20005, 20095 or
 * 20009. The constructor builds the bottom spec dialog and its selector, and setJoinType then
 * shows the sections for that mode and, for two of the modes, creates the comment list. The id
 * setters reload at once through requestData, which switches on joinType, so setJoinType must come
 * first or nothing is requested. Dialog buttons lead to submitSelection, which reads joinType and
 * joinCarMode to pick the request. The page counter is shared by requestData, the load-more
 * listener and parseComments.
 */
package com.elnodor.xrsd.viewmodel;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.elnodor.xrsd.App;
import com.elnodor.xrsd.R;
import com.elnodor.xrsd.activity.ActivityPayAccount;
import com.elnodor.xrsd.adapter.AttrAdapter;
import com.elnodor.xrsd.adapter.CommentAdapter;
import com.elnodor.xrsd.adapter.GoodAdapter;
import com.elnodor.xrsd.adapter.StandardTypeAdapter;
import com.elnodor.xrsd.api.request.GoodsApi;
import com.elnodor.xrsd.api.request.MerchantApi;
import com.elnodor.xrsd.bean.Addr;
import com.elnodor.xrsd.bean.Balance;
import com.elnodor.xrsd.bean.Comment;
import com.elnodor.xrsd.bean.Good;
import com.elnodor.xrsd.bean.PayAccount;
import com.elnodor.xrsd.bean.Product;
import com.elnodor.xrsd.databinding.CommodityBinding;
import com.elnodor.xrsd.databinding.PriceItemBinding;
import com.elnodor.xrsd.databinding.StandardDialogBinding;
import com.elnodor.xrsd.service.JoinCarService;
import com.elnodor.xrsd.util.XrsdUtils;

import cyw.itwukai.com.clibrary.activity.BaseActivity;
import cyw.itwukai.com.clibrary.adapter.BaseRecyclerAdapter;
import cyw.itwukai.com.clibrary.adapter.HeaderFooterRecyclerAdapter;
import cyw.itwukai.com.clibrary.base.BaseModel;
import cyw.itwukai.com.clibrary.listener.HttpCallback;
import cyw.itwukai.com.clibrary.util.AppUtils;
import cyw.itwukai.com.clibrary.util.DialogUtils;
import cyw.itwukai.com.clibrary.util.ResUtils;
import cyw.itwukai.com.clibrary.widget.recyclerview.FullyGridLayoutManager;
import cyw.itwukai.com.clibrary.widget.recyclerview.LineItemDecoration;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品详情
 */
public class GoodsDetailPresenter extends BaseModel<CommodityBinding> {
	private String shareUrl;
	/**
	 * Mode code read by getShareUrl, setJoinType, requestData, showJoinCarDialog, submitSelection
	 * and parseOrderPreview; zero until setJoinType is called, and zero matches no case anywhere.
	 */
	private int joinType;
	private StandardDialogBinding dialogBinding;
	private StandardTypeAdapter specSelector;
	private Dialog specDialog;
	private AttrAdapter cartAdapter;
	/**
	 * True after showJoinCarDialog and false after showJoinOftenDialog; submitSelection uses it to
	 * choose between the order or cart path and the add-to-often path.
	 */
	private boolean joinCarMode;
	/**
	 * Created only in setupCommentList or setupJoinCarList, so it stays null in the 20009 mode,
	 * where the comment area is hidden.
	 */
	private CommentAdapter commentAdapter;
	/**
	 * Next comment page to request: reset to 1 by a fresh requestData and raised by one after each
	 * successful parseComments.
	 */
	private int page = 1;
	private long goodsId;
	private long specialId;

	public String getShareUrl() {
		String url;
		// Modes 20095 and 20009 share by specialId and every other code by goodsId; for example,
		// goodsId 42 gives the image prefix followed by Mobile/Goods/shareGoods/id/42.
		switch (joinType) {
			case 20095:
				url = App.getImagePrefix() + "Mobile/Goods/shareTyh/id/" + specialId;
				break;
			case 20009:
				url = App.getImagePrefix() + "Mobile/Goods/sharePdd/id/" + specialId;
				break;
			default:
				url = App.getImagePrefix() + "Mobile/Goods/shareGoods/id/" + goodsId;
		}
		return url;
	}

	public int getJoinType() {
		return joinType;
	}

	//传入商家的商品id
	public void setGoodsId(long goodsId) {
		this.goodsId = goodsId;
		// Reloads at once; goodsId is only read by requestData in mode 20005.
		requestData(true);
	}

	public long getGoodsId() {
		return goodsId;
	}

	//传入特价的商品id
	public void setSpecialId(long specialId) {
		this.specialId = specialId;
		requestData(true);
	}

	public void requestData(boolean fresh) {
		// A fresh load restarts at page 1, so parseComments replaces the comment list instead of
		// appending to it.
		if (fresh) {
			page = 1;
		}
		switch (joinType) {
			case 20095:
				GoodsApi.loadSpecialOfferDetail(context, listener, specialId);
				break;
			// Only this mode also loads comments with the detail; the other two load the detail
			// alone, keyed by specialId.
			case 20005:
				MerchantApi.loadGoodsDetail(context, listener, goodsId);
				MerchantApi.loadGoodsComments(context, listener, goodsId,page);
				break;
			case 20009:
				GoodsApi.loadPddDetail(context, listener, specialId);
				break;
		}
	}

	public GoodsDetailPresenter(android.databinding.ViewDataBinding binding, HttpCallback
			listener) {
		super(binding, listener);
		// Must run before setJoinType, which calls specSelector created here.
		initViews();
	}

	public void setJoinType(int joinType) {
		this.joinType = joinType;
		// 20005 lets the selector pick several specs and 20095 only one; 20009 shows the pay
		// section and leaves selectability as it already was.
		switch (joinType) {
			case 20005:
				setupJoinCarList();
				specSelector.setSelectable(true);
				break;
			case 20095:
				setupCommentList();
				specSelector.setSelectable(false);
				break;
			case 20009:
				showPaySection();
				break;
		}
	}

	public void showJoinCarDialog() {
		joinCarMode = true;
		// Any other code keeps whatever button labels the dialog showed last.
		switch (joinType) {
			case 20095:
			case 20009:
				dialogBinding.joinButton.setText(R.string.pay_now);
				dialogBinding.joinCarText.setText(R.string.pay_now);
				break;
			case 20005:
				dialogBinding.joinButton.setText(R.string.join_car);
				dialogBinding.joinCarText.setText(R.string.join_car);
				break;
		}
		specDialog.show();
	}

	public void showJoinOftenDialog() {
		joinCarMode = false;
		dialogBinding.joinButton.setText(R.string.join_often);
		dialogBinding.joinCarText.setText(R.string.join_often);

		specDialog.show();
	}

	public void initViews() {
		//创建规格对话框
		dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R
				.layout.dialog_standard, null, false);
		specDialog = DialogUtils.createDialog(context, dialogBinding
				.getRoot(), Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		//创建款式类型Adapter
		specSelector = new StandardTypeAdapter(context, new
				BaseRecyclerAdapter.OnItemClickListener() {
					@Override
					public void onItemClick(int position, Object item) {
						Product product = (Product) item;
						// Tapping a spec type swaps the lower list to that product's category
						// adapter and shows its price as the dialog amount.
						dialogBinding.list.setAdapter(product.category.get());
						dialogBinding.setAmount(product.price);
					}
				});
		XrsdUtils.initSpecDialog(context, listener, dialogBinding,
				specDialog, specSelector);
		// Both the button and the text label submit the same way, and submitSelection reads
		// joinCarMode, which was set by whichever show method opened the dialog.
		dialogBinding.joinButton.setOnClickListener(new View
				.OnClickListener() {
			@Override
			public void onClick(View v) {
				submitSelection();
			}
		});
		dialogBinding.joinCarText.setOnClickListener(new View
				.OnClickListener() {
			@Override
			public void onClick(View v) {
				submitSelection();
			}
		});
	}

	private void submitSelection() {
		// In multi-select mode each product's stock field carries the chosen quantity; a non-null
		// empty list passes the check and starts JoinCarService with zero-length arrays.
		if (specSelector.getSelectable()) {
			ArrayList<Product> checks = specSelector.getSelectedSubItems();
			if (checks == null) {
				AppUtils.showToast(context, "没有选择规格");
				return;
			}
			int length = checks.size();
			long[] ids = new long[length];
			int[] nums = new int[length];
			for (int i = 0; i < length; ++i) {
				Product p = checks.get(i);
				ids[i] = p.id.get();
				nums[i] = p.stock.get();
			}
			// The last flag is true when the dialog was opened through showJoinOftenDialog.
			JoinCarService.start(context, ids, nums, !joinCarMode);
		} else {
			Product check = specSelector.getSelectedItem();
			if (check == null) {
				AppUtils.showToast(context, "没有选择规格");
				return;
			}
			// In single-select mode a zero quantity keeps the dialog open; only paths that reach
			// the end dismiss it, including a joinType that matches none of the branches below,
			// which sends nothing.
			if (check.stock.get() == 0) {
				AppUtils.showToast(context, "请选择数量");
				return;
			}
			if (joinCarMode) {
				if (joinType == 20095) {
					GoodsApi.tyhToOrder(context, listener, specialId, check.stock.get());
				} else if (joinType == 20005) {
					MerchantApi.addGoodsToCart(context, listener, check.id.get(), check.stock.get());
				} else if (joinType == 20009) {
					MerchantApi.pddToOrder(context, listener, specialId, check.stock.get());
				}
			} else {
				MerchantApi.addToOften(context, listener, check.id.get(), check.stock.get());
			}
		}
		specDialog.dismiss();
	}

	public void showPriceTags(ArrayList<Balance> balances) {
		float padding = ResUtils.getDimensionSize(context, R.dimen.middle);
		// Step is pixels per unit of progress: with 1000 px usable width and a maximum of 200,
		// step is 5, so a tag for 40 pieces sits at x = 200.
		float width = AppUtils.getScreenSize(context).x - 2 * padding;
		int max = getBinding().getProgressMax();
		final float step = width / (float) max;
		final DecimalFormat format = new DecimalFormat("#.##");
		int money = getBinding().getProgress();
		for (Balance balance : balances) {
			final PriceItemBinding item = DataBindingUtil.inflate
					(LayoutInflater.from(context), R.layout.price_item, null, false);
			// A tag is checked only when progress is strictly above its count, so progress equal
			// to the count leaves it unchecked.
			if (money > balance.count.get()) {
				item.priceCheckBox.setChecked(true);
			}
			item.setPriceText("满" + balance.count.get() + "件\n￥" + format.format(balance
					.amount.get()));
			getBinding().moneyProgress.addView(item.getRoot());
			item.getRoot().setTranslationX(step * balance.count.get());
			item.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new
					ViewTreeObserver.OnGlobalLayoutListener() {
						@Override
						public void onGlobalLayout() {
							// Waits until both the tag and the origin label have been measured,
							// since their widths are zero before layout.
							if (item.getRoot().getWidth() == 0 || getBinding()
									.origin.getWidth() == 0) {
								return;
							}
							float begin = getBinding().origin.getTranslationX();
							float end = getBinding().origin.getWidth() + begin;
							float x = item.getRoot().getTranslationX();
							// Hides the origin label when a tag's left edge is less than 100 px
							// past the label's right end, so they do not overlap.
							if (end + 100 > x && getBinding().origin.getVisibility
									() == View.VISIBLE) {
								getBinding().origin.setVisibility(View.INVISIBLE);
							}
							// Shifts the tag left by half its width so it centres on its point,
							// then removes the listener so the shift happens only once.
							int left = item.getRoot().getWidth() / 2;
							item.getRoot().setTranslationX(x - left);
							item.getRoot().getViewTreeObserver().removeGlobalOnLayoutListener
									(this);
						}
					});
		}
	}

	public void setPrimaryText(String priceText) {
		dialogBinding.setTitle(priceText);
	}

	public void setSecondaryText(String vipText) {
		dialogBinding.setImageUrl(vipText);
	}

	public void setBannerImages(ArrayList<String> list) {
		// An empty list leaves both shareUrl and the banner unchanged.
		if (list.size() == 0) return;
		shareUrl = App.getImagePrefix() + list.get(0);
		getBinding().banner.setImages(list, -1);
	}

	/**
	 * Used in mode 20095: shows the shop and price sections, labels the bottom button as pay now,
	 * and sets up paged comments.
	 */
	private void setupCommentList() {
		getBinding().line2.setVisibility(View.VISIBLE);
		getBinding().shop.setVisibility(View.VISIBLE);
		getBinding().info.setVisibility(View.VISIBLE);
		getBinding().money.setVisibility(View.VISIBLE);
		getBinding().shopInfo.setVisibility(View.VISIBLE);
		getBinding().moneyValue.setVisibility(View.VISIBLE);
		getBinding().blockInfo.setVisibility(View.VISIBLE);
		getBinding().moneyLine.setVisibility(View.VISIBLE);
		getBinding().enterCar.setText(R.string.pay_now);
		RecyclerView recyclerView = getBinding().commentList.commentList;
		recyclerView.setLayoutManager(new FullyGridLayoutManager(context, 1));
		recyclerView.addItemDecoration(new LineItemDecoration(context, R.dimen
				.middle, R.color.gray_light));
		commentAdapter = new CommentAdapter(context, recyclerView);
		commentAdapter.createFooterView(context);
		commentAdapter.setLoadMoreListener(new HeaderFooterRecyclerAdapter
				.OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				// Load-more asks for the current page, which parseComments has already advanced
				// past the last page it loaded; this needs a Good on the binding.
				MerchantApi.loadGoodsComments(context, listener, getBinding()
						.getGood().id.get(), page);
			}
		});
	}

	/**
	 * Used in mode 20005: the same paged comment list as setupCommentList, but it shows the often
	 * and pick sections and keeps the bottom button's label.
	 */
	private void setupJoinCarList() {
		getBinding().often.setVisibility(View.VISIBLE);
		getBinding().line1.setVisibility(View.VISIBLE);
		getBinding().info.setVisibility(View.VISIBLE);
		getBinding().money.setVisibility(View.VISIBLE);
		getBinding().blockInfo.setVisibility(View.VISIBLE);
		getBinding().pick.setVisibility(View.VISIBLE);
		getBinding().shop.setVisibility(View.VISIBLE);
		getBinding().moneyLine.setVisibility(View.VISIBLE);
		RecyclerView recyclerView = getBinding().commentList.commentList;
		recyclerView.setLayoutManager(new FullyGridLayoutManager(context, 1));
		recyclerView.addItemDecoration(new LineItemDecoration(context,
				R.dimen.middle, R.color.gray_light));
		commentAdapter = new CommentAdapter(context, recyclerView);
		commentAdapter.createFooterView(context);
		commentAdapter.setLoadMoreListener(new HeaderFooterRecyclerAdapter
				.OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				MerchantApi.loadGoodsComments(context, listener, getBinding()
						.getGood().id.get(), page);
			}
		});
	}

	/**
	 * Used in mode 20009: shows the pay and puzzle sections and hides the comment area, so no
	 * comment adapter exists in this mode.
	 */
	private void showPaySection() {
		getBinding().line2.setVisibility(View.VISIBLE);
		getBinding().moneyInfo.setVisibility(View.VISIBLE);
		//隐藏评论区域
		getBinding().commentList.rootLayout.setVisibility(View.GONE);
		getBinding().puzzleInfo.setVisibility(View.VISIBLE);
		getBinding().blockInfoLayout.setVisibility(View.VISIBLE);
		getBinding().shopName.setVisibility(View.VISIBLE);
		getBinding().tips.setVisibility(View.VISIBLE);
		getBinding().shop.setVisibility(View.VISIBLE);
		getBinding().enterCar.setText(R.string.pay_now);
	}

	public void loadSpecs(JSONObject jo) throws JSONException {
		// Needs the binding to already hold a Good, because its special flag is read here.
		XrsdUtils.loadSpecsIntoDialog(context, getBinding().getGood().special
				.get(), dialogBinding, specSelector, jo);
	}

	public void parseComments(JSONObject jo, int errorCode) throws JSONException {
		// On success each data entry becomes a Comment; a missing key makes getString throw
		// JSONException, and an empty merchant_reply is stored as an empty reply.
		if (errorCode == 0) {
			ArrayList<Comment> list = new ArrayList<>();
			JSONArray ja = jo.getJSONArray("data");
			for (int i = 0; i < ja.length(); i++) {
				JSONObject index = ja.getJSONObject(i);
				Comment comment = new Comment();
				comment.id.set(index.getLong("evaluation_id"));
				comment.name.set(index.getString("nickname"));
				comment.time.set(index.getString("add_time"));
				comment.content.set(index.getString("content"));
				if (index.getString("merchant_reply").length() > 0) {
					comment.reply.set("" + index.getString("merchant_reply"));
				} else {
					comment.reply.set("");
				}
				list.add(comment);
			}
			// Page 1 replaces the list and later pages append; for example, a fresh load sets the
			// items and moves page to 2, and the next load-more appends page 2 and moves it to 3.
			if (page == 1) {
				commentAdapter.setItems(list);
			} else {
				commentAdapter.addItems(list);
			}
			page++;
			commentAdapter.loadComplete();
		} else {
			// On error the message is shown only for later pages, and the footer switches to no
			// more either way.
			if (page != 1) {
				AppUtils.showToast(context, jo.getString("message"));
			}
			commentAdapter.showNoMore();
		}
	}

	public void loadSpecsForPrice(double price) {
		try {
			// Builds a response locally with one spec holding one option at the given price, so a
			// single-price good can use the same dialog path; the double is put into the text as
			// Java prints it, for example 12.5 as "12.5".
			JSONObject jo = new JSONObject("{\n" +
					"    \"message\": \"\",\n" +
					"    \"errorCode\": 0,\n" +
					"    \"data\": [\n" +
					"        {\n" +
					"            \"mg_spec_id\": \"0\",\n" +
					"            \"spec_name\": \"均码\",\n" +
					"            \"spec_list\": [\n" +
					"                {\n" +
					"                    \"mg_spec_id\": \"0\",\n" +
					"                    \"spec_name\": \"数量\",\n" +
					"                    \"price\": \"" + price + "\"\n" +
					"                }\n" +
					"            ]\n" +
					"        }\n" +
					"    ]\n" +
					"}");
			XrsdUtils.loadSpecsForSingle(context, dialogBinding, specSelector, jo);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Turns the order preview into one PayAccount holding one Good from goods_info, then opens the
	 * pay screen with the mode, specialId, quantity and total.
	 */
	public void parseOrderPreview(JSONObject jo, int error) throws JSONException {
		JSONObject data = jo.getJSONObject("data");
		Addr addr = XrsdUtils.parseAddress(data, "address", false);
		JSONObject info = data.getJSONObject("goods_info");
		ArrayList<PayAccount> list = new ArrayList<>();
		PayAccount account = new PayAccount();
		account.shop.set(info.getString("merchant_name"));
		account.id.set(info.getLong("merchant_id"));
		GoodAdapter adapter = new GoodAdapter(context, null, 20034);
		ArrayList<Good> goods = new ArrayList<>();
		Good good = new Good();
		good.icon.set(info.getString("image"));
		good.name.set(info.getString("goods_name"));
		good.brand.set("品牌：" + info.getString("brand_name"));
		good.money.set(info.getDouble("price"));
		good.type.set("型号：" + info.getString("model_name") + "\t规格：" + info
				.getString("spec_name"));
		good.num.set(info.getInt("num"));
		goods.add(good);
		adapter.setGoods(goods);
		account.money.set(good.money.get() * good.num.get());
		account.adapter.set(adapter);
		list.add(account);
		// Total is price times quantity, for example 9.9 × 3 giving about 29.7 as a double.
		double m = info.getDouble("price") * info.getInt("num");
		ActivityPayAccount.openPayForOrder(context, joinType, specialId, info
				.getInt("num"), m, addr, list);
	}

	public void onRequestFinished(int code) {
		switch (code) {
			case 20088:
				// The null check covers the 20009 mode, where no comment adapter is created.
				if (commentAdapter != null) {
					commentAdapter.showNoMore();
				}
				break;
		}
	}

	public void hideProgress(int code) {
		// The cast runs for every code, so the context must be a BaseActivity or a
		// ClassCastException is thrown even for codes that do nothing.
		BaseActivity activity = (BaseActivity) context;
		switch (code) {
			case 20069:
			case 20095:
			case 20107:
				activity.showNetworkLayout();
				break;
		}
	}

	private void fillDemoGood() {
		Good good = new Good();
		good.name.set("");
		good.info.set("这里是商品说明");
		good.money.set(88d);
		good.brand.set("");
		good.locate.set("");
		good.attr.set("这里是属性介绍，这里是属性介绍，这里是属性介绍，这里是属性介绍，这里是属性介绍，这里是属性介绍");
		good.shop.set("");
		getBinding().setGood(good);
	}
}
