/*
 * Drives a two-page classify screen: a ViewPager whose first page is a four-column grid of
 * categories and whose second is a paged list of shops filtered by a shop type picked from a
 * popup. The constructor builds both pages, the popup and their adapters, and wires the
 * pull-to-refresh and page-change listeners. Answers are fed back in through updateClassifyGoods,
 * showShopGoods, appendGoods and handleResult. Shop pages are counted by page, and loadingShops
 * with typeChanged keep a page fetched for a previously picked type from being shown.
 * setTabBinding has to be called before the pager changes page, since onPageSelected writes to
 * tabBinding.
 */
package com.elnodor.xrsd.presenter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.PopupWindow;

import com.elnodor.xrsd.App;
import com.elnodor.xrsd.R;
import com.elnodor.xrsd.activity.ActivityClassity;
import com.elnodor.xrsd.activity.ActivityShopDetail;
import com.elnodor.xrsd.adapter.ClassifyAdapter;
import com.elnodor.xrsd.adapter.ShopAdapter;
import com.elnodor.xrsd.adapter.TypePickAdapter;
import com.elnodor.xrsd.api.request.CategoryApi;
import com.elnodor.xrsd.bean.Good;
import com.elnodor.xrsd.databinding.ClassifyShopBinding;
import com.elnodor.xrsd.databinding.ClassifyTitleBinding;
import com.elnodor.xrsd.databinding.FragmentClassifyBinding;
import com.elnodor.xrsd.databinding.RecyclerBinding;
import com.elnodor.xrsd.databinding.RecyclerBinding2;

import cyw.itwukai.com.clibrary.activity.BaseActivity;
import cyw.itwukai.com.clibrary.adapter.HeaderFooterRecyclerAdapter.OnLoadMoreListener;
import cyw.itwukai.com.clibrary.adapter.BaseRecyclerAdapter.OnItemClickListener;
import cyw.itwukai.com.clibrary.adapter.ViewPagerAdapter;
import cyw.itwukai.com.clibrary.base.BaseModel;
import cyw.itwukai.com.clibrary.listener.HttpCallback;
import cyw.itwukai.com.clibrary.util.DialogUtils;
import cyw.itwukai.com.clibrary.util.RecyclerViewUtils;
import cyw.itwukai.com.clibrary.widget.recyclerview.MyDecoration;

import java.util.ArrayList;

/**
 * MVP中的ViewModel ，对应UI层的逻辑处理类
 */
public class ClassifyPresenter extends BaseModel<FragmentClassifyBinding> {

    /**
     * Root views of the two pager pages, in pager order: the category grid at index 0 and the shop
     * page at index 1. selectTab and the refresh and page-change listeners rely on that order.
     */
    private ArrayList<View> pageViews = new ArrayList<>();
    private ClassifyAdapter classifyAdapter;
    private ShopAdapter shopAdapter;
    private TypePickAdapter shopPopupAdapter;
    private PopupWindow shopPopup;
    /**
     * Maps message codes to steps on the shop list and refresh indicator; the no-argument Handler
     * binds to the looper of the thread that builds the presenter, so handleMessage runs there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0: // load more finished
                    shopAdapter.loadComplete();
                    break;
                case 1: // no more items
                    shopAdapter.showNoMore();
                    break;
                case 2: // stop refreshing
                    getBinding().refreshLayout.setRefreshing(false);
                    break;
            }
        }
    };

    private ClassifyTitleBinding tabBinding;

    /**
     * Id of the shop type whose shops are listed, sent with every loadMerchantsByType request; it
     * is taken from the first type in showShopGoods and then from each popup pick.
     */
    private long merchantTypeId;
    /**
     * Next shop page to request, starting at 1; loadShops(true) resets it and appendGoods advances
     * it after each page kept for the current type.
     */
    private int page = 1;
    /** A page of shops has been asked for and has not come back yet. */
    private boolean loadingShops;
    /** The shop type changed while that page was on its way, so the page is dropped. */
    private boolean typeChanged;

    public ClassifyPresenter(ViewDataBinding owner, HttpCallback callback) {
        super(owner, callback);
        getBinding().refreshLayout.setColorSchemeResources(R.color.app_theme);
        // Refreshes only the page on show: index 0 reloads subcategories and index 1 reloads
        // categories, both through the constructor's callback argument; any other index does
        // nothing.
        getBinding().refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // This local shadows the field page: it holds the pager index, not the shop page
                // number.
                int page = getBinding().classifyViewPager.getCurrentItem();
                switch (page) {
                    case 0:
                        CategoryApi.loadSubCategories(context, callback, 0);
                        break;
                    case 1:
                        CategoryApi.loadCategories(context, callback);
                        break;
                }
            }
        });

        getBinding().classifyViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab buttons in step with swipes, so tabBinding must already be set
                // through setTabBinding by the time the user changes page.
                switch (position) {
                    case 0:
                        tabBinding.classifyClassify.setChecked(true);
                        break;
                    case 1:
                        tabBinding.classifyShop.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Category page: its own refresh gesture is turned off so only the outer refreshLayout
        // handles pull-to-refresh, and items sit four to a row.
        final RecyclerBinding2 pageBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout
                .activity_recycler, null, false);
        pageBinding.refreshLayout.setEnabled(false);
        pageBinding.recyclerLayout.setBackgroundResource(android.R.color.white);
        pageBinding.recyclerList.setLayoutManager(new GridLayoutManager(context, 4));
        pageBinding.recyclerList.addItemDecoration(RecyclerViewUtils.createDividerForOrientation(context, R.drawable
                .divider_classify_height));
        classifyAdapter = new ClassifyAdapter(context, new OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object item) {
                Good good = (Good) item;
                ActivityClassity.launch(context, good.name.get(), good.id.get(), good.special.get());
            }
        });//传进来一个listener，使得用户点击item的时候，跳转到下一个界面。
        pageBinding.recyclerList.setAdapter(classifyAdapter);

        final ClassifyShopBinding shopBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout
                .classify_shop, null, false);
        shopBinding.shopList.setLayoutManager(new GridLayoutManager(context, 1));
        shopBinding.shopList.addItemDecoration(new MyDecoration(context, R.dimen.middle, R.color.gray_light));
        // Each shop row opens the shop detail by id, and reaching the footer asks for the next
        // page of the current type through loadShops(false), which keeps page as it is.
        shopAdapter = new ShopAdapter(context, shopBinding.shopList, new OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object item) {
                Good good = (Good) item;
                ActivityShopDetail.start(context, good.id.get());
            }
        }, 20001);
        shopAdapter.createFooterView(context);
        shopAdapter.setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadShops(false);
            }
        });

        // Filter title shown until a type is picked from the popup.
        shopBinding.setTitle("全部");
        shopBinding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The checkbox mirrors the popup: checking shows it just under the box and
                // unchecking dismisses it. shopPopup is only created further down this
                // constructor, so a check before that is undone at once.
                if (shopPopup == null) {
                    shopBinding.checkBox.setChecked(false);
                } else if (isChecked) {
                    shopPopup.showAsDropDown(shopBinding.checkBox, 0, 1);
                } else {
                    shopPopup.dismiss();
                }
            }
        });

        final RecyclerBinding listBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout
                .recycler, null, false);
        listBinding.recyclerList.setLayoutManager(new GridLayoutManager(context, 1));
        // Each row of the popup lists a shop type; picking one renames the filter, reloads the
        // shop list from page 1 for that type and closes the popup.
        shopPopupAdapter = new TypePickAdapter(context, new OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object item) {
                Good good = (Good) item;
                shopBinding.setTitle(good.name.get());
                // merchantTypeId must be set before loadShops, which sends it with the request.
                merchantTypeId = good.id.get();
                loadShops(true);
                shopPopup.dismiss();
            }
        });
        listBinding.recyclerList.setAdapter(shopPopupAdapter);
        // Full width and as tall as the headviewheight dimension; setFocusable lets the popup take
        // key input such as the back key.
        shopPopup = DialogUtils.createPopupWindow(listBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, (int) context
                .getResources().getDimension(R.dimen.headviewheight));
        shopPopup.setFocusable(true);
        // A dismiss not caused by the checkbox, such as a pick or the back key, unchecks the box.
        // The isChecked test keeps the checkbox listener from running again when unchecking the
        // box is what dismissed the popup.
        shopPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (shopBinding.checkBox.isChecked()) {
                    shopBinding.checkBox.setChecked(false);
                }
            }
        });

        pageViews.add(pageBinding.getRoot());
        pageViews.add(shopBinding.getRoot());
        getBinding().classifyViewPager.setAdapter(new ViewPagerAdapter(pageViews));
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setTabBinding(ClassifyTitleBinding tabBinding) {
        this.tabBinding = tabBinding;
    }

    /**
     * Example: picking a new type while page 3 of the old type is loading empties the list, sets
     * page to 1 and typeChanged, and returns. When page 3 comes back, isPageOfAnotherType drops it
     * and calls loadShops(false), which asks for page 1 of the new type.
     */
    public void loadShops(boolean refresh) {
        if (refresh) {
            page = 1;
            shopAdapter.setItems((ArrayList<Good>) null);
            // While the previous type's page is on its way, HttpTask would drop this request and
            // that page would be taken for this type's first. This type's first page is asked for
            // once that page has come back.
            if (loadingShops) {
                typeChanged = true;
                return;
            }
        }
        // Set before the request goes out, so a type change made before the answer arrives is
        // deferred rather than sent alongside it.
        loadingShops = true;
        CategoryApi.loadMerchantsByType(context, listener, merchantTypeId, page);
    }

    /**
     * Called when a page of shops comes back, whatever the result. True when it was asked for
     * before the type changed: it is dropped, and the picked type's first page is asked for.
     */
    private boolean isPageOfAnotherType() {
        // Every answer, good or failed, ends the request in flight; the loadShops call below marks
        // a new one for the picked type.
        loadingShops = false;
        if (!typeChanged) {
            return false;
        }
        typeChanged = false;
        loadShops(false);
        return true;
    }

    /**
     * Takes a page of shops already parsed by the caller. Page 1 replaces the adapter's items and
     * later pages are appended, then page moves on: after pages 1 and 2 have arrived, page is 3
     * and the next load-more asks for 3.
     */
    public void appendGoods(ArrayList<Good> list) {
        if (isPageOfAnotherType()) {
            return;
        }
        if (page == 1) {
            shopAdapter.setItems(list);
        } else {
            shopAdapter.addItems(list);
        }
        page++;
        App.sendDelayedMessage(1, shopAdapter, 0);
    }

    public void finishLoadMore() {
        App.sendDelayedMessage(2, shopAdapter, 0);
    }

    public void updateClassifyGoods(ArrayList<Good> list) {
        classifyAdapter.setGoods(list);
    }

    /**
     * Switching only when the index differs avoids reselecting the current page; the switch fires
     * onPageSelected, which checks the matching tab.
     */
    public void selectTab(int position) {
        if (getBinding().classifyViewPager.getCurrentItem() != position) {
            getBinding().classifyViewPager.setCurrentItem(position);
        }
    }

    /**
     * Sends both category requests through listener at once, with no ordering between their
     * answers.
     */
    public void loadCategories() {
        CategoryApi.loadSubCategories(context, listener, 0);
        CategoryApi.loadCategories(context, listener);
    }

    /**
     * The first type becomes the filter and its shops load from page 1, while the popup lists
     * every type. An empty list throws IndexOutOfBoundsException at goods.get(0) before anything
     * changes.
     */
    public void showShopGoods(ArrayList<Good> goods) {
        merchantTypeId = goods.get(0).id.get();
        loadShops(true);
        shopPopupAdapter.setItems(goods);
    }

    /**
     * The refresh indicator and shop footer are settled first for every code. 20050 and 20051 show
     * the host's network layout, which needs context to be a BaseActivity. 20058 ends the shop
     * request and closes the load-more footer, unless the answer was for an old type and a new
     * request has just gone out.
     */
    public void handleResult(int errorCode) {
        finishRefresh();
        switch (errorCode) {
            case 20050:
            case 20051:
                ((BaseActivity) context).showNetworkLayout();
                break;

            case 20058:
                if (!isPageOfAnotherType()) {
                    finishLoadMore();
                }
                break;
        }
    }

    public void finishRefresh() {
        App.sendDelayedMessage(0, getBinding().refreshLayout, 0);
        App.sendDelayedMessage(1, shopAdapter, 0);
    }

}
