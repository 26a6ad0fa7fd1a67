/*
 * Shows one goods detail page and handles every server reply for it in a single HttpCallback
 * switch keyed on the request mode. onInit picks the join type and the id to load. It takes them
 * either from a shared link's type and id query parameters or from the mode and id extras written
 * by start, and stores them in the GoodsDetailPresenter that owns the data binding. Detail replies
 * build a Good, bind it, fill the banner and titles, and then chain follow-up requests for specs
 * or comments. The click handlers read that bound Good, so most of them act only after a detail
 * reply has arrived. All three failure callbacks hide the progress for their mode.
 */
package com.elnodor.xrsd.activity;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.elnodor.qlibrary.QQManager;
import com.elnodor.wechatlibrary.WechatManager;
import com.elnodor.xrsd.App;
import com.elnodor.xrsd.R;
import com.elnodor.xrsd.api.request.MerchantApi;
import com.elnodor.xrsd.bean.Balance;
import com.elnodor.xrsd.bean.Good;
import com.elnodor.xrsd.util.XrsdUtils;
import com.elnodor.xrsd.viewmodel.GoodsDetailPresenter;

import cyw.itwukai.com.clibrary.activity.BaseActivity;
import cyw.itwukai.com.clibrary.bean.ResponseBean;
import cyw.itwukai.com.clibrary.listener.HttpCallback;
import cyw.itwukai.com.clibrary.util.AppUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityCommodity extends BaseActivity implements View.OnClickListener, HttpCallback {

    /**
     * Created in onInit and used by every later callback. The join type and the goods or special
     * id are stored in it, and the binding is reached through it.
     */
    public GoodsDetailPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_commodity;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        setTitleRes(R.string.Commodity_detail);
        enableBackButton();
        // The presenter must exist before the branches below, because they store the join type and
        // id in it and later callbacks read them back from it.
        presenter = new GoodsDetailPresenter(binding, this);

        // opened from a shared link
        String uri = getIntent().getDataString();
        // A non-null data string takes the link branch. Otherwise the extras branch reads what
        // start() put in the bundle.
        if (uri != null) {
            Uri shareUri = Uri.parse(uri);
            String type = shareUri.getQueryParameter("type");
            // Link type 0 loads by goods id with join type 20005. Types 1 and 2 load by special id
            // with join types 20095 and 20009. Any other type sets nothing on the presenter.
            switch (Integer.parseInt(type)) {
                case 0:
                    presenter.setJoinType(20005);
                    // The link's id is parsed as an int here, while the extras branch reads it as
                    // a long.
                    presenter.setGoodsId(Integer.parseInt(shareUri.getQueryParameter("id")));
                    break;
                case 1:
                    presenter.setJoinType(20095);
                    presenter.setSpecialId(Integer.parseInt(shareUri.getQueryParameter("id")));
                    break;
                case 2:
                    presenter.setJoinType(20009);
                    presenter.setSpecialId(Integer.parseInt(shareUri.getQueryParameter("id")));
                    break;
                default:
                    break;
            }
        } else {
            final Bundle bundle = getIntent().getExtras();
            // The bundle keys match start(): mode is read as an int and id as a long.
            presenter.setJoinType(bundle.getInt("mode"));
            // Only join type 20005 treats the id as a goods id. Every other mode, including ones
            // the link branch never produces, stores it as a special id.
            if (presenter.getJoinType() == 20005) {
                presenter.setGoodsId(bundle.getLong("id"));
            } else {
                presenter.setSpecialId(bundle.getLong("id"));
            }
        }
        final ViewGroup.LayoutParams params = presenter.getBinding().banner.getLayoutParams();
        // Banner height is the screen width divided by 1.333333, truncated to int. A 1080 px wide
        // screen gives 810 px, so the banner keeps a 4:3 width-to-height shape.
        params.height = (int) (AppUtils.getScreenSize(context).x / 1.333333);
        presenter.getBinding().banner.setLayoutParams(params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commodity_shop: {
                // This does nothing until a Good is bound. Before the detail reply arrives,
                // getGood() has nothing to read shopId from.
                Good good = presenter.getBinding().getGood();
                if (good != null) {
                    ActivityShopDetail.start(context, good.shopId.get());
                }
            }
                break;
            case R.id.commodity_often:
                presenter.showJoinOftenDialog();
                break;
            // The pick button and the enter-car button both open the same join-car dialog.
            case R.id.commodity_pick:
            case R.id.commodity_enter_car:
                presenter.showJoinCarDialog();
                break;
            case R.id.commodity_car:
                ActivityCar.launch(context);
                break;
            case R.id.commodity_share:
                // This activity is passed to the dialog, and the share_wechat and share_qq ids are
                // handled further down in this same method.
                XrsdUtils.showShareDialog(context, this);
                break;
            case R.id.share_wechat: {
                Good good = presenter.getBinding().getGood();
                if (good != null) {
                    // The WeChat call takes title, description, image URL, share URL and a
                    // boolean, in that order. The image URL is the app image prefix joined to the
                    // good's icon path.
                    WechatManager.getInstance(this).share(good.name.get(), good.info.get(), App.getImagePrefix() + (String) good.icon.get(), presenter.getShareUrl(), false);
                    // The dialog is dismissed only when a Good is bound. With no Good the click
                    // does nothing and the dialog stays open.
                    XrsdUtils.dismissShareDialog();
                }
            }
            break;
            case R.id.share_qq: {
                Good good = presenter.getBinding().getGood();
                if (good != null) {
                    // QQManager takes its arguments in a different order from WeChat: the share
                    // URL comes before the image URL, and the app name is passed last.
                    QQManager.getInstance(this).share(good.name.get(), good.info.get(),  presenter.getShareUrl(),App.getImagePrefix() + (String) good.icon.get(), context.getString(R.string.app_name));
                    XrsdUtils.dismissShareDialog();
                }
            }

            break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with showShareDialog in onClick, resetting the share dialog state in XrsdUtils
        // when this screen is destroyed.
        XrsdUtils.resetShareDialog();
    }

    @Override
    public void onLayoutReady() {
        final View scrollView = query.id(R.id.commodity_scroll).getView();
        final View blockCarView = query.id(R.id.commodity_block_car).getView();
        // The scroll view's height becomes its measured height minus the car block's measured
        // height, so 1600 px minus 160 px gives 1440 px. This needs both views already measured.
        query.id(R.id.commodity_scroll).height(scrollView.getMeasuredHeight() - blockCarView.getMeasuredHeight(), false);
    }

    @Override
    public void onNetworkRetry() {
        // A network retry hands the reload to the presenter, which holds the join type and id
        // stored in onInit.
        presenter.requestData(true);
    }

    @Override
    public void onSuccess(final ResponseBean responseBean, final int mode) {
        try {
            final JSONObject jsonResponse = new JSONObject(responseBean.getBody());
            final int errorCode = jsonResponse.getInt("errorCode");
            // When handleSessionCode returns true, only the server message is shown and no mode is
            // processed.
            if (XrsdUtils.handleSessionCode(context, errorCode)) {
                AppUtils.showToast(context, jsonResponse.getString("message"));
            } else {
                    switch (mode) {
                        // Modes 20032 and 20009 both go to parseOrderPreview, which is given the
                        // mode as well.
                        case 20032:
                            presenter.parseOrderPreview(jsonResponse, mode);
                            break;
                        case 20009:
                            presenter.parseOrderPreview(jsonResponse, mode);
                            break;
                        case 20069:
                            // A detail reply builds a Good only when errorCode is 0. Any other
                            // code shows the off-shelf toast instead.
                            if (errorCode == 0) {
                                final JSONObject jsonData = jsonResponse.getJSONObject("data");
                                Good good = new Good();
                                good.id.set(jsonData.getLong("m_goods_id"));

                                good.shopId.set(jsonData.getLong("merchant_id"));

                                good.icon.set(jsonData.getString("image"));
                                good.name.set(jsonData.getString("goods_name"));
                                good.info.set(jsonData.getString("attr_info"));
                                good.brand.set(jsonData.getString("brand_name"));

                                good.locate.set(jsonData.getString("origin"));
                                good.attr.set(jsonData.getString("introduce"));

                                // An empty price string leaves that Good value unset. about_price
                                // may also be missing as a key, but min_price, max_price and price
                                // must exist, since getString throws JSONException on a missing
                                // key and the catch then only hides progress.
                                if (jsonData.has("about_price") && jsonData.getString("about_price").length() > 0) {

                                    good.aboutMoney.set(jsonData.getDouble("about_price"));
                                }
                                if (jsonData.getString("min_price").length() > 0) {
                                    good.minMoney.set(jsonData.getDouble("min_price"));
                                }
                                if (jsonData.getString("max_price").length() > 0) {
                                    good.maxMoney.set(jsonData.getDouble("max_price"));
                                }
                                if (jsonData.getString("price").length() > 0) {
                                    good.money.set(jsonData.getDouble("price"));
                                }
                                // Only is_special equal to 1 marks the good as special; 0, 2 or
                                // any other number gives false.
                                good.special.set(jsonData.getInt("is_special") == 1 ? true : false);
                                // The Good is bound before the secondary text, banner and titles
                                // are set. From here on the shop and share clicks can read it from
                                // the binding.
                                presenter.getBinding().setGood(good);
                                presenter.setSecondaryText(jsonData.getString("image"));

                                final ArrayList<String> bannerList = new ArrayList<>();
                                // image_list is first read as a string, so an empty value skips
                                // the array parse. Otherwise each entry gets the image prefix in
                                // front of its path.
                                if (jsonData.getString("image_list").length() > 0) {
                                    final JSONArray bannerArray = jsonData.getJSONArray("image_list");
                                    for (int i = 0; i < bannerArray.length(); i++) {
                                        bannerList.add(App.getImagePrefix() + bannerArray.getString(i));
                                    }
                                }
                                // The list is passed even when empty, so the banner is set whether
                                // or not the reply has images.
                                presenter.setBannerImages(bannerList);
                                presenter.setPrimaryText(jsonData.getString("goods_name"));
                                presenter.getBinding().setCommentCount(jsonData.getInt("comment_count"));
                                // After the summary is shown, the goods specs are requested
                                // using the id just parsed.
                                MerchantApi.loadGoodsSpecs(context, this, good.id.get());
                            } else {
                                XrsdUtils.showOffShelfToast(context);
                            }
                            break;
                        case 20068:
                            presenter.loadSpecs(jsonResponse);
                            break;
                        case 20107:
                            if (errorCode == 0) {
                                final JSONObject jsonData = jsonResponse.getJSONObject("data");
                                Good good = new Good();
                                good.id.set(jsonData.getLong("m_goods_id"));
                                // In this reply tyhId comes from pdd_id, while the 20095 reply
                                // fills it from tyh_id.
                                good.tyhId.set(jsonData.getLong("pdd_id"));
                                good.shopId.set(jsonData.getLong("merchant_id"));

                                good.icon.set(jsonData.getString("image"));
                                good.name.set(jsonData.getString("goods_name"));
                                        good.icon.set(jsonData.getString("image"));
                                        good.special.set(jsonData.getInt("is_special") == 1);
                                good.locate.set(jsonData.getString("origin"));
                                good.num.set(jsonData.getInt("sale_count"));
                                good.special.set(jsonData.getInt("is_special") == 1 ? true : false);
                                good.minMoney.set(jsonData.getDouble("price"));
                                // The shop text joins price, model and spec with three tabs
                                // between each. Price 9.9, model A and spec B give
                                // ￥9.9\t\t\tA\t\t\tB.
                                good.shop.set("￥" + jsonData.getString("price") + "\t\t\t" + jsonData.getString("model_name")
                                + "\t\t\t" + jsonData.getString("spec_name"));
                                presenter.getBinding().setGood(good);
                                presenter.setSecondaryText(jsonData.getString("image"));
                                    // The spec price lookup uses minMoney, which in this reply
                                    // holds the single price field.
                                    presenter.loadSpecsForPrice(good.minMoney.get());
                                    // Here attr_info goes straight into the attrs view rather than
                                    // into the Good's info field.
                                    presenter.getBinding().attrs.setText(jsonData.getString("attr_info"));
                                final ArrayList<String> bannerList = new ArrayList<>();
                                if (jsonData.getString("image_list").length() > 0) {
                                    final JSONArray bannerArray = jsonData.getJSONArray("image_list");
                                    for (int i = 0; i < bannerArray.length(); i++) {
                                        bannerList.add(App.getImagePrefix() + bannerArray.getString(i));
                                    }
                                }
                                // maxPrice ends as the largest buy_num in level_price_list, or 0
                                // when the list string is empty.
                                int maxPrice = 0;
                                final ArrayList<Balance> balances = new ArrayList<>();
                                if (jsonData.getString("level_price_list").length() > 0) {
                                    final JSONArray balanceArray = jsonData.getJSONArray("level_price_list");
                                    for (int i = 0; i < balanceArray.length(); i++) {
                                        final JSONObject jsonObject = balanceArray.getJSONObject(i);
                                        Balance balance = new Balance();
                                        balance.count.set(jsonObject.getInt("buy_num"));
                                        balance.amount.set(jsonObject.getDouble("price"));
                                        if (balance.count.get() > maxPrice) {
                                            maxPrice = balance.count.get();
                                        }
                                        balances.add(balance);
                                    }
                                }
                                // The progress maximum adds one eighth of that count using integer
                                // division. 100 gives 100 + 12 = 112, and any count below 8 adds
                                // nothing, so 7 stays 7.
                                final int max = maxPrice / 8 + maxPrice;
                                presenter.setBannerImages(bannerList);
                                presenter.setPrimaryText(jsonData.getString("goods_name"));
                                presenter.getBinding().setCommentCount(jsonData.getInt("comment_count"));
                                // Progress is buy_count measured against that maximum, while the
                                // tiers themselves go to showPriceTags.
                                presenter.getBinding().setProgress(jsonData.getInt("buy_count"));
                                presenter.getBinding().setProgressMax(max);
                                presenter.showPriceTags(balances);
                            } else {
                                XrsdUtils.showOffShelfToast(context);
                            }
                            break;
                        case 20088:
                            // The error code is passed through, so parseComments deals with
                            // non-zero codes itself.
                            presenter.parseComments(jsonResponse, errorCode);
                            break;
                        case 20071:
                            // Modes 20071 and 20091 only show the server message, whatever the
                            // error code.
                            AppUtils.showToast(context, jsonResponse.getString("message"));
                            break;
                        case 20091:
                            AppUtils.showToast(context, jsonResponse.getString("message"));
                            break;
                        case 20095:
                            if (errorCode == 0) {
                                final JSONObject jsonData = jsonResponse.getJSONObject("data");
                                Good good = new Good();
                                good.id.set(jsonData.getLong("m_goods_id"));
                                good.tyhId.set(jsonData.getLong("tyh_id"));

                                good.special.set(jsonData.getInt("is_special") == 1 ? true : false);
                                good.shopId.set(jsonData.getLong("merchant_id"));
                                good.icon.set(jsonData.getString("image"));
                                good.name.set(jsonData.getString("goods_name"));
                                good.info.set(jsonData.getString("attr_info"));
                                good.locate.set(jsonData.getString("origin"));
                                good.brand.set(jsonData.getString("brand_name"));
                                // This reply also carries origin_price, kept as trueMoney next to
                                // the price held in minMoney.
                                good.trueMoney.set(jsonData.getDouble("origin_price"));
                                good.attr.set(jsonData.getString("introduce"));
                                good.minMoney.set(jsonData.getDouble("price"));

                                presenter.getBinding().setGood(good);
                                presenter.setSecondaryText(jsonData.getString("image"));

                                final ArrayList<String> bannerList = new ArrayList<>();
                                if (jsonData.getString("image_list").length() > 0) {
                                    final JSONArray bannerArray = jsonData.getJSONArray("image_list");
                                    for (int i = 0; i < bannerArray.length(); i++) {
                                        bannerList.add(App.getImagePrefix() + bannerArray.getString(i));
                                    }
                                }
                                presenter.setBannerImages(bannerList);
                                presenter.setPrimaryText(jsonData.getString("goods_name"));
                                presenter.getBinding().setCommentCount(jsonData.getInt("comment_count"));
                                // With the Good bound, the spec price is looked up and the first
                                // page of comments is requested for the same goods id.
                                presenter.loadSpecsForPrice(good.minMoney.get());
                                MerchantApi.loadGoodsComments(context, this, good.id.get(), 1);
                            } else {
                                XrsdUtils.showOffShelfToast(context);
                            }
                            break;
                        default:
                            break;
                    }
            }
        } catch (final JSONException e) {
            // Only JSON errors land here. Hiding the progress for the mode stops the loading
            // indicator from staying up after a malformed reply.
            presenter.hideProgress(mode);
            e.printStackTrace();
        }
    }


    @Override
    public void onRequestFailure(final int mode) {
        // Failure, no network and timeout all end the same way: the progress for that mode is
        // hidden and nothing else changes.
        presenter.hideProgress(mode);
    }

    @Override
    public void onNoNetwork(final int mode) {
        presenter.hideProgress(mode);
    }

    @Override
    public void onTimeout(final int mode) {
        presenter.hideProgress(mode);
    }

    /**
     * Writes type under the mode key and id as a long: the two extras onInit reads when there is
     * no link URI.
     */
    public static void start(final Context context, final int type, final long id) {

        final Bundle bundle = new Bundle();
        bundle.putLong("id", id);
        bundle.putInt("mode", type);
        AppUtils.startActivity(context, ActivityCommodity.class, bundle, false);
    }
}
