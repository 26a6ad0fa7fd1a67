/*
 * Lists Addr2 entries in data-bound addr_item rows. A tap on a row's title text is reported to the
 * click listener with the position and its address. The list starts empty and is replaced as a
 * whole by setAddresses, which redraws every row.
 */
package com.elnodor.xrsd.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnodor.xrsd.R;
import com.elnodor.xrsd.bean.Addr2;
import com.elnodor.xrsd.databinding.AddrItemBinding;

import java.util.ArrayList;

import cyw.itwukai.com.clibrary.adapter.BaseRecyclerAdapter;
import cyw.itwukai.com.clibrary.adapter.BindingViewHolder;

public class AddressAdapter extends BaseRecyclerAdapter {
    private ArrayList<Addr2> addresses;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BindingViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public AddressAdapter(Context context, OnItemClickListener itemClickListener) {
        super(context, itemClickListener);
        // Starting with an empty list lets getItemCount return 0 before setAddresses is called.
        addresses = new ArrayList<>();
    }

    public BindingViewHolder<AddrItemBinding> createItemViewHolder(ViewGroup parent, int viewType) {
        AddrItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.addr_item, parent, false);
        return new BindingViewHolder<>(binding);
    }

    public void bindItem(BindingViewHolder<AddrItemBinding> holder, final int position) {
        holder.getBinding().setAddr(addresses.get(position));
        // Only the title text is clickable; taps elsewhere in the row are not reported.
        holder.getBinding().titleText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (getItemClickListener() != null)
                    getItemClickListener().onItemClick(position, addresses.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    public void setAddresses(ArrayList<Addr2> addresses) {
        // Keeps the caller's list object itself, so later changes to it appear after the next
        // refresh.
        this.addresses = addresses;
        notifyDataSetChanged();
    }
}
