/*
 * Shows Good items through HeaderFooterRecyclerAdapter, inflating a classify_commodity binding for
 * each row, and attaches itself to the given RecyclerView at construction. A mode field decides
 * whether the shop text is shown. setMode can change it, but createItemHolder is the only place
 * that reads it, so the change reaches only rows inflated afterwards. Each bound row has two click
 * targets: the whole row goes to the listener from getItemClickListener, and the buy button goes
 * to the separate OnBuyClickListener.
 */
package com.elnodor.xrsd.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnodor.xrsd.R;
import com.elnodor.xrsd.bean.Good;
import com.elnodor.xrsd.databinding.ClassifyCommodityBinding;

import cyw.itwukai.com.clibrary.adapter.BaseRecyclerAdapter;
import cyw.itwukai.com.clibrary.adapter.BindingViewHolder;
import cyw.itwukai.com.clibrary.adapter.HeaderFooterRecyclerAdapter;

/**
 * 分组商品详情adapter
 */

public class ClassifyCommodityAdapter extends HeaderFooterRecyclerAdapter<Good> {

    /**
     * Read only in createItemHolder, so recycled holders keep the layout they were built with even
     * after setMode.
     */
    private int mode;
    private OnBuyClickListener listener;

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    /**
     * Callback for the buy button only, kept apart from the row click listener.
     */
    public interface OnBuyClickListener {
        void onItemClick(int position, Good good);
    }

    public void setOnBuyClickListener(OnBuyClickListener itemClickListener) {
        this.listener = itemClickListener;
    }

    public OnBuyClickListener getOnBuyClickListener() {
        return listener;
    }

    public ClassifyCommodityAdapter(Context context, RecyclerView recyclerView,
                                    BaseRecyclerAdapter.OnItemClickListener loadMoreListener) {
        // Uses mode 20025 with no buy listener, so the shop text is shown and buy clicks do
        // nothing until setOnBuyClickListener is called.
        this(context, recyclerView, loadMoreListener, null, 20025);
    }

    public ClassifyCommodityAdapter(Context context, RecyclerView recyclerView,
                                    BaseRecyclerAdapter.OnItemClickListener loadMoreListener,
                                    OnBuyClickListener mItemClickListener, int mode) {
        super(context, recyclerView, loadMoreListener);
        // The adapter installs itself on the list here, so callers need not call setAdapter;
        // recyclerView is dereferenced and so must not be null.
        recyclerView.setAdapter(this);
        this.listener = mItemClickListener;
        this.mode = mode;
    }

    @Override
    public BindingViewHolder createItemHolder(ViewGroup parent, int viewType) {
        ClassifyCommodityBinding cb = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.classify_commodity, parent, false);
        // Strikes through the price text only if the layout leaves it visible at inflation; the
        // flag is OR-ed in so that other paint flags are kept.
        if (cb.trueMoneyText.getVisibility() == View.VISIBLE) {
            cb.trueMoneyText.setPaintFlags(cb.trueMoneyText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        switch (mode) {
            case 20025:
                cb.shopText.setVisibility(View.VISIBLE);
                break;
            case 20026:
                cb.shopText.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        return new BindingViewHolder<>(cb);
    }

    @Override
    public void bindItemHolder(BindingViewHolder holder, final int position) {
        ClassifyCommodityBinding cb = (ClassifyCommodityBinding) holder.getBinding();
        // items is the base class's list; good and position are captured at bind time and used by
        // both click handlers.
        final Good good = items.get(position);
        cb.setGood(good);
        cb.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getItemClickListener() != null) {
                    getItemClickListener().onItemClick(position, good);
                }
            }
        });
        cb.buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnBuyClickListener() != null) {
                    getOnBuyClickListener().onItemClick(position, good);
                }
            }
        });
    }

    /**
     * Every row uses a single view type.
     */
    @Override
    public int getItemType(int position) {
        return 0;
    }

}
