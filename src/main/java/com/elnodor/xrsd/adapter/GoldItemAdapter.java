/*
 * Binds each GoldItem in the base class's item list to a gold_item row, with one view type and no
 * click handling. The constructor sets the adapter on the given RecyclerView, so that list must
 * not be null.
 */
package com.elnodor.xrsd.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.elnodor.xrsd.R;
import com.elnodor.xrsd.bean.GoldItem;
import com.elnodor.xrsd.databinding.GoldItemBinding;

import cyw.itwukai.com.clibrary.adapter.BindingViewHolder;
import cyw.itwukai.com.clibrary.adapter.HeaderFooterRecyclerAdapter;

/**
 * 金币adapter
 */

public class GoldItemAdapter extends HeaderFooterRecyclerAdapter<GoldItem> {

    public GoldItemAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
        recyclerView.setAdapter(this);
    }

    @Override
    public BindingViewHolder createItemHolder(ViewGroup parent, int viewType) {
        GoldItemBinding gb = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.gold_item, parent,
                false);
        return new BindingViewHolder<>(gb);
    }

    @Override
    public void bindItemHolder(BindingViewHolder holder, int position) {
        GoldItemBinding gb = (GoldItemBinding) holder.getBinding();
        GoldItem item = items.get(position);
        // The item's fields are displayed through the data binding; nothing else is set here.
        gb.setItem(item);
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

}
