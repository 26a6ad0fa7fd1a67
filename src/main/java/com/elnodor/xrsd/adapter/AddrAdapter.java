/*
 * Shows a list of Addr entries, each inflated from mine_addr with its edit icon and divider line
 * switched on. onCreateViewHolder and onBindViewHolder hand off to createItemHolder and bindItem.
 * bindItem puts the Addr at the row's position into the binding. A tap on the content area goes to
 * the item click listener together with that Addr. A tap on the edit icon opens ActivityAddAddr
 * for a result, carrying the Addr in a bundle. setAddrs replaces the list and appendAddrs extends
 * it, and both redraw every row.
 */
package com.elnodor.xrsd.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnodor.xrsd.R;
import com.elnodor.xrsd.activity.ActivityAddAddr;
import com.elnodor.xrsd.bean.Addr;
import com.elnodor.xrsd.databinding.MineAddrBinding;

import cyw.itwukai.com.clibrary.adapter.BaseRecyclerAdapter;
import cyw.itwukai.com.clibrary.adapter.BindingViewHolder;
import cyw.itwukai.com.clibrary.util.AppUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 地址列表项适配器
 */
public class AddrAdapter extends BaseRecyclerAdapter{

    /**
     * Starts empty, so getItemCount is 0 until a list arrives. setAddrs stores the caller's list
     * object itself, so a later appendAddrs also grows the list the caller holds.
     */
    private ArrayList<Addr> addrs = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BindingViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public AddrAdapter(Context context, OnItemClickListener listener) {
        super(context, listener);
    }

    public BindingViewHolder<MineAddrBinding> createItemHolder(ViewGroup parent, int viewType) {
        MineAddrBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.mine_addr, parent, false);
        binding.editIcon.setVisibility(View.VISIBLE);
        binding.lineView.setVisibility(View.VISIBLE);
        return new BindingViewHolder<MineAddrBinding>(binding);
    }

    /**
     * Both click handlers read addrs.get(position) when tapped, not when bound, so they see
     * whatever list is current at that moment. Every list change calls notifyDataSetChanged, which
     * rebinds the rows and refreshes the captured positions.
     */
    public void bindItem(BindingViewHolder<MineAddrBinding> holder, final int position) {
        holder.getBinding().setAddr(addrs.get(position));
        holder.getBinding().contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(getItemClickListener() != null)
                    getItemClickListener().onItemClick(position, addrs.get(position));
            }
        });

        holder.getBinding().editIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The same value, 20012, is used for the bundle's "mode" entry and for the request
                // code passed below.
                bundle.putInt("mode", 20012);
                // The cast needs Addr to implement Serializable. Otherwise it throws
                // ClassCastException when the edit icon is tapped.
                bundle.putSerializable("addr", (Serializable) addrs.get(position));
                AppUtils.startActivityForResult(context, ActivityAddAddr.class, bundle, 20012, false);
            }
        });
    }

    @Override
    public int getItemCount() {
        return addrs.size();
    }

    public void setAddrs(ArrayList<Addr> addrs) {
        this.addrs = addrs;
        notifyDataSetChanged();
    }

    public void appendAddrs(ArrayList<Addr> addrs) {
        // Adds into whichever list setAddrs last stored. Passing null makes ArrayList.addAll throw
        // NullPointerException.
        this.addrs.addAll(addrs);
        notifyDataSetChanged();
    }
}
