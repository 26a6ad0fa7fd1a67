/*
 * Shows a list of Good items, with a display mode that decides which extra view each row reveals.
 * The mode is set by the constructor or by setMode. The holder factory inflates a good_item
 * binding and shows leaksBackText in mode 3 or countText in mode 20034. Binding sets the row's
 * Good and, in mode 3 only, makes leaksBackText open ActivitySubmitLeaksBack for that Good. The
 * goods list is the only data source: setGoods replaces it, addGoods appends to it, and both make
 * every row rebind.
 */
package com.elnodor.xrsd.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnodor.xrsd.R;
import com.elnodor.xrsd.activity.ActivitySubmitLeaksBack;
import com.elnodor.xrsd.bean.Good;
import com.elnodor.xrsd.databinding.GoodItemBinding;

import java.util.ArrayList;

import cyw.itwukai.com.clibrary.adapter.BaseRecyclerAdapter;
import cyw.itwukai.com.clibrary.adapter.BindingViewHolder;

public class GoodAdapter extends BaseRecyclerAdapter {
    /**
     * Read by getItemCount and bindItem; setGoods swaps in the caller's list itself rather than
     * copying into this one, so the adapter then shares that list.
     */
    public ArrayList<Good> goods = new ArrayList<>();
    private int mode;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BindingViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public GoodAdapter(Context context, OnItemClickListener l, int mode) {
        super(context, l);
        this.mode = mode;
    }

    public GoodAdapter(Context context) {
        // With no listener this ends in mode 20033, which matches neither case in
        // inflateViewHolder, so rows show neither leaksBackText nor countText.
        this(context, null);
    }

    public GoodAdapter(Context context, OnItemClickListener l) {
        this(context, l, 20033);
    }

    public BindingViewHolder<GoodItemBinding> inflateViewHolder(ViewGroup parent, int viewType) {
        GoodItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.good_item, parent, false);
        // Extra views are only ever revealed here at inflation; bindItem never hides them again.
        switch (mode) {
            case 3:
                binding.leaksBackText.setVisibility(View.VISIBLE);
                break;
            case 20034:
                binding.countText.setVisibility(View.VISIBLE);
                break;
        }
        return new BindingViewHolder<>(binding);
    }

    public void bindItem(BindingViewHolder holder, final int position) {
        ((BindingViewHolder<GoodItemBinding>) holder).getBinding().setGood(goods.get(position));
        switch (mode) {
            // Only mode 3 gets a click handler; in other modes leaksBackText has no listener set
            // by this adapter.
            case 3:
                ((BindingViewHolder<GoodItemBinding>) holder).getBinding().leaksBackText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivitySubmitLeaksBack.start(context, goods.get(position));
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Holders are inflated per mode, so a mode change gets freshly inflated rows.
        return mode;
    }

    public void setGoods(ArrayList<Good> goods) {
        this.goods = goods;
        notifyDataSetChanged();
    }

    public void addGoods(ArrayList<Good> goods) {
        // Appends to whatever list goods holds now, which after setGoods is the list the caller
        // passed in.
        this.goods.addAll(goods);
        notifyDataSetChanged();
    }

    public void setMode(int mode) {
        this.mode = mode;
        notifyDataSetChanged();
    }
}
