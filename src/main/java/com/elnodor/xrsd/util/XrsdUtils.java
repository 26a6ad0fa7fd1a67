/*
 * Builds and fills the product spec dialogs, sends the chosen spec to the cart, and holds small
 * helpers for the share sheet, toasts, address parsing, login checks, session error codes and
 * banner taps. A spec dialog is first wired by initSpecDialog or initSpecDialogCompact, whose
 * buttons call addSelectedToCart. The matching load method then fills it from a server response,
 * parsing spec groups and their priced items into Product beans handed to the StandardTypeAdapter.
 * The share dialog is one static instance reused across calls until resetShareDialog clears it.
 * Login checks read the access token from the App object behind the given context.
 */
package com.elnodor.xrsd.util;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.elnodor.xrsd.App;
import com.elnodor.xrsd.R;
import com.elnodor.xrsd.adapter.StandardAdapter;
import com.elnodor.xrsd.adapter.StandardTypeAdapter;
import com.elnodor.xrsd.activity.ActivityCommodity;
import com.elnodor.xrsd.activity.ActivityShopDetail;
import com.elnodor.xrsd.api.request.MerchantApi;
import com.elnodor.xrsd.bean.Addr;
import com.elnodor.xrsd.bean.Banner;
import com.elnodor.xrsd.bean.Order;
import com.elnodor.xrsd.bean.Product;
import com.elnodor.xrsd.databinding.ShareDialogBinding;
import com.elnodor.xrsd.databinding.Standard2DialogBinding;
import com.elnodor.xrsd.databinding.StandardDialogBinding;
import com.elnodor.xrsd.service.JoinCarService;
import com.elnodor.xrsd.api.account.AccountHelper;

import cyw.itwukai.com.clibrary.activity.ActivityWeb;
import cyw.itwukai.com.clibrary.listener.HttpCallback;
import cyw.itwukai.com.clibrary.util.DialogUtils;
import cyw.itwukai.com.clibrary.util.LogUtils;
import cyw.itwukai.com.clibrary.util.RecyclerViewUtils;
import cyw.itwukai.com.clibrary.util.AppUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static; the only state kept between calls is the cached share dialog.
 */
public class XrsdUtils {

    public static final String TAG = "XrsdUtils";
    /**
     * Built on the first showShareDialog call and kept, with the context and listener of that
     * call, until resetShareDialog sets it back to null.
     */
    private static Dialog shareDialog;
    /**
     * Lays out the spec type picker as a three-column grid and the item list as a single column,
     * then routes both the join button and the join-car text to addSelectedToCart. Call it once
     * per binding, since each call adds another divider decoration to both lists.
     */
    public static void initSpecDialog(Context context, final HttpCallback callback, StandardDialogBinding binding, final Dialog d, final StandardTypeAdapter adapter) {
        binding.typesList.setLayoutManager(new GridLayoutManager(context, 3));
        binding.typesList.addItemDecoration(RecyclerViewUtils.createDividerForOrientation(context,
                R.drawable.divider_standard_type));
        binding.typesList.setAdapter(adapter);

        binding.list.setLayoutManager(new GridLayoutManager(context, 1));
        binding.list.addItemDecoration(RecyclerViewUtils.createDividerForOrientation(context,
                R.drawable.divider_standard_height));

        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });


        binding.joinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               addSelectedToCart(context, callback, d, adapter);
            }
        });

        binding.joinCarText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addSelectedToCart(context, callback, d, adapter);
            }
        });


    }

    /**
     * Reads the selection from the adapter and submits it, dismissing the dialog only after a
     * request has been started; every early return leaves the dialog open so the user can correct
     * the choice.
     */
    private static void addSelectedToCart(Context context, final HttpCallback callback, Dialog d, StandardTypeAdapter adapter) {
        // Selectable mode submits every selected sub item through JoinCarService, while the other
        // mode submits one item through MerchantApi using the callback.
        if (adapter.getSelectable()) {
            ArrayList<Product> specs = adapter.getSelectedSubItems();
            // Only a null list is rejected here; an empty list passes through and starts the
            // service with zero-length arrays.
            if (specs == null) {
                AppUtils.showToast(context, "没有选择规格");
                return;
            } else {
                int size = specs.size();
                int[] nums = new int[size];
                long[] ids = new long[size];
                for (int i = 0; i < size; i++) {
                    Product product = specs.get(i);
                    ids[i] = product.id.get();
                    // The stock field carries the chosen quantity, so ids[i] and nums[i] form one
                    // item and count pair at the same index.
                    nums[i] = product.stock.get();
                }
                // The callback is not used on this path; the result is left to the service.
                JoinCarService.start(context, ids, nums,false);
            }
        } else {
            Product selected = adapter.getSelectedItem();
            if (selected==null) {
                AppUtils.showToast(context, "没有选择规格");
                return;
            } else {
                // A zero stock means no quantity was picked, so nothing is sent.
                if (selected.stock.get() == 0) {
                    AppUtils.showToast(context, "请选择数量");
                    return;
                } else {
                    MerchantApi.addGoodsToCart(context,callback,selected.id.get(), selected.stock.get());
                }
            }
        }
        // Reached only after JoinCarService or addGoodsToCart was called.
        d.dismiss();
    }
    /**
     * Same setup as initSpecDialog for the compact binding, except that only the join button
     * submits, because this binding is not given a join-car text handler.
     */
    public static void initSpecDialogCompact(Context context, final HttpCallback callback, Standard2DialogBinding binding, final Dialog d, final StandardTypeAdapter adapter) {
        binding.typesList.setLayoutManager(new GridLayoutManager(context, 3));
        binding.typesList.addItemDecoration(RecyclerViewUtils.createDividerForOrientation(context,
                R.drawable.divider_standard_type));
        binding.typesList.setAdapter(adapter);

        binding.list.setLayoutManager(new GridLayoutManager(context, 1));
        binding.list.addItemDecoration(RecyclerViewUtils.createDividerForOrientation(context,
                R.drawable.divider_standard_height));

        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });

        binding.joinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              addSelectedToCart(context,callback,d,adapter);
            }
        });
    }

    /**
     * Parses the spec response into groups, each with its own StandardAdapter of priced items, and
     * shows the first group in the item list. The isBuy flag chooses between the join button with
     * its divider and the join-car text.
     */
    public static void loadSpecsIntoDialog(Context context, boolean isBuy, StandardDialogBinding binding, StandardTypeAdapter adapter, JSONObject response) throws JSONException {
        // The listener is attached before the error check, so it is set even when the response
        // carries an error.
        adapter.setListener(binding);
        // A nonzero errorCode leaves the dialog contents unchanged; a missing errorCode or data
        // key throws JSONException.
        if (response.getInt("errorCode") == 0) {
            JSONArray standards = response.getJSONArray("data");
            JSONArray prices;

            ArrayList<Product> standardList = new ArrayList<>();
            ArrayList<Product> priceList;//定价
            adapter.setChecked(isBuy);

            for (int i = 0; i < standards.length(); i++) {
                // A fresh summary per group, so each group's brand text lists only its own prices.
                StringBuilder priceSummary = new StringBuilder();
                JSONObject jo = standards.getJSONObject(i);
                Product standard = new Product();
                standard.id.set(jo.getLong("mg_spec_id"));
                standard.name.set(jo.getString("spec_name"));

                StandardAdapter standardAdapter = new StandardAdapter(context, adapter, standard);
                standard.category.set(standardAdapter);

                // getString turns any value into text, so a present array, even an empty one, is
                // parsed; only an empty string value skips the group's items and leaves its
                // adapter without items.
                if (jo.getString("spec_list").length() > 0) {
                    prices = jo.getJSONArray("spec_list");

                    priceList = new ArrayList<>();
                    for (int p = 0; p < prices.length(); p++) {
                        JSONObject price = prices.getJSONObject(p);
                        Product priceBean = new Product();
                        priceBean.id.set(price.getLong("mg_spec_id"));
                        priceBean.icon.set(price.getString("spec_name"));

                        priceBean.name.set("规格(" + price.getString("spec_name") + ")");
                        priceBean.price.set(price.getDouble("price"));
                        // Entries are joined with no separator: prices 12.5 for 500g and 20.0 for
                        // 1kg give ￥12.5/500g￥20.0/1kg.
                        priceSummary.append("￥" + priceBean.price.get() + "/" + price.getString("spec_name"));
                        priceList.add(priceBean);
                    }
                    standardAdapter.setItems(priceList);
                }
                // A group whose item list was skipped gets an empty summary.
                standard.brand.set(priceSummary.toString());
                standardList.add(standard);
            }
            // When the response has exactly one group carrying this name, there is nothing to
            // choose between, so the type picker block is hidden.
            if (standardList.size()==1 && standardList.get(0).name.get().equals("均码")){
                binding.blockTypesLayout.setVisibility(View.GONE);
            }else{
                binding.blockTypesLayout.setVisibility(View.VISIBLE);
            }
            adapter.setItems(standardList);

            // The first group's sub-adapter fills the spec list by default. An empty data array leaves
            // the spec list and the amount untouched.
            if (standardList.size() != 0) {
                Product product = standardList.get(0);
                binding.list.setAdapter(product.category.get());
                // Passes the first group's price field itself rather than its current value.
                binding.setAmount(product.price);
                binding.setSubtitle(standardList.get(0).brand.get());
            }

            // Buy mode hides the join button and its divider and shows the join-car text; cart
            // mode does the reverse. Both controls call addSelectedToCart.
            if (isBuy) {
                binding.joinButton.setVisibility(View.GONE);
                binding.lineView.setVisibility(View.GONE);
                binding.joinCarText.setVisibility(View.VISIBLE);
            } else {
                binding.joinButton.setVisibility(View.VISIBLE);
                binding.lineView.setVisibility(View.VISIBLE);
                binding.joinCarText.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Same parsing as loadSpecsIntoDialog for the compact binding, with the adapter's alternate
     * listener.
     */
    public static void loadSpecsIntoCompactDialog(Context context, boolean isBuy, Standard2DialogBinding binding, StandardTypeAdapter adapter, JSONObject response) throws JSONException {
        adapter.setAltListener(binding);
        if (response.getInt("errorCode") == 0) {
            JSONArray standards = response.getJSONArray("data");
            JSONArray prices;

            ArrayList<Product> standardList = new ArrayList<>();
            ArrayList<Product> priceList;//定价
            adapter.setChecked(isBuy);

            for (int i = 0; i < standards.length(); i++) {
                StringBuilder priceSummary = new StringBuilder();
                JSONObject jo = standards.getJSONObject(i);
                Product standard = new Product();
                standard.id.set(jo.getLong("mg_spec_id"));
                standard.name.set(jo.getString("spec_name"));

                StandardAdapter standardAdapter = new StandardAdapter(context, adapter, standard);
                standard.category.set(standardAdapter);

                if (jo.getString("spec_list").length() > 0) {
                    prices = jo.getJSONArray("spec_list");

                    priceList = new ArrayList<>();
                    for (int p = 0; p < prices.length(); p++) {
                        JSONObject price = prices.getJSONObject(p);
                        Product priceBean = new Product();
                        priceBean.id.set(price.getLong("mg_spec_id"));
                        priceBean.icon.set(price.getString("spec_name"));

                        priceBean.name.set("规格(" + price.getString("spec_name") + ")");
                        priceBean.price.set(price.getDouble("price"));
                        priceSummary.append("￥" + priceBean.price.get() + "/" + price.getString("spec_name"));
                        priceList.add(priceBean);
                    }
                    standardAdapter.setItems(priceList);
                }
                standard.brand.set(priceSummary.toString());
                standardList.add(standard);
            }
            if (standardList.size()==1 && standardList.get(0).name.get().equals("均码")){
                binding.blockTypesLayout.setVisibility(View.GONE);
            }else{
                binding.blockTypesLayout.setVisibility(View.VISIBLE);
            }
            adapter.setItems(standardList);

            if (standardList.size() != 0) {
                Product product = standardList.get(0);
                binding.list.setAdapter(product.category.get());
                binding.setAmount(product.price);
                binding.setSubtitle(standardList.get(0).brand.get());
            }

            // The compact binding has no join-car text, so only the join button and divider are
            // toggled.
            if (isBuy) {
                binding.joinButton.setVisibility(View.GONE);
                binding.lineView.setVisibility(View.GONE);
            } else {
                binding.joinButton.setVisibility(View.VISIBLE);
                binding.lineView.setVisibility(View.VISIBLE);
            }
        }

    }
    /**
     * Fills the standard dialog without checking errorCode. Item names hold the bare spec name
     * with no icon, and groups get no price summary in brand; the subtitle shows a single price
     * instead.
     */
    public static void loadSpecsForSingle(Context context,  StandardDialogBinding binding, StandardTypeAdapter adapter, JSONObject response) throws JSONException {
        JSONArray standards;
        JSONArray prices;
        ArrayList<Product> standardList;
        ArrayList<Product> priceList;

        String priceStr="";
        standards = response.getJSONArray("data");
        standardList = new ArrayList<>();

        for (int i = 0; i < standards.length(); i++) {
            JSONObject jo = standards.getJSONObject(i);
            Product standard = new Product();
            standard.id.set(jo.getLong("mg_spec_id"));
            standard.name.set(jo.getString("spec_name"));

            StandardAdapter standardAdapter=new StandardAdapter(context,adapter,standard);
            standard.category.set(standardAdapter);

            if (jo.getString("spec_list").length()>0){
                prices = jo.getJSONArray("spec_list");
                priceList=new ArrayList<>();
                for (int p = 0; p < prices.length(); p++) {
                    JSONObject price = prices.getJSONObject(p);
                    Product priceBean = new Product();
                    priceBean.id.set(price.getLong("mg_spec_id"));
                    priceBean.name.set(price.getString("spec_name"));
                    priceBean.price.set(price.getDouble("price"));
                    // priceStr is replaced at the first item of every group that has items, so it
                    // ends as the first price of the last such group: groups priced 8.0 then 15.0
                    // leave ￥15.0.
                    if (p==0){
                        priceStr="￥"+priceBean.price.get();
                    }
                    priceList.add(priceBean);
                }
                standardAdapter.setItems(priceList);
            }
            standardList.add(standard);

        }
        if (standardList.size()==1 &&standardList.get(0).name.get().equals("均码")){
            binding.blockTypesLayout.setVisibility(View.GONE);
        }else{
            binding.blockTypesLayout.setVisibility(View.VISIBLE);
        }
        adapter.setItems(standardList);

        // An empty data array makes get(0) throw IndexOutOfBoundsException.
        Product standard = standardList.get(0);
        binding.setSubtitle(priceStr);
        binding.list.setAdapter(standard.category.get());
        binding.setAmount(standard.price);

    }

    /**
     * Inflates and wires the share sheet only when no cached dialog exists, so a later call with
     * another context or listener still shows the first dialog until resetShareDialog is called.
     */
    public static void showShareDialog(Context context, View.OnClickListener listener) {
        ShareDialogBinding shareBinding;
        if (shareDialog == null) {
            shareBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_share, null, false);
            shareBinding.wechatButton.setOnClickListener(listener);
            // The WeChat, QQ and close buttons all forward to the same listener, which has to tell
            // them apart by the clicked view; this code does not dismiss the dialog itself.
            shareBinding.qqButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(v);
                }
            });
            shareBinding.closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(v);
                }
            });
            // Anchored to the bottom of the screen at full width and content height.
            shareDialog = DialogUtils.createDialog(context, shareBinding.getRoot(), Gravity.BOTTOM, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        }
        shareDialog.show();
    }

    public static void dismissShareDialog() {
        if (shareDialog != null) {
            if (shareDialog.isShowing()) {
                shareDialog.dismiss();
            }
        }
    }

    /**
     * Only drops the reference without dismissing, so call dismissShareDialog first if the dialog
     * may still be showing.
     */
    public static void resetShareDialog() {
        if (shareDialog != null) {
            shareDialog = null;
        }
    }
    public static void showServerBusyToast(Context context) {
        AppUtils.showToast(context, "服务器繁忙，请稍后再试");
    }
    public static void showOffShelfToast(Context context) {
        AppUtils.showToast(context, "对不起，此商品已下架");
    }
    public static void showLoadingSpecToast(Context context){
        AppUtils.showToast(context,"请稍等，正在获取商品规格数据");
    }
    /**
     * Returns null when the value under key is an empty string, otherwise an Addr built from the
     * nested address object. A missing key or field throws JSONException.
     */
    public static Addr parseAddress(JSONObject response, String key, boolean withId) throws JSONException {
        Addr address=null;
        // The key argument only decides whether to parse; the fields are always read from the
        // address object.
        if (response.getString(key).length()>0){
            address=new Addr();
            JSONObject addressJo = response.getJSONObject("address");
            // The server flags the default address as 1; any other value counts as not default.
            address.isDefault.set(addressJo.getInt("is_default") == 1);
            address.isCheck.set(false);
            address.id.set(addressJo.getLong("address_id"));
            address.name.set(addressJo.getString("link_name"));
            address.phone.set(addressJo.getString("link"));
            address.province.set(addressJo.getString("province_name"));
            address.city.set(addressJo.getString("city_name"));
            address.area.set(addressJo.getString("area_name"));
            address.detail.set(addressJo.getString("address"));
            // Region ids are read only when asked for, so responses without them can still be
            // parsed with withId false.
            if (withId){
                address.pId.set(addressJo.getLong("province_id"));
                address.cId.set(addressJo.getLong("city_id"));
                address.aId.set(addressJo.getLong("area_id"));
            }
        }
        return address;
    }

    /**
     * Shows the toast and redirects when logged out, without the extra navigation.
     */
    public static boolean needLogin(Context context) {
        return needLoginPrompt(context, true);
    }
    public static boolean needLoginPrompt(Context context, boolean prompt) {
        return checkLoginState(context, prompt, false);
    }

    /**
     * Returns true when the access token is empty, otherwise false with no side effects.
     */
    public static boolean checkLoginState(Context context, boolean prompt, boolean navigate) {
        App app= (App) context.getApplicationContext();
        // Logs only whether the token is present, never its value.
        LogUtils.logInfo(TAG, "accesstoken: " + (app.getUserInfo().getAtn().isEmpty() ? "empty" : "set"));
        boolean needLogin;
        if (app.getUserInfo().getAtn().isEmpty()) {
            needLogin = true;
            // prompt shows a toast and calls redirectToLogin, while navigate calls
            // navigateToLogin. If both are true, both navigations run.
            if (prompt) {
                AppUtils.showToast(context, "请您先登录");
                AccountHelper.redirectToLogin(context);
            }
            if (navigate) {
                AppUtils.navigateToLogin(context);
            }
        } else {
            needLogin = false;
        }
        return needLogin;
    }

    /**
     * Returns true when the code ended the session: 104 clears it silently, 101 shows the logout
     * dialog and then clears it, and any other code is ignored and returns false.
     */
    public static boolean handleSessionCode(Context context, int errorCode) {
        boolean clear = false;
        switch (errorCode) {
            case 104:
                AccountHelper.clearSession(context);
                clear = true;
                break;
            case 101:
                App.showLogoutDialog(context);
                AccountHelper.clearSession(context);
                clear = true;
                break;
        }
        return clear;
    }
    /**
     * The position must be a valid index into banners, or get throws IndexOutOfBoundsException.
     */
    public static void openBannerTarget(Context context, int position, ArrayList<Banner> banners) {
        Banner banner = banners.get(position);
        switch (banner.type.get()){
            case 1:
                // typeId is parsed as a long, so a non-numeric value throws
                // NumberFormatException. Type 2 reads link instead of typeId. Any other type does
                // nothing.
                ActivityCommodity.start(context,20005,Long.valueOf(banner.typeId.get()));
                break;
            case 3:
                // Type 3 also parses typeId as a long and throws NumberFormatException on a
                // non-numeric value.
                ActivityShopDetail.start(context,Long.parseLong(banner.typeId.get()));
                break;
            case 2:
                // Passes the banner's note and then its link to the web screen.
                ActivityWeb.start(context,banner.note.get(),banner.link.get());
                break;
        }
    }
}
