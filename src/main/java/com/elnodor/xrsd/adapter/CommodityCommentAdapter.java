/*
 * Lists Good items that are waiting for a comment, each row holding a text box and a submit button
 * inside the nested goodItem layout. createHolder hides the price and relabels the nested button.
 * bindHolder checks the typed text on click and hands the Good, the row position and the text to
 * OrderCommentService. setGoods replaces the list, addGoods appends to it and removeItem shortens
 * it.
 */
package com.elnodor.xrsd.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnodor.xrsd.R;
import com.elnodor.xrsd.bean.Good;
import com.elnodor.xrsd.databinding.CommodityCommentBinding;
import com.elnodor.xrsd.service.OrderCommentService;

import cyw.itwukai.com.clibrary.adapter.BaseRecyclerAdapter;
import cyw.itwukai.com.clibrary.adapter.BindingViewHolder;
import cyw.itwukai.com.clibrary.util.AppUtils;

import java.util.ArrayList;

/**
 * 商品评论adapter
 */
public class CommodityCommentAdapter extends BaseRecyclerAdapter {

    /**
     * After setGoods this is the caller's own list, so addGoods and removeItem change that list
     * too.
     */
    private ArrayList<Good> goods = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The RecyclerView callbacks forward to createHolder and bindHolder, which work with the
        // typed binding.
        bindHolder((BindingViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public CommodityCommentAdapter(Context context) {
        super(context);
    }

    public BindingViewHolder<CommodityCommentBinding> createHolder(ViewGroup parent, int viewType) {
        CommodityCommentBinding cb = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.commodity_comment, parent, false);
        // Set once at creation, since every row uses the same layout.
        cb.goodItem.priceText.setVisibility(View.GONE);
        cb.goodItem.leaksBackText.setText("提交评论");
        cb.goodItem.leaksBackText.setVisibility(View.VISIBLE);
        return new BindingViewHolder<>(cb);
    }

    public void bindHolder(final BindingViewHolder<CommodityCommentBinding> holder, final int position) {
        // good is captured for the click handler, but the position sent to the service is read at
        // click time with getAdapterPosition, so it reflects later inserts or removals.
        final Good good = goods.get(position);
        holder.getBinding().setGood(good);
        holder.getBinding().goodItem.leaksBackText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comment must be non-empty and longer than 5 characters. Exactly 5 characters
                // gets the length toast. The row's current position is passed to
                // OrderCommentService along with the text.
                if (!holder.getBinding().commentContent.getText().toString().isEmpty()) {
                    if (holder.getBinding().commentContent.getText().toString().length() > 5)
                        OrderCommentService.start(context, good, holder.getAdapterPosition(), holder.getBinding().commentContent.getText().toString());
                    else
                        AppUtils.showToast(context, "评价必须大于5字以上");
                } else
                    AppUtils.showToast(context, "评论不能为空");
            }
        });
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    /**
     * Keeps the given list itself and redraws every row.
     */
    public void setGoods(ArrayList<Good> goods) {
        this.goods = goods;
        notifyDataSetChanged();
    }

    /**
     * Appends into the current list and then redraws all rows rather than only the new ones.
     */
    public void addGoods(ArrayList<Good> goods) {
        this.goods.addAll(goods);
        notifyDataSetChanged();
    }

    /**
     * Notifies the removal at position and then drops that element, so later rows shift down by
     * one; an out-of-range position makes remove throw.
     */
    public void removeItem(int position) {
        notifyItemRemoved(position);
        goods.remove(position);
    }

}
