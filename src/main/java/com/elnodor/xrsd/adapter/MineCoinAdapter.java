/*
 * Binds Coupon entries to mine_coin_item rows and formats the amount text by a mode set at
 * construction. In mode 20040 the amount is signed and coloured by direction. In mode 20042 it
 * gets the currency symbol and is always red. In both modes a null amount hides the view. The
 * adapter sets itself on the given RecyclerView.
 */
package com.elnodor.xrsd.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnodor.xrsd.R;
import com.elnodor.xrsd.bean.Coupon;
import com.elnodor.xrsd.databinding.MineCoinItemBinding;

import cyw.itwukai.com.clibrary.adapter.BindingViewHolder;
import cyw.itwukai.com.clibrary.adapter.HeaderFooterRecyclerAdapter;

/**
 * 我的币品详情adapter
 */
public class MineCoinAdapter extends HeaderFooterRecyclerAdapter<Coupon> {

    /**
     * The two-argument constructor sets 20040; other values leave the amount view as the binding
     * set it.
     */
    private int mode;

    public MineCoinAdapter(Context context, RecyclerView recyclerView) {
        this(context, recyclerView, 20040);
    }

    public MineCoinAdapter(Context context, RecyclerView recyclerView, int mode) {
        super(context, recyclerView);
        recyclerView.setAdapter(this);
        this.mode = mode;
    }

    @Override
    public BindingViewHolder createItemHolder(ViewGroup parent, int viewType) {
        MineCoinItemBinding cb = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.mine_coin_item, parent,
                false);
        return new BindingViewHolder<>(cb);
    }

    @Override
    public void bindItemHolder(BindingViewHolder holder, int position) {
        MineCoinItemBinding cb = (MineCoinItemBinding) holder.getBinding();
        Coupon coin = items.get(position);
        cb.setCoin(coin);
        switch (mode) {
            case 20040:
                // Visibility is set in both branches because holders are recycled; a row hidden
                // for a null amount would otherwise stay hidden when it shows a coupon that has
                // one.
                if (coin.amount == null) {
                    cb.mCoinMoney.setVisibility(View.GONE);
                } else {
                    cb.mCoinMoney.setVisibility(View.VISIBLE);
                    // Positive amounts get an explicit plus sign and red, so 5 shows as +5. Zero
                    // and negative amounts show as they are in grey, so -3 shows as -3 and 0 as 0.
                    if (coin.amount.get() > 0) {
                        cb.mCoinMoney.setText("+" + coin.amount.get());
                        cb.mCoinMoney.setTextColor(Color.RED);
                    } else {
                        cb.mCoinMoney.setText(String.valueOf(coin.amount.get()));
                        cb.mCoinMoney.setTextColor(Color.GRAY);
                    }
                }
                break;
            case 20042:
                if (coin.amount == null) {
                    cb.mCoinMoney.setVisibility(View.GONE);
                } else {
                    cb.mCoinMoney.setVisibility(View.VISIBLE);
                    // Prefixed with the moneySymbol string resource with no sign handling, so a
                    // negative amount shows the symbol followed by the minus sign.
                    cb.mCoinMoney.setText(context.getString(R.string.moneySymbol) + coin.amount.get());
                    cb.mCoinMoney.setTextColor(Color.RED);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

}
