/*
 * Presents the goods of one category in two layouts, switched by setGridMode. With gridMode on, a
 * column of sub-categories is fetched for categoryId, and tapping one lists its goods in a
 * single-column list; otherwise the category column is hidden and categoryId's own goods fill a
 * two-column grid. Goods arrive in pages: loadGoods sends a request, parseGoods or handleStatus
 * receives the reply, and page tracks the next page to ask for. The shared spec dialog is built in
 * the constructor, and selectedGood marks the good whose specs are being fetched or shown.
 */
package com.elnodor.xrsd.viewmodel;

import android.app.Dialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnodor.xrsd.R;
import com.elnodor.xrsd.activity.ActivityCommodity;
import com.elnodor.xrsd.adapter.ClassifyAdapter;
import com.elnodor.xrsd.adapter.ClassifyCommodityAdapter;
import com.elnodor.xrsd.adapter.CommodityAdapter;
import com.elnodor.xrsd.adapter.StandardTypeAdapter;
import com.elnodor.xrsd.api.request.CategoryApi;
import com.elnodor.xrsd.api.request.MerchantApi;
import com.elnodor.xrsd.bean.Good;
import com.elnodor.xrsd.bean.Product;
import com.elnodor.xrsd.databinding.RecyclerDoubleBinding;
import com.elnodor.xrsd.databinding.Standard2DialogBinding;
import com.elnodor.xrsd.util.XrsdUtils;
import cyw.itwukai.com.clibrary.adapter.BaseRecyclerAdapter;
import cyw.itwukai.com.clibrary.adapter.HeaderFooterRecyclerAdapter;
import cyw.itwukai.com.clibrary.base.BaseModel;
import cyw.itwukai.com.clibrary.listener.HttpCallback;
import cyw.itwukai.com.clibrary.util.DialogUtils;
import cyw.itwukai.com.clibrary.util.RecyclerViewUtils;
import cyw.itwukai.com.clibrary.widget.recyclerview.GridSpacingDecoration;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分类商品列表
 */
public class GoodsCategoryPresenter extends BaseModel<RecyclerDoubleBinding> {
  /**
   * True shows the sub-category column plus a single-column goods list (gridAdapter); false hides
   * the column and uses a two-column grid (listAdapter).
   */
  private boolean gridMode;
  /**
   * Parent category: in gridMode its sub-categories are requested, otherwise its goods are
   * requested directly.
   */
  private long categoryId;
  /**
   * Next page to request; reset to 1 on refresh and incremented after each page is parsed.
   */
  private int page;
  /**
   * Category whose goods are on screen; load-more and the dropped-page retry both request this id.
   */
  private long selectedCategoryId;
  /** A page of goods has been asked for and has not come back yet. */
  private boolean loadingGoods;
  /** The sub-category changed while that page was on its way, so the page is dropped. */
  private boolean categoryChanged;
  private ClassifyAdapter categoryAdapter;
  private CommodityAdapter listAdapter;
  private ClassifyCommodityAdapter gridAdapter;

  private Standard2DialogBinding specDialogBinding;
  private StandardTypeAdapter filterAdapter;
  private Dialog dialog;
  /**
   * Good whose specs are being fetched or shown; while non-null, further buy taps only show a
   * toast. It is cleared on dialog dismiss, on a non-zero errorCode and on status 20068.
   */
  private Good selectedGood;

  public boolean isGridMode() {
    return gridMode;
  }

  public void setCategoryId(long categoryId) {
    this.categoryId = categoryId;
  }

  /**
   * Builds the views for the chosen mode and reloads at once, so setCategoryId must be called
   * before this.
   */
  public void setGridMode(boolean gridMode) {
    this.gridMode = gridMode;

    if (gridMode) {
      setupGoodsGrid();
    } else {
      // List mode has no sub-category column, so the parent category's own goods are the ones
      // loaded.
      selectedCategoryId = categoryId;
      setupGoodsList();
    }

    reload(true);
  }

  public void reload(boolean refresh) {
    // In gridMode the sub-categories are fetched again, and parseCategories then selects the first
    // one and refreshes its goods.
    if (gridMode) {
      requestCategoryGoods(true);
    } else {
      loadGoods(refresh, selectedCategoryId);
    }
  }

  public void requestCategoryGoods(boolean refresh) {
    if (refresh) {
      // Assumes setupGoodsGrid has run, since gridAdapter is created only there.
      gridAdapter.setItems((ArrayList<Good>) null);
    }

    CategoryApi.loadSubCategories(context, listener, categoryId);
  }

  /**
   * A refresh resets page to 1 and empties whichever adapters exist; a load-more keeps page, so
   * after two parsed pages the request asks for page 3.
   */
  public void loadGoods(boolean refresh, long goodsCategoryId) {
    if (refresh) {
      page = 1;

      if (gridAdapter != null) {
        gridAdapter.setItems((ArrayList<Good>) null);
      }

      if (listAdapter != null) {
        listAdapter.setItems((ArrayList<Good>) null);
      }

      // While the previous sub-category's page is on its way, HttpTask would drop this request
      // and that page would be taken for this one's first. The selected sub-category's first
      // page is asked for once that page has come back.
      if (loadingGoods) {
        categoryChanged = true;
        return;
      }
    }

    loadingGoods = true;
    CategoryApi.loadGoodsByCategory(context, listener, goodsCategoryId, page);
  }

  /**
   * Called when a page of goods comes back, whatever the result. True when it was asked for
   * before the sub-category changed: it is dropped, and the selected one's first page is asked
   * for.
   */
  private boolean isPageOfAnotherCategory() {
    loadingGoods = false;
    if (!categoryChanged) {
      return false;
    }
    categoryChanged = false;
    loadGoods(false, selectedCategoryId);
    return true;
  }

  /**
   * Runs from the constructor, so the dialog and its bindings exist before any buy tap can reach
   * showDetailDialog. Tapping a spec entry shows that product's sub-list and price.
   */
  public void initDialog() {
    specDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_standard2, null, false);
    dialog = DialogUtils.createDialog(context, specDialogBinding.getRoot(), Gravity.CENTER, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    filterAdapter = new StandardTypeAdapter(context, new BaseRecyclerAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(int position, Object bean) {
        Product product = (Product) bean;
        specDialogBinding.list.setAdapter(product.category.get());
        specDialogBinding.setAmount(product.price);
      }
    });
    filterAdapter.setSelectable(true);

    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface dialog) {
        // Frees the buy buttons so another good's specs can be requested.
        selectedGood = null;
      }
    });

    XrsdUtils.initSpecDialogCompact(context, listener, specDialogBinding, dialog, filterAdapter);
  }

  /**
   * Requires selectedGood to be set by a buy tap. Specs are loaded into the dialog before
   * errorCode is checked; a non-zero code clears selectedGood and shows a toast instead of the
   * dialog.
   */
  public void showDetailDialog(JSONObject obj) throws JSONException {
    specDialogBinding.setTitle(selectedGood.name.get());
    specDialogBinding.setImageUrl(selectedGood.icon.get());

    XrsdUtils.loadSpecsIntoCompactDialog(context, selectedGood.special.get(), specDialogBinding, filterAdapter, obj);
    if (obj.getInt("errorCode") == 0) {
      dialog.show();
    } else {
      selectedGood = null;
      XrsdUtils.showOffShelfToast(context);
    }
  }

  public long getCategoryId() {
    return categoryId;
  }

  public GoodsCategoryPresenter(android.databinding.ViewDataBinding databinding, HttpCallback listener) {
    super(databinding, listener);
    initDialog();
  }

  /**
   * Both recyclers use a single column here; tapping a sub-category makes it the selected one and
   * refreshes its goods from page 1.
   */
  private void setupGoodsGrid() {
    getBinding().shopDetailTypes.setLayoutManager(new GridLayoutManager(context, 1));
    getBinding().shopDetailTypes.addItemDecoration(
        RecyclerViewUtils.createDividerForOrientation(context, R.drawable.divider_line_gray_bg));

    categoryAdapter = new ClassifyAdapter(context, new BaseRecyclerAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(int position, Object bean) {
        Good good = (Good) bean;
        selectedCategoryId = good.id.get();
        loadGoods(true, selectedCategoryId);
      }
    }, 20026);
    getBinding().shopDetailTypes.setAdapter(categoryAdapter);
    ((SimpleItemAnimator) getBinding().shopDetailTypes.getItemAnimator())
        .setSupportsChangeAnimations(false);

    getBinding().shopDetailLists.setLayoutManager(new GridLayoutManager(context, 1));
    getBinding().shopDetailLists.addItemDecoration(
        RecyclerViewUtils.createDividerForOrientation(context, R.drawable.divider_line));

    gridAdapter = new ClassifyCommodityAdapter(context, getBinding().shopDetailLists,
        new BaseRecyclerAdapter.OnItemClickListener() {
          @Override
          public void onItemClick(int position, Object bean) {
            ActivityCommodity.start(context, 20005, ((Good) bean).id.get());
          }
        }, new ClassifyCommodityAdapter.OnBuyClickListener() {
          @Override
          public void onItemClick(int position, Good good) {
            // The good is stored when its spec request is sent, so a second tap before the reply
            // and dismissal is refused.
            if (selectedGood == null) {
              MerchantApi.loadGoodsSpecs(context, listener, good.id.get());
              selectedGood = good;
            } else {
              XrsdUtils.showLoadingSpecToast(context);
            }
          }
        }, 20025);
    // Scrolling to the footer requests the next page of the selected sub-category.
    gridAdapter.createFooterView(context);
    gridAdapter.setLoadMoreListener(new HeaderFooterRecyclerAdapter.OnLoadMoreListener() {
      @Override
      public void onLoadMore() {
        loadGoods(false, selectedCategoryId);
      }
    });
  }

  /**
   * Two-column grid with spacing; the category column stays hidden in this mode.
   */
  private void setupGoodsList() {
    getBinding().shopDetailTypes.setVisibility(View.GONE);
    getBinding().shopDetailLists.setLayoutManager(new GridLayoutManager(context, 2));
    getBinding().shopDetailLists.addItemDecoration(
        new GridSpacingDecoration(context, R.dimen.middle, R.color.gray_light));

    listAdapter = new CommodityAdapter(context, getBinding().shopDetailLists,
        new BaseRecyclerAdapter.OnItemClickListener() {
          @Override
          public void onItemClick(int position, Object bean) {
            ActivityCommodity.start(context, 20005, ((Good) bean).id.get());
          }
        }, 20025);
    // Same buy-tap guard as in the grid mode, through this adapter's own button listener.
    listAdapter.setOnButtonClickListener(new CommodityAdapter.OnButtonClickListener() {
      @Override
      public void onItemClick(int position, Good good) {
        if (selectedGood == null) {
          MerchantApi.loadGoodsSpecs(context, listener, good.id.get());
          selectedGood = good;
        } else {
          XrsdUtils.showLoadingSpecToast(context);
        }
      }
    });
    listAdapter.createFooterView(context);
    listAdapter.setLoadMoreListener(new HeaderFooterRecyclerAdapter.OnLoadMoreListener() {
      @Override
      public void onLoadMore() {
        loadGoods(false, selectedCategoryId);
      }
    });
  }

  /**
   * Ends the loading state of the active mode's adapter; parseGoods calls it for each accepted
   * page.
   */
  public void refreshList() {
    if (gridMode) {
      gridAdapter.loadComplete();
    } else {
      listAdapter.loadComplete();
    }
  }

  /**
   * Hides both recyclers and shows the tip; parseGoods makes the goods list visible and hides the
   * tip again.
   */
  public void showEmptyView() {
    getBinding().shopDetailLists.setVisibility(View.GONE);
    getBinding().shopDetailTypes.setVisibility(View.GONE);
    getBinding().tipsText.setVisibility(View.VISIBLE);
    getBinding().tipsText.setText("对不起，此分类下没有商品!");
  }

  public void handleStatus(int status) {
    switch (status) {
      case 20051:
        showEmptyView();
        break;
      case 20071:
        cyw.itwukai.com.clibrary.util.ToastUtils.show(context, "网络有些不稳定，请重新尝试");
        break;
      case 20080:
        // A reply for a dropped request must not show "no more" or the empty view for the newly
        // selected sub-category; it only triggers that category's first page.
        if (isPageOfAnotherCategory()) {
          break;
        }
        if (gridMode) {
          gridAdapter.showNoMore();
        } else {
          // page is still 1 when nothing has been parsed for this category, so the whole category
          // is empty; on a later page the footer shows "no more" instead.
          if (page == 1) {
            showEmptyView();
          } else {
            listAdapter.showNoMore();
          }
        }
        break;
      case 20068:
        // Clears the pending spec request so the buy buttons work again.
        selectedGood = null;
        XrsdUtils.showServerBusyToast(context);
        break;
    }
  }

  /**
   * Reads each sub-category's id and name into Good objects for the category column.
   */
  public void parseCategories(JSONObject obj) throws JSONException {
    JSONArray array = obj.getJSONArray("data");
    ArrayList<Good> goods = new ArrayList<>();
    for (int i = 0; i < array.length(); i++) {
      Good good = new Good();
      JSONObject jsonObj = array.getJSONObject(i);
      good.id.set(jsonObj.getLong("g_cate_id"));
      good.name.set(jsonObj.getString("cate_name"));
      goods.add(good);
    }

    categoryAdapter.setGoods(goods);

    // With no sub-categories no goods request is sent, and the column's visibility is left as it
    // was.
    if (goods.size() > 0) {
      getBinding().shopDetailTypes.setVisibility(View.VISIBLE);
      // The first sub-category becomes selected by default.
      selectedCategoryId = goods.get(0).id.get();
      loadGoods(true, selectedCategoryId);
    }
  }

  public void parseGoods(JSONObject obj) throws JSONException {
    // Runs before any adapter change, so a page that belongs to an earlier sub-category never
    // reaches the list.
    if (isPageOfAnotherCategory()) {
      return;
    }
    refreshList();
    JSONArray array = obj.getJSONArray("data");
    JSONObject jsonObj;
    Good good;
    ArrayList<Good> goods = new ArrayList<>();

    for (int i = 0; i < array.length(); i++) {
      jsonObj = array.getJSONObject(i);
      good = new Good();
      good.id.set(jsonObj.getLong("m_goods_id"));
      good.icon.set(jsonObj.getString("image"));
      good.name.set(jsonObj.getString("goods_name"));
      good.special.set(jsonObj.getInt("is_special") == 1);
      good.shop.set("店名：" + jsonObj.getString("merchant_name"));

      // The value is read as a string first, so getDouble runs only on a non-empty price. An empty
      // price leaves the new Good's default value.
      if (jsonObj.getString("min_price").length() > 0) {
        good.money.set(jsonObj.getDouble("min_price"));
      }

      if (jsonObj.getString("max_price").length() > 0) {
        good.maxMoney.set(jsonObj.getDouble("max_price"));
      }

      good.brand.set("品牌：" + jsonObj.getString("brand_name"));
      good.distance.set(jsonObj.getDouble("distan"));

      goods.add(good);
    }

    getBinding().shopDetailLists.setVisibility(View.VISIBLE);
    getBinding().tipsText.setVisibility(View.GONE);

    // page 1 replaces the list and later pages append, e.g. page 1 sets five goods and page 2 adds
    // its own after them.
    if (page == 1) {
      if (gridMode) {
        gridAdapter.setItems(goods);
      } else {
        listAdapter.setItems(goods);
      }
    } else {
      if (gridMode) {
        gridAdapter.addItems(goods);
      } else {
        listAdapter.addItems(goods);
      }
    }

    // Only counts pages that were parsed; a status reply such as 20080 leaves page unchanged.
    page++;
  }

  /**
   * Fills the adapters with five fixed goods, and in grid form also 23 sub-category entries. It
   * uses the parameter rather than the field, so the adapters of the chosen form must already
   * exist.
   */
  public void loadSampleData(boolean gridMode) {
    ArrayList<Good> goods;
    Good g;

    goods = new ArrayList<>();
    for (int i = 0; i < 5; i++) {
      g = new Good();
      g.id.set(i);
      g.icon.set(
          "http://s1.cdn.xiangha.com/shicai/201411/171926236560.jpg/MTUweDE1MA.webp");
      g.name.set(i + "家批发");
      g.shop.set("店名：冻品");
      g.money.set(130d);
      g.type.set("品牌：海霸王");
      g.distance.set(0.4);
      goods.add(g);
    }

    if (gridMode) {
      ArrayList<Good> types = new ArrayList<>();
      for (int i = 0; i < 23; i++) {
        Good t = new Good();
        t.id.set(i);
        t.name.set("水果");
        types.add(t);
      }
      categoryAdapter.setGoods(types);
      gridAdapter.setItems(goods);
    } else {
      listAdapter.setItems(goods);
    }
  }
}
