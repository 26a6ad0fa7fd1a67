/*
 * Lists Good entries in a RecyclerView, inflating a classify_item binding for each row and
 * changing its look by the mode passed at construction. The RecyclerView callbacks forward to
 * createHolder, which builds the row, and bindHolder, which fills it. In mode 20026 the adapter
 * tracks one selected row. A click refreshes the old and new rows and records the new position,
 * and bindHolder disables the selected row so it cannot be clicked again. The list is replaced as
 * a whole through setGoods.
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
import com.elnodor.xrsd.databinding.ClassifyItemBinding;

import cyw.itwukai.com.clibrary.adapter.BaseRecyclerAdapter;
import cyw.itwukai.com.clibrary.adapter.BindingViewHolder;

import java.util.ArrayList;

/**
 * 商品分组
 */
public class ClassifyAdapter extends BaseRecyclerAdapter {

    /**
     * Fixed at construction; createHolder and bindHolder branch on it, and any value missing from
     * their switches keeps the layout's default look.
     */
    private int mode;
    private ArrayList<Good> goods = new ArrayList<>();
    /**
     * Position of the selected row, used only in mode 20026; the constructor starts it at 0 there,
     * so the first row counts as selected before any click.
     */
    private int selectedPosition;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder always returns a BindingViewHolder.
        bindHolder((BindingViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ClassifyAdapter(Context context, OnItemClickListener itemClickListener, int mode) {
        super(context, itemClickListener);
        this.mode = mode;
        if (mode == 20026) {
            selectedPosition = 0;
        }
    }

    public ClassifyAdapter(Context context, OnItemClickListener itemClickListener) {
        // Defaults to mode 20025, which shows the icon and sets a white background.
        this(context, itemClickListener, 20025);
    }

    public BindingViewHolder<ClassifyItemBinding> createHolder(ViewGroup parent, int viewType) {
        ClassifyItemBinding al = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.classify_item, parent, false);
        switch (mode) {
            case 20025:
                al.iconImage.setVisibility(View.VISIBLE);
                al.rootLayout.setBackgroundResource(android.R.color.white);
                break;
            case 20026:
                // getDimension returns pixels as a float, and the cast truncates it, so 12.75 px
                // becomes 12.
                int padding = (int) context.getResources().getDimension(R.dimen.middle);
                al.nameText.setPadding(padding, padding, padding, padding);
                break;
            case 20042:
                int padding2 = (int) context.getResources().getDimension(R.dimen.big);
                al.nameText.setPadding(padding2, padding2, padding2, padding2);
                al.rootLayout.setBackgroundResource(android.R.color.white);
                break;
            default:
                break;
        }

        return new BindingViewHolder<>(al);
    }

    public void bindHolder(final BindingViewHolder<ClassifyItemBinding> holder, final int position) {
        holder.getBinding().setGood(goods.get(position));
        // A new listener replaces the old one on every bind, so a recycled holder reports its
        // current position and Good.
        holder.getBinding().rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getItemClickListener() != null) {
                    // The old and new rows are both refreshed so bindHolder runs again and moves
                    // the disabled state. The selection only moves when a listener is set.
                    if (mode == 20026) {
                        notifyItemChanged(selectedPosition);
                        notifyItemChanged(position);
                        selectedPosition = position;
                    }
                    getItemClickListener().onItemClick(position, goods.get(position));
                }
            }
        });
        switch (mode) {
            case 20026:
                // Enabled and clickable are set in both branches because holders are recycled;
                // without the else, a row that was once selected would stay disabled after it
                // scrolls back with other data.
                if (position == selectedPosition) {
                    holder.getBinding().rootLayout.setEnabled(false);
                    holder.getBinding().rootLayout.setClickable(false);
                } else {
                    holder.getBinding().rootLayout.setEnabled(true);
                    holder.getBinding().rootLayout.setClickable(true);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    /**
     * Keeps the caller's list itself rather than a copy and redraws every row.
     */
    public void setGoods(ArrayList<Good> goods) {
        this.goods = goods;
        notifyDataSetChanged();
    }

}
