/*
 * Drives a shopping-cart screen bound to FragmentCarBinding in one of two modes, where the mode
 * picks which list, quantity-update and order requests go out through MerchantApi. Every request
 * reports to the shared HttpCallback, and the public parse and error methods take the resulting
 * JSON or codes back, so list pages, hot goods, specs and order data arrive asynchronously. List
 * responses build one Cart per merchant, each holding a ShopAdapter that shares the totalMoney
 * observable and reports selection to cartAdapter, while page tracks paging. The buy button stores
 * the chosen ids in selectedGoods, which the later order response forwards to the settlement
 * screen; an item action stores selectedGood, requests its specs, and the spec response fills and
 * opens the bottom dialog.
 */
package com.elnodor.xrsd.presenter;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableDouble;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import com.elnodor.xrsd.App;
import com.elnodor.xrsd.R;
import com.elnodor.xrsd.activity.ActivityCommodity;
import com.elnodor.xrsd.activity.ActivityPayAccount;
import com.elnodor.xrsd.activity.ActivityRecycler;
import com.elnodor.xrsd.adapter.CarNewAdapter;
import com.elnodor.xrsd.adapter.CommodityAdapter;
import com.elnodor.xrsd.adapter.GoodAdapter;
import com.elnodor.xrsd.adapter.ShopAdapter;
import com.elnodor.xrsd.adapter.StandardTypeAdapter;
import com.elnodor.xrsd.api.request.GoodsApi;
import com.elnodor.xrsd.api.request.MerchantApi;
import com.elnodor.xrsd.bean.Addr;
import com.elnodor.xrsd.bean.Cart;
import com.elnodor.xrsd.bean.Good;
import com.elnodor.xrsd.bean.PayAccount;
import com.elnodor.xrsd.bean.Product;
import com.elnodor.xrsd.databinding.FragmentCarBinding;
import com.elnodor.xrsd.databinding.StandardDialogBinding;
import com.elnodor.xrsd.util.XrsdUtils;

import cyw.itwukai.com.clibrary.adapter.BaseRecyclerAdapter;
import cyw.itwukai.com.clibrary.adapter.HeaderFooterRecyclerAdapter;
import cyw.itwukai.com.clibrary.base.BaseModel;
import cyw.itwukai.com.clibrary.listener.HttpCallback;
import cyw.itwukai.com.clibrary.util.DialogUtils;
import cyw.itwukai.com.clibrary.util.LogUtils;
import cyw.itwukai.com.clibrary.util.ResUtils;
import cyw.itwukai.com.clibrary.util.AppUtils;
import cyw.itwukai.com.clibrary.widget.recyclerview.FullyGridLayoutManager;
import cyw.itwukai.com.clibrary.widget.recyclerview.SpacingItemDecoration;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购物车的数据
 */

public class CartViewModel extends BaseModel<FragmentCarBinding> {
    //    当前页码
    private int page;
    //    总价格
    private ObservableDouble totalMoney = new ObservableDouble();
    /**
     * Id string built by cartAdapter when buy is pressed; null, empty and "error" are refusal
     * cases, and otherwise the same value is later handed to the settlement screen by
     * parseCartResponse and parseOftenResponse.
     */
    private String selectedGoods;
    /**
     * Mode code set by setMode; only 20003 and 20004 lead to list, order or quantity-update
     * requests, and any other value makes those branches send nothing.
     */
    private int mode;
    private CarNewAdapter cartAdapter;
    private CommodityAdapter goodsAdapter;
    //   当前正在操作的商品
    private Good selectedGood;
    /**
     * The spec dialog and its binding are built once in initDialog and reused for every item the
     * user edits.
     */
    private StandardDialogBinding bindingDialog;
    private Dialog dialog;
    //    设置规格的适配器
    private StandardTypeAdapter addressDialog;

    public CarNewAdapter getCartAdapter() {
        return cartAdapter;
    }

    /**
     * Binds totalMoney to the layout so any change to the observable redraws the price, then wires
     * every listener; initDialog runs last, before any spec request can have been sent, so the
     * dialog exists when parseSpecResponse shows it.
     */
    public CartViewModel(ViewDataBinding fragment, final HttpCallback listener) {
        super(fragment, listener);
        getBinding().setPrice(totalMoney);
        getBinding().refreshLayout.setColorSchemeColors(ResUtils.getColorCompat(context,
                R.color.app_theme));
        getBinding().refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from page 1 and clears the current rows.
                loadCart(true);
            }
        });
        getBinding().carBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//                构成订单id
                selectedGoods = cartAdapter.buildSelectedGoodsIds();
                // Null must be tested first, since calling length() on it would throw; the toast
                // reports that the delivery requirements are not met.
                if (selectedGoods == null) {
                    AppUtils.showToast(context, "不满足配送要求");
                } else if (selectedGoods.length() == 0) {
                    AppUtils.showToast(context, "请选择一件商品");
                } else if (selectedGoods.equals("error")) {
                    // "error" is a marker from the adapter: offline-weighed goods cannot be
                    // submitted together with ordinary goods.
                    AppUtils.showToast(context, "线下称重商品不能和普通商品一起提交");
                } else {
                    // With a mode other than 20003 or 20004 a valid selection sends nothing.
                    switch (mode) {
                        case 20003:
                            MerchantApi.oftenToOrder(context, listener, selectedGoods);
                            break;
                        case 20004:
                            MerchantApi.cartToOrder(context, listener, selectedGoods);
                            break;
                    }
                }
            }
        });
        // A one-column grid lays the merchant groups out as a plain vertical list.
        getBinding().carList.setLayoutManager(new GridLayoutManager(context, 1));
        getBinding().carList.addItemDecoration(new SpacingItemDecoration(context,
                R.dimen.line));
        cartAdapter = new CarNewAdapter(context, getBinding().carList);
        // When the adapter reports it has become empty, the list is reloaded from page 1.
        cartAdapter.setEmptyListener(new CarNewAdapter.OnEmptyListener() {
            @Override
            public void onEmpty() {
                loadCart(true);
            }
        });
        // The footer is created before the load-more listener so there is a row that can trigger
        // paging.
        cartAdapter.createFooterView(context);
        cartAdapter.setLoadMoreListener(new HeaderFooterRecyclerAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Loads the next page using page, which the last parsed response has already
                // advanced.
                loadCart(false);
            }
        });
//        底下的推荐商品
        getBinding().carHots.setLayoutManager(new FullyGridLayoutManager(context, 2));
        getBinding().carHots.addItemDecoration(new SpacingItemDecoration(context,
                R.dimen.small));
        goodsAdapter = new CommodityAdapter(context, getBinding().carHots,
                new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, Object value) {
                        Good good = (Good) value;
                        // Opens the recycler screen for the tapped hot good, passing its id and
                        // name.
                        ActivityRecycler.startRecycler(context, 20085, good.id.get(), good.name.get());
                    }
                }, 20006);
        // Pull-to-refresh is allowed only while the empty-state layout is scrolled to the top,
        // e.g. scrollY 120 disables it and scrolling back to 0 enables it again.
        getBinding().carLayoutNo.getViewTreeObserver().
                addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                    @Override
                    public void onScrollChanged() {
                        if (getBinding().refreshLayout != null) {
                            getBinding().refreshLayout.setEnabled(
                                    getBinding().carLayoutNo.getScrollY() == 0);
                        }
                    }
                });
//        监听购物车列表的滑动
        getBinding().carList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Stays 0 when the list has no children, so refresh remains enabled on an empty
                // list.
                int scrollY = 0;
                // 判断滚动到顶部
                if (getBinding().carList != null && getBinding().carList.getChildCount() != 0) {
                    // The first attached child's top goes negative once the list scrolls down,
                    // e.g. -35 disables refresh while 0 re-enables it.
                    scrollY = getBinding().carList.getChildAt(0).getTop();
                }
                LogUtils.logInfo("BaseModel", "getScrollY:" + scrollY);
                getBinding().refreshLayout.setEnabled(scrollY >= 0);
            }
        });
        getBinding().carHots.setAdapter(goodsAdapter);
//        初始化弹窗
        initDialog();
    }

    /**
     * Builds the spec dialog anchored at the bottom, full width and wrapping its content height.
     */
    private void initDialog() {
        bindingDialog = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.dialog_standard, null, false);
        dialog = DialogUtils.createDialog(context, bindingDialog.getRoot(),
                Gravity.BOTTOM, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
//        【规格】
        addressDialog = new StandardTypeAdapter(context, new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object value) {
                // Choosing a spec swaps in its category list and shows that spec's price.
                Product product = (Product) value;
//                选择类别
                bindingDialog.list.setAdapter(product.category.get());
                bindingDialog.setAmount(product.price);
            }
        });
        addressDialog.setSelectable(false);
        // Shared spec-dialog setup lives in XrsdUtils; the button text set after it is the label
        // shown here, as the confirm-change action.
        XrsdUtils.initSpecDialog(context, listener, bindingDialog, dialog, addressDialog);
        bindingDialog.joinButton.setText("确认修改");
        bindingDialog.joinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected Product's stock value is what gets sent as the new quantity, so 0
                // means no quantity was chosen.
                Product product = addressDialog.getSelectedItem();
                if (product == null) {
                    AppUtils.showToast(context, "没有选择规格");
                } else {
                    if (product.stock.get() == 0) {
                        AppUtils.showToast(context, "请选择数量");
                    } else {
                        switch (mode) {
                            case 20003:
                                MerchantApi.updateOftenItem(context, listener, selectedGood.shopId.get(),
                                        product.id.get(), product.stock.get());
                                break;
                            case 20004:
                                MerchantApi.updateCartQuantity(context, listener, selectedGood.shopId.get(),
                                        product.id.get(), product.stock.get());
                                break;
                        }
                        // The dialog closes after any valid selection, even when the mode matched
                        // neither request.
                        dialog.dismiss();
                    }
                }
            }
        });
    }


    /**
     * Mode 20004 starts with every row selected; any other mode turns select-all off.
     */
    public void setMode(int mode) {
        this.mode = mode;
        cartAdapter.setSelectAll(mode == 20004);
    }

    /**
     * With clearData false this fetches the page after the last one parsed; with true it resets
     * paging, the total and the rows first.
     */
    public void loadCart(boolean clearData) {
        if (clearData) {
            page = 1;
            totalMoney.set(0);
//            清空当前的列表数据
            cartAdapter.setItems((ArrayList<Cart>) null);
        }
//        加载推荐数据
        GoodsApi.loadHotGoodsBlocks(context, listener);
        switch (mode) {
            case 20003:
                MerchantApi.loadOftenList(context, listener, page);
                break;
            case 20004:
                MerchantApi.loadCart(context, listener, page);
                break;
            default:
                break;
        }
    }

    /**
     * Like loadCart, but always requests loadCartChecked for the current page whatever the mode
     * is.
     */
    public void loadOften(boolean clearData) {
        if (clearData) {
            page = 1;
            totalMoney.set(0);
//            清空当前的列表数据
            cartAdapter.setItems((ArrayList<Cart>) null);
        }
//        加载推荐数据
        GoodsApi.loadHotGoodsBlocks(context, listener);
        MerchantApi.loadCartChecked(context, listener, page, true, true);
    }

    public void showList() {
        getBinding().carLayoutNo.setVisibility(View.GONE);
        getBinding().carLayoutList.setVisibility(View.VISIBLE);
    }

    /**
     * The empty layout replaces the list only while page is 1, that is, before any list page has
     * been parsed since the last reset; an empty later page keeps the rows already shown.
     */
    public void showEmpty() {
        App.sendDelayedMessage(0, getBinding().refreshLayout, 0);
        App.sendDelayedMessage(2, cartAdapter, 0);
        if (page == 1) {
            getBinding().carLayoutList.setVisibility(View.GONE);
            getBinding().carLayoutNo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Refresh is re-enabled for every code; 20068, 20074 and 20075 show a network-unstable toast,
     * 20072 only messages the adapter, other codes do nothing further.
     */
    public void onLoadError(int code) {
//        允许页面刷新
        App.sendDelayedMessage(0, getBinding().refreshLayout, 0);
        switch (code) {
            case 20068:
            case 20074:
            case 20075:
                AppUtils.showToast(context, "网络不稳定，请重新尝试");
                break;
            case 20072:
                App.sendDelayedMessage(2, cartAdapter, 0);
                break;
        }
    }

    /**
     * Both the refresh layout and the adapter are messaged for every code; only 20075 adds a retry
     * toast.
     */
    public void onSubmitError(int code) {
//        允许刷新
        App.sendDelayedMessage(0, getBinding().refreshLayout, 0);
        App.sendDelayedMessage(2, cartAdapter, 0);
        switch (code) {
            case 20075:
                AppUtils.showToast(context, "网络不稳定，请重试");
                break;
        }
    }

    /**
     * Builds one PayAccount per merchant from cart_info and opens the settlement screen with the
     * grand total, e.g. goods at 12.5×2 and 3×1 give a shop subtotal of 28, and subtotals add
     * across merchants.
     */
    public void parseCartResponse(JSONObject object) throws JSONException {
        JSONObject data = object.getJSONObject("data");
        double price = 0;
        Addr address = XrsdUtils.parseAddress(data, "address", false);

        JSONArray merchants = data.getJSONArray("cart_info");
        ArrayList<PayAccount> accounts = new ArrayList<>();
        for (int i = 0; i < merchants.length(); i++) {
            JSONObject account = merchants.getJSONObject(i);
            PayAccount merchant = new PayAccount();
            merchant.id.set(account.getLong("merchant_id"));
            merchant.shop.set(account.getString("merchant_name"));
//            计算一个店铺的小计和货品
            double total = 0;//本店合计
            GoodAdapter adapter = new GoodAdapter(context, null, 20034);
            ArrayList<Good> goods = new ArrayList<>();
            // getString returns the value as text, so an empty string skips the array, while an
            // empty JSON array still enters and loops zero times.
            if (account.getString("cart_list").length() > 0) {
                JSONArray goodList = account.getJSONArray("cart_list");
                for (int j = 0; j < goodList.length(); j++) {
                    Good good = new Good();
                    JSONObject detail = goodList.getJSONObject(j);
                    good.icon.set(detail.getString("image"));

                    good.name.set(detail.getString("goods_name"));
                    good.brand.set("品牌：" + detail.getString("brand_name"));
                    good.type.set("型号：" + detail.getString("model_name") + "\t" +
                            "规格：" + detail.getString("spec_name"));
                    good.money.set(detail.getDouble("price"));
                    good.num.set(detail.getInt("num"));
                    // Subtotal is unit price times quantity summed over the shop's goods.
                    total += good.money.get() * good.num.get();
                    goods.add(good);
                }
            }
            price += total;
            merchant.money.set(total);
            adapter.setGoods(goods);
            merchant.adapter.set(adapter);
            accounts.add(merchant);
        }
//        打开结算界面
        ActivityPayAccount.openPayForMoney(context, 20031, price, selectedGoods, address, accounts);
    }

    /**
     * Same parsing as parseCartResponse but reads often_info and often_list, and opens the
     * settlement screen through openPayForCar.
     */
    public void parseOftenResponse(JSONObject object) throws JSONException {
        JSONObject data = object.getJSONObject("data");
        double price = 0;
        Addr address = XrsdUtils.parseAddress(data, "address", false);
//        按账户打包信息列表
        JSONArray merchants = data.getJSONArray("often_info");
        ArrayList<PayAccount> accounts = new ArrayList<>();

//        遍历店铺
        for (int i = 0; i < merchants.length(); i++) {
//            创建一个账户信息
            JSONObject account = merchants.getJSONObject(i);
            PayAccount merchant = new PayAccount();
            merchant.id.set(account.getLong("merchant_id"));
            merchant.shop.set(account.getString("merchant_name"));
//            计算一个店铺的小计和货品
            double total = 0;//本店合计
            GoodAdapter adapter = new GoodAdapter(context, null, 20034);
            ArrayList<Good> goods = new ArrayList<>();
            if (account.getString("often_list").length() > 0) {
                JSONArray goodList = account.getJSONArray("often_list");
                for (int j = 0; j < goodList.length(); j++) {
                    Good good = new Good();
                    JSONObject detail = goodList.getJSONObject(j);
                    good.icon.set(detail.getString("image"));
                    good.name.set(detail.getString("goods_name"));
                    good.brand.set("品牌：" + detail.getString("brand_name"));
                    good.type.set("型号：" + detail.getString("model_name") + "\t" +
                            "规格：" + detail.getString("spec_name"));
                    good.money.set(detail.getDouble("price"));
                    good.num.set(detail.getInt("num"));
                    total += good.money.get() * good.num.get();
                    goods.add(good);
                }
            }
//          当前订单金额和账户单金额累加
            price += total;
            merchant.money.set(total);
            adapter.setGoods(goods);
            merchant.adapter.set(adapter);
            accounts.add(merchant);
        }
        ActivityPayAccount.openPayForCar(context, 20031, false, price, selectedGoods, address, accounts);
    }


    /**
     * 更新更多的推荐商品
     *
     * @param responses 数据信息
     * @throws JSONException
     */
    public void parseHotResponse(JSONObject responses) throws JSONException {
        // Replaces the whole hot-goods grid instead of appending.
        JSONArray goods = responses.getJSONArray("data");
        ArrayList<Good> list = new ArrayList<>();
        for (int i = 0; i < goods.length(); i++) {
            JSONObject object = goods.getJSONObject(i);
            Good good = new Good();
            good.id.set(object.getLong("hot_id"));
            good.icon.set(object.getString("hot_image"));
            good.name.set(object.getString("hot_name"));
            good.brand.set("品牌：" + object.getString("hot_brand_name"));
            list.add(good);
        }
        goodsAdapter.setItems(list);
    }

    /**
     * Turns one list page into Cart rows, replaces or appends them depending on page, then
     * advances page for the next load-more.
     */
    public void parseShopResponse(JSONObject responses) throws JSONException {
        // The list is shown before any parsing, whatever the response holds.
        showList();
        JSONArray carts = responses.getJSONArray("data");
        ArrayList<Cart> list = new ArrayList<>();
//        遍历所有的购物车
        for (int i = 0; i < carts.length(); i++) {
            JSONObject shop = carts.getJSONObject(i);
//            这是其中一个店铺
            Cart cart = new Cart();
            cart.id.set(shop.getLong("merchant_id"));
            cart.title.set(shop.getString("merchant_name"));
            cart.money.set(shop.getDouble("send_price"));
            // The note embeds the double as Java prints it, e.g. send_price 30 gives
            // "本店需满30.0元配送".
            cart.note.set("本店需满" + shop.getDouble("send_price") + "元配送");
//            商品单元
            ArrayList<Good> goods = new ArrayList<>();
            if (shop.getString("goods_list").length() > 0) {
                JSONArray goodList = shop.getJSONArray("goods_list");

                for (int j = 0; j < goodList.length(); j++) {
                    JSONObject object = goodList.getJSONObject(j);
                    Good good = new Good();
                    good.id.set(object.getLong("m_goods_id"));
                    // cart_id is stored in shopId; updateCartQuantity later sends it when the spec
                    // dialog is confirmed.
                    good.shopId.set(object.getLong("cart_id"));
                    good.icon.set(object.getString("image"));
                    good.special.set(object.getInt("is_special") == 1);
                    good.standardId.set(object.getLong("mg_spec_id"));
                    good.name.set(object.getString("goods_name"));
                    good.spec.set(object.getString("spec_name"));
                    // For the one-size model name only the spec is shown; otherwise model and spec
                    // are joined.
                    if (object.getString("model_name").equals("均码")) {
                        good.type.set("规格:" + object.getString("spec_name"));
                    } else {
                        good.type.set("型号:" + object.getString("model_name") + " "
                                + "规格:" + object.getString("spec_name"));
                    }
                    good.money.set(object.getDouble("price"));
                    good.num.set(object.getInt("num"));
                    goods.add(good);
                }
            }
//            店铺的商品适配器
            ShopAdapter shopAdapter = new ShopAdapter(context,
                    new BaseRecyclerAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position, Object value) {
                            ActivityCommodity.start(context, 20005, ((Good) value).id.get());
                        }
                    });
//            当有动作时建立响应事件
            shopAdapter.setActionListener(new ShopAdapter.OnGoodActionListener() {
                @Override
                public void onAction(int action, Good good) {
                    // Remembers the tapped good and requests its specs; the dialog opens only when
                    // parseSpecResponse runs.
                    selectedGood = good;
                    fillSelectedGood();
                }
            });
//            shopAdapter和adapter是关联的树形结构关系
            shopAdapter.setSelectionListener(cartAdapter);
            // Every shop adapter writes into the same totalMoney observable the layout is bound
            // to.
            shopAdapter.setTotalPrice(totalMoney);
            // The group index is the merchant's position within this response.
            shopAdapter.setGroupIndex(i);
            shopAdapter.setItems(goods);
            cart.shop.set(shopAdapter);
            list.add(cart);
        }
        // Page 1 replaces the rows and later pages append; page then moves on, so the next
        // load-more asks for the following page.
        if (page == 1) {
            cartAdapter.setItems(list);
        } else {
            cartAdapter.addItems(list);
        }
//      页码增加
        page++;
        // Both messages go out only after the rows are in the adapter.
        App.sendDelayedMessage(1, cartAdapter, 0);
        App.sendDelayedMessage(0, getBinding().refreshLayout, 0);
    }

    /**
     * Mirrors parseShopResponse for the other list, differing in the id stored as shopId, in the
     * colon used in type labels, and in clearing the adapter's state after the rows are set.
     */
    public void parseOftenShopResponse(JSONObject responses) throws JSONException {
        showList();
        JSONArray carts = responses.getJSONArray("data");
        ArrayList<Cart> list = new ArrayList<>();
//        遍历所有的购物车
        for (int i = 0; i < carts.length(); i++) {
            JSONObject shop = carts.getJSONObject(i);
//            这是其中一个店铺
            Cart cart = new Cart();
            double total = 0;//本店合计
            cart.id.set(shop.getLong("merchant_id"));
            cart.title.set(shop.getString("merchant_name"));
            cart.money.set(shop.getDouble("send_price"));
            cart.note.set("本店需满" + shop.getDouble("send_price") + "元配送");
//            商品单元
            ArrayList<Good> goods = new ArrayList<>();
            if (shop.getString("goods_list").length() > 0) {
                JSONArray goodList = shop.getJSONArray("goods_list");

                for (int j = 0; j < goodList.length(); j++) {
                    JSONObject object = goodList.getJSONObject(j);
                    Good good = new Good();
                    good.id.set(object.getLong("m_goods_id"));
                    // often_id is stored in shopId; updateOftenItem later sends it from the spec
                    // dialog.
                    good.shopId.set(object.getLong("often_id"));
                    good.spec.set(object.getString("spec_name"));
                    good.icon.set(object.getString("image"));
                    good.special.set(object.getInt("is_special") == 1);
                    good.standardId.set(object.getLong("mg_spec_id"));
                    good.name.set(object.getString("goods_name"));
                    if (object.getString("model_name").equals("均码")) {
                        good.type.set("规格：" + object.getString("spec_name"));
                    } else {
                        good.type.set("型号:" + object.getString("model_name") + " "
                                + "规格：" + object.getString("spec_name"));
                    }
                    good.money.set(object.getDouble("price"));
                    good.num.set(object.getInt("num"));
                    total = total + good.money.get() * good.num.get();
                    goods.add(good);
                }
            }
//            店铺的商品适配器
            ShopAdapter shopAdapter = new ShopAdapter(context,
                    new BaseRecyclerAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position, Object value) {
                            ActivityCommodity.start(context, 20005, ((Good) value).id.get());
                        }
                    });
//            当有动作时建立响应事件
            shopAdapter.setActionListener(new ShopAdapter.OnGoodActionListener() {
                @Override
                public void onAction(int action, Good good) {
                    selectedGood = good;
                    fillSelectedGood();
                }
            });
//            shopAdapter和adapter是关联的树形结构关系
            shopAdapter.setSelectionListener(cartAdapter);
            shopAdapter.setTotalPrice(totalMoney);
            shopAdapter.setGroupIndex(i);
            shopAdapter.setItems(goods);
            cart.shop.set(shopAdapter);
            list.add(cart);
        }
        if (page == 1) {
            cartAdapter.setItems(list);
        } else {
            cartAdapter.addItems(list);
        }
        //        页码增加
        page++;
        // Runs after setItems or addItems, so it acts on the rows of this page too.
        cartAdapter.onCleared();
        App.sendDelayedMessage(1, cartAdapter, 0);
        App.sendDelayedMessage(0, getBinding().refreshLayout, 0);
    }

    /**
     * 填充选择结构
     */
    private void fillSelectedGood() {
        // Fills the dialog header now, while the spec list is filled only when the specs request
        // returns.
        bindingDialog.setImageUrl(selectedGood.icon.get());
        bindingDialog.setTitle(selectedGood.name.get());
        MerchantApi.loadGoodsSpecs(context, listener, selectedGood.id.get());
    }

    public void parseSpecResponse(JSONObject object) throws JSONException {
        // Relies on selectedGood still being the good whose specs were requested; its special flag
        // is passed to the shared spec loader before the dialog is shown.
        XrsdUtils.loadSpecsIntoDialog(context, selectedGood.special.get(), bindingDialog, addressDialog, object);
        dialog.show();
    }
}
