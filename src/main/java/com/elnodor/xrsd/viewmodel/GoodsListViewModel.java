/*
 * Drives a merchant screen with three parts: merchant info, a list of category items, and a paged
 * list of goods for the picked item. loadCategoryDetail requests the info and the items.
 * showCategoryGoods picks the first item and starts paging, and appendGoods or handleEvent take
 * each returned page. loadingGoods and categoryChanged let only one goods page be in flight and
 * drop a page that belongs to an earlier pick. A buy tap asks for specs and records selectedGood.
 * handleOrderResult then fills and shows the spec dialog, and several paths clear selectedGood so
 * another buy tap can go through.
 */
package com.elnodor.xrsd.viewmodel;

import android.app.Dialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnodor.xrsd.App;
import com.elnodor.xrsd.R;
import com.elnodor.xrsd.activity.ActivityCommodity;
import com.elnodor.xrsd.adapter.ClassifyAdapter;
import com.elnodor.xrsd.adapter.ClassifyCommodityAdapter;
import com.elnodor.xrsd.adapter.StandardTypeAdapter;
import com.elnodor.xrsd.api.request.MerchantApi;
import com.elnodor.xrsd.bean.Good;
import com.elnodor.xrsd.bean.Product;
import com.elnodor.xrsd.databinding.ActivityShopDetailBinding;
import com.elnodor.xrsd.databinding.Standard2DialogBinding;
import com.elnodor.xrsd.util.XrsdUtils;

import cyw.itwukai.com.clibrary.activity.BaseActivity;
import cyw.itwukai.com.clibrary.adapter.BaseRecyclerAdapter;
import cyw.itwukai.com.clibrary.adapter.HeaderFooterRecyclerAdapter;
import cyw.itwukai.com.clibrary.base.BaseModel;
import cyw.itwukai.com.clibrary.listener.HttpCallback;
import cyw.itwukai.com.clibrary.util.DialogUtils;
import cyw.itwukai.com.clibrary.widget.recyclerview.LineItemDecoration;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsListViewModel extends BaseModel<ActivityShopDetailBinding> {

    private ClassifyCommodityAdapter goodsAdapter;
    private ClassifyAdapter categoryAdapter;
    private Dialog specDialog;
    private Standard2DialogBinding specBinding;
    private StandardTypeAdapter specAdapter;
    /**
     * Passed to both requests in loadCategoryDetail and to the retry in handleEvent.
     */
    private long categoryId;
    /**
     * Id of the category item last picked; every goods page is requested for it.
     */
    private long goodsId;
    /**
     * Next page to ask for. It is set to 1 by a clearing load and raised by one after each page is
     * appended.
     */
    private int page;
    /**
     * Good whose specs were last asked for. While it is non-null, buy taps only show a toast.
     */
    private Good selectedGood;
    /** A page of goods has been asked for and has not come back yet. */
    private boolean loadingGoods;
    /** The category changed while that page was on its way, so the page is dropped. */
    private boolean categoryChanged;

    /**
     * Setting the id starts both merchant requests at once.
     */
    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;

        loadCategoryDetail();
    }

    public long getCategoryId() {
        return this.categoryId;
    }

    public GoodsListViewModel(android.databinding.ViewDataBinding binding, final HttpCallback callback) {
        super(binding, callback);

        initSpecDialog();

        // Stays hidden until showCategoryGoods receives at least one item.
        getBinding().shopDetailRecycler.recyclerRoot.setVisibility(View.GONE);
        getBinding().shopDetailRecycler.shopDetailTypes.setLayoutManager(new GridLayoutManager(context, 1));
        getBinding().shopDetailRecycler.shopDetailTypes.addItemDecoration(new LineItemDecoration(context, R.dimen.line, R.color.gray_background));
        categoryAdapter = new ClassifyAdapter(context, new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object o) {
                // Picking an item restarts paging from page 1 for that item's id.
                goodsId = ((Good) o).id.get();
                loadGoods(true);
            }
        }, 20026);

        getBinding().shopDetailRecycler.shopDetailTypes.setAdapter(categoryAdapter);

        getBinding().shopDetailRecycler.shopDetailLists.setLayoutManager(new GridLayoutManager(context, 1));
        getBinding().shopDetailRecycler.shopDetailLists.addItemDecoration(new LineItemDecoration(context, R.dimen.line, R.color.gray_light));
        goodsAdapter = new ClassifyCommodityAdapter(context, getBinding().shopDetailRecycler.shopDetailLists, new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object o) {
                Good good = (Good) o;

                ActivityCommodity.start(context, 20005, good.id.get());

                specDialog.dismiss();
            }
        }, new ClassifyCommodityAdapter.OnBuyClickListener() {
            @Override
            public void onItemClick(int position, Good good) {
                // only one spec request at a time; cleared when the dialog closes
                if (selectedGood == null) {
                    // handleOrderResult reads this good for the title, image and specs, so it must
                    // still be set when the response arrives.
                    MerchantApi.loadGoodsSpecs(context, callback, good.id.get());

                    selectedGood = good;
                } else {
                    XrsdUtils.showLoadingSpecToast(context);
                }
            }
        }, 20026);
        goodsAdapter.createFooterView(context);
        // Load-more asks for the next page without clearing the list.
        goodsAdapter.setLoadMoreListener(new HeaderFooterRecyclerAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadGoods(false);
            }
        });
        getBinding().shopDetailInfo.setSelected(true);
        getBinding().shopDetailInfo.setFocusable(true);
        getBinding().shopDetailInfo.setFocusableInTouchMode(true);
    }

    public void initSpecDialog() {
        // Inflated without a parent, and handed to DialogUtils at wrap-content size in both
        // directions.
        specBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_standard2, null, false);
        specDialog = DialogUtils.createDialog(context, specBinding.getRoot(), Gravity.CENTER, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        specAdapter = new StandardTypeAdapter(context, new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object o) {
                Product product = (Product) o;

                // Picking a product updates the dialog's list from the product's category and its
                // amount from its price.
                specBinding.list.setAdapter(product.category.get());
                specBinding.setAmount(product.price);
            }
        });
        specAdapter.setSelectable(true);

        specDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                selectedGood = null;
            }
        });
        XrsdUtils.initSpecDialogCompact(context, listener, specBinding, specDialog, specAdapter);
    }

    public void handleOrderResult(JSONObject jo) throws JSONException {
        // selectedGood must be non-null here, because it is read before the error code is checked.
        specBinding.setTitle(selectedGood.name.get());
        specBinding.setImageUrl(selectedGood.icon.get());

        // Specs are loaded into the dialog even when errorCode is non-zero; only showing the
        // dialog depends on that code.
        XrsdUtils.loadSpecsIntoCompactDialog(context, selectedGood.special.get(), specBinding, specAdapter, jo);

        if (jo.getInt("errorCode") == 0) {
            specDialog.show();
        } else {
            // Clearing it on failure lets the user tap buy again.
            selectedGood = null;
            XrsdUtils.showOffShelfToast(context);
        }
    }

    public void appendGoods(ArrayList<Good> data) {
        // Must come first on every page response. It clears loadingGoods and may swap this page
        // for a request for the shown item.
        if (isPageOfAnotherCategory()) {
            return;
        }
        // Page 1 replaces the list and later pages are appended. For example, after a clearing
        // load, page 1 arrives, setItems runs and page becomes 2.
        if (page == 1) {
            goodsAdapter.setItems(data);
        } else {
            goodsAdapter.addItems(data);
        }

        App.sendDelayedMessage(1, goodsAdapter, 0L);
        this.page++;
    }

    public void showCategoryGoods(ArrayList<Good> data) {
        categoryAdapter.setGoods(data);

        // With an empty list the goods area stays hidden and no goods are requested.
        if (data.size() != 0) {
            goodsId = data.get(0).id.get();
            getBinding().shopDetailRecycler.recyclerRoot.setVisibility(View.VISIBLE);
            loadGoods(true);
        }
    }

    public void loadGoods(boolean clear) {
        if (clear) {
            page = 1;
            // The list is emptied at once, so goods of the old item are not shown while the new
            // ones load.
            goodsAdapter.setItems((ArrayList<Good>) null);
            // While the previous category's page is on its way, HttpTask would drop this request
            // and that page would be taken for this category's first. This category's first page
            // is asked for once that page has come back.
            if (loadingGoods) {
                categoryChanged = true;
                return;
            }
        }

        // Set before the request goes out, so a pick made while it is pending is caught above.
        loadingGoods = true;
        MerchantApi.loadGoodsByCategoryId(context, listener, goodsId, page);
    }

    /**
     * Called when a page of goods comes back, whatever the result. True when it was asked for
     * before the category changed: it is dropped, and the shown category's first page is asked for.
     */
    private boolean isPageOfAnotherCategory() {
        // Cleared on every response, success or failure. The loadGoods call below sets it again
        // for the new request.
        loadingGoods = false;
        if (!categoryChanged) {
            return false;
        }
        categoryChanged = false;
        // Trace: pick A, which requests A's page 1. Pick B, which sets page to 1 and flags the
        // change. When A's page arrives it is dropped, and this call asks for page 1 with B's
        // goodsId.
        loadGoods(false);
        return true;
    }

    public void loadCategoryDetail() {
        // The two requests go out together, and their results come back separately through
        // listener.
        MerchantApi.loadMerchantInfo(context, listener, categoryId);
        MerchantApi.loadMerchantGoodsCategories(context, listener, categoryId);
    }

    public void handleEvent(int what) {
        switch (what) {
            case 20059:
                ((BaseActivity) context).showNetworkLayout();
                break;
            case 20060:
                // Sent once more without the token; a failure without one ends here.
                if (!((App) context.getApplicationContext()).getUserInfo().getAtn().isEmpty()) {
                    ((App) context.getApplicationContext()).getUserInfo().setAtn("");
                    // Only the merchant info request is repeated; the categories request is not.
                    MerchantApi.loadMerchantInfo(context, listener, categoryId);
                }
                break;
            case 20061:
                // A failed page still counts as a response. If the pick changed meanwhile, the new
                // first page is requested instead of posting message 2.
                if (!isPageOfAnotherCategory()) {
                    App.sendDelayedMessage(2, goodsAdapter, 0L);
                }
                break;
            case 20068:
                // Clearing it lets a buy tap send a spec request again.
                selectedGood = null;
                XrsdUtils.showServerBusyToast(context);
                break;
        }
    }
}
