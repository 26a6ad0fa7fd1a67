/*
 * Shows Good items in commodity_item rows whose visible parts and button behaviour depend on the
 * mode given at construction. createItemHolder turns on the views each mode needs and sets the
 * button label, then strikes through the original price if it ended up visible. bindItemHolder
 * binds the Good, sends row clicks to the base class's item listener and wires the button for the
 * mode. In mode 20010 the button compares the price with the user's gold from App, then either
 * opens ActivityExchange with the Good or shows a toast. In mode 20025 it forwards the click to
 * OnButtonClickListener.
 */
package com.elnodor.xrsd.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnodor.xrsd.App;
import com.elnodor.xrsd.R;
import com.elnodor.xrsd.activity.ActivityExchange;
import com.elnodor.xrsd.bean.Good;
import com.elnodor.xrsd.databinding.CommodityItemBinding;

import cyw.itwukai.com.clibrary.adapter.BaseRecyclerAdapter;
import cyw.itwukai.com.clibrary.adapter.BindingViewHolder;
import cyw.itwukai.com.clibrary.adapter.HeaderFooterRecyclerAdapter;
import cyw.itwukai.com.clibrary.util.AppUtils;

import java.text.DecimalFormat;

/**
 * 商品详情adapter
 */

public class CommodityAdapter extends HeaderFooterRecyclerAdapter<Good> {

    private OnButtonClickListener listener;
    /**
     * Fixed at construction; it decides both which views are shown and what the button does.
     */
    private int mode;
    /**
     * Pattern with no decimal part. DecimalFormat rounds half-even by default, so 12.6 gives 13,
     * 12.4 gives 12 and 12.5 gives 12.
     */
    private DecimalFormat priceFormat = new DecimalFormat("#");

    /**
     * Callback for the row button, used only in mode 20025.
     */
    public interface OnButtonClickListener {
        void onItemClick(int position, Good good);
    }

    public CommodityAdapter(Context mContext, RecyclerView recyclerView,
                            BaseRecyclerAdapter.OnItemClickListener itemClickListener, int mode) {
        super(mContext, recyclerView, itemClickListener);
        // Null is allowed; the adapter then has to be set on a list elsewhere.
        if (recyclerView != null) {
            recyclerView.setAdapter(this);
        }
        this.mode = mode;
    }

    public void setOnButtonClickListener(OnButtonClickListener itemClickListener) {
        this.listener = itemClickListener;
    }

    public OnButtonClickListener getOnButtonClickListener() {
        return listener;
    }

    @Override
    public BindingViewHolder createItemHolder(ViewGroup parent, int viewType) {
        CommodityItemBinding cb = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.commodity_item,
                parent, false);
        // Any mode not listed keeps the layout's default visibility.
        switch (mode) {
            case 20006:
                cb.blockMoneyLayout.setVisibility(View.GONE);
                cb.brandText.setVisibility(View.VISIBLE);
                break;
            case 20007:
                cb.shopText.setVisibility(View.VISIBLE);
                cb.typeText.setVisibility(View.VISIBLE);
                cb.moneyText.setVisibility(View.VISIBLE);
                cb.trueMoneyText.setVisibility(View.VISIBLE);
                cb.carIcon.setVisibility(View.VISIBLE);
                break;
            case 20008:
                cb.shopText.setVisibility(View.VISIBLE);
                cb.typeText.setVisibility(View.VISIBLE);
                cb.moneyText.setVisibility(View.VISIBLE);
                cb.trueMoneyText.setVisibility(View.VISIBLE);
                break;
            case 20010:
                cb.ownText.setVisibility(View.VISIBLE);
                cb.money2Text.setVisibility(View.VISIBLE);
                cb.buttonText.setVisibility(View.VISIBLE);
                // The label is set in code, so one button serves modes 20010 and 20025 with
                // different text.
                cb.buttonText.setText("兑换");
                break;
            case 20025:
                cb.shopText.setVisibility(View.VISIBLE);
                cb.typeText.setVisibility(View.VISIBLE);
                cb.moneyText.setVisibility(View.VISIBLE);
                cb.buttonText.setVisibility(View.VISIBLE);
                cb.buttonText.setText("选择规格");
                cb.distanceText.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        // Comes after the switch because modes 20007 and 20008 make the original price visible;
        // the flag is OR-ed in so that other paint flags are kept.
        if (cb.trueMoneyText.getVisibility() == View.VISIBLE) {
            cb.trueMoneyText.setPaintFlags(cb.trueMoneyText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        return new BindingViewHolder<>(cb);
    }

    @Override
    public void bindItemHolder(BindingViewHolder holder, final int position) {
        final CommodityItemBinding cb = (CommodityItemBinding) holder.getBinding();
        final Good good = items.get(position);
        cb.setGood(items.get(position));
        cb.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads items.get(position) when clicked, using the position captured at bind
                // time.
                if (getItemClickListener() != null)
                    getItemClickListener().onItemClick(position, items.get(position));
            }
        });
        switch (mode) {
            case 20008:
                cb.carIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                break;
            case 20010:
                // The price is shown as a whole number with the gold suffix; a money value of 30.0
                // shows as 30金币.
                cb.money2Text.setText(priceFormat.format(good.money.get()) + "金币");
                cb.buttonText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The item is affordable when its price is at most the user's gold, so
                        // equal amounts pass. A price of 30 with 30 gold opens the exchange
                        // screen, while 29 gold shows the toast.
                        if (good.money.get() <= ((App) context.getApplicationContext()).getUserInfo().getGold()) {
                            Bundle bundle = new Bundle();
                            // putSerializable needs Good to implement Serializable; the receiving
                            // screen reads it back under the key good.
                            bundle.putSerializable("good", good);
                            AppUtils.startActivity(context, ActivityExchange.class, bundle, false);
                        } else {
                            AppUtils.showToast(context, "金币不足");
                        }
                    }
                });
                break;
            case 20025:
                cb.buttonText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getOnButtonClickListener() != null) {
                            getOnButtonClickListener().onItemClick(position, good);
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * All rows share one view type.
     */
    @Override
    public int getItemType(int position) {
        return 0;
    }

}
