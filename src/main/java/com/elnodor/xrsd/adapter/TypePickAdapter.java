/*
 * Shows Good entries in type_pick rows. A tap anywhere on a row's root layout is passed to the
 * click listener with the position and that Good. setItems swaps in a new list and redraws every
 * row.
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
import com.elnodor.xrsd.databinding.TypePickBinding;

import java.util.ArrayList;

import cyw.itwukai.com.clibrary.adapter.BaseRecyclerAdapter;
import cyw.itwukai.com.clibrary.adapter.BindingViewHolder;

public class TypePickAdapter extends BaseRecyclerAdapter {
    private ArrayList<Good> items;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BindingViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public TypePickAdapter(Context context, OnItemClickListener itemClickListener) {
        super(context, itemClickListener);
        // An empty list until setItems is called keeps getItemCount at 0.
        items = new ArrayList<>();
    }

    public BindingViewHolder<TypePickBinding> createItemViewHolder(ViewGroup parent, int viewType) {
        TypePickBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.type_pick, parent, false);
        return new BindingViewHolder<>(binding);
    }

    public void bindItem(BindingViewHolder<TypePickBinding> holder, final int position) {
        holder.getBinding().setGood(items.get(position));
        holder.getBinding().rootLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The listener is optional; with none set, taps are ignored.
                if (getItemClickListener() != null)
                    getItemClickListener().onItemClick(position, items.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(ArrayList<Good> items) {
        // The argument must not be null, because getItemCount calls size on the stored list. The
        // caller's list is kept as is, so later changes to it show after the next refresh.
        this.items = items;
        notifyDataSetChanged();
    }
}
