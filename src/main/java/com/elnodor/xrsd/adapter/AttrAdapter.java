/*
 * Renders Contact entries into data-bound attr_item rows with no click handling. setAttrs replaces
 * the list and addAttrs appends to it, and both redraw every row.
 */
package com.elnodor.xrsd.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.elnodor.xrsd.R;
import com.elnodor.xrsd.bean.Contact;
import com.elnodor.xrsd.databinding.AttrItemBinding;

import java.util.ArrayList;

import cyw.itwukai.com.clibrary.adapter.BaseRecyclerAdapter;
import cyw.itwukai.com.clibrary.adapter.BindingViewHolder;

public class AttrAdapter extends BaseRecyclerAdapter {
    private ArrayList<Contact> attrs;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BindingViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public AttrAdapter(Context context) {
        super(context);
        // Starts with an empty list so that addAttrs can append, and getItemCount returns 0,
        // before any setAttrs call.
        attrs = new ArrayList<>();
    }

    public BindingViewHolder<AttrItemBinding> createItemViewHolder(ViewGroup parent, int viewType) {
        AttrItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.attr_item, parent, false);
        return new BindingViewHolder<>(binding);
    }

    public void bindItem(BindingViewHolder<AttrItemBinding> holder, final int position) {
        holder.getBinding().setAttr(attrs.get(position));
    }

    @Override
    public int getItemCount() {
        return attrs.size();
    }

    public void setAttrs(ArrayList<Contact> attrs) {
        this.attrs = attrs;
        notifyDataSetChanged();
    }

    public void addAttrs(ArrayList<Contact> attrs) {
        // Appends to whichever list is held. After setAttrs that is the caller's own list, so that
        // list grows as well.
        this.attrs.addAll(attrs);
        notifyDataSetChanged();
    }
}
