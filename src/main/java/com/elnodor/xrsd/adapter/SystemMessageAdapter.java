/*
 * Binds Comment items into system_item rows, setting the whole Comment on the binding and
 * forwarding row clicks to the item click listener.
 */
package com.elnodor.xrsd.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnodor.xrsd.R;
import com.elnodor.xrsd.bean.Comment;
import com.elnodor.xrsd.databinding.SystemItemBinding;

import cyw.itwukai.com.clibrary.adapter.BaseRecyclerAdapter;
import cyw.itwukai.com.clibrary.adapter.BindingViewHolder;
import cyw.itwukai.com.clibrary.adapter.HeaderFooterRecyclerAdapter;

/**
 * 展示 Comment 列表的适配器
 */

public class SystemMessageAdapter extends HeaderFooterRecyclerAdapter<Comment> {
    public SystemMessageAdapter(Context context, RecyclerView recyclerView, BaseRecyclerAdapter.OnItemClickListener listener) {
        super(context, recyclerView, listener);
        // The adapter sets itself on the given RecyclerView, so the list is attached as soon as
        // the adapter is built; a null view throws here.
        recyclerView.setAdapter(this);
    }

    @Override
    public BindingViewHolder createItemHolder(ViewGroup parent, int viewType) {
        SystemItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.system_item, parent, false);
        return new BindingViewHolder<>(binding);
    }

    @Override
    public void bindItemHolder(BindingViewHolder holder, final int position) {
        SystemItemBinding binding = (SystemItemBinding) holder.getBinding();
        binding.setComment(items.get(position));
        binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getItemClickListener() != null){
                    // The position is the one captured at bind time, but the item is read from
                    // items when the click happens.
                    getItemClickListener().onItemClick(position, items.get(position));
                }
            }
        });
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }
}
