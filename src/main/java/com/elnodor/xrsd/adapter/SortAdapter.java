/*
 * Adapts SortItem rows into a list grouped by initial, with a catalog header above the first row
 * of each group. The group is worked out on every bind by scanning for the first row with the same
 * uppercase initial. Rows must already be sorted by initial for each group to sit together under
 * its header.
 */
package com.elnodor.xrsd.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnodor.xrsd.R;
import com.elnodor.xrsd.databinding.SortItemBinding;

import cyw.itwukai.com.clibrary.adapter.BaseRecyclerAdapter;
import cyw.itwukai.com.clibrary.adapter.BindingViewHolder;
import cyw.itwukai.com.clibrary.adapter.HeaderFooterRecyclerAdapter;
import cyw.itwukai.com.clibrary.bean.SortItem;

/**
 * 按首字母分组显示的列表适配器
 */
public class SortAdapter extends HeaderFooterRecyclerAdapter<SortItem> {
    private String tag = "SortAdapter";

    /**
     * Unlike SystemMessageAdapter, this constructor does not attach the adapter to a RecyclerView.
     */
    public SortAdapter(Context context, BaseRecyclerAdapter.OnItemClickListener listener){
        super(context, null, listener);
    }

    @Override
    public BindingViewHolder createItemHolder(ViewGroup parent, int viewType) {
        SortItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.sort_item, parent, false);
        return new BindingViewHolder<>(binding);
    }

    @Override
    public void bindItemHolder(BindingViewHolder holder, final int position) {
        SortItemBinding binding = (SortItemBinding) holder.getBinding();
        final SortItem item = items.get(position);
        // 只有该首字母下的第一项显示分组标题
        if (position == getPositionForSection(item.initial.get().toUpperCase().charAt(0))){
            binding.catalog.setVisibility(View.VISIBLE);
            binding.catalog.setText(item.initial.get());
        } else {
            binding.catalog.setVisibility(View.GONE);
        }
        binding.title.setText(item.name.get());
        binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getItemClickListener() != null){
                    // The listener receives the position captured when this row was bound.
                    getItemClickListener().onItemClick(position, item);
                }
            }
        });
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    /**
     * 返回首字母与 section 相同的第一项的位置，没有则返回 -1
     */
    public int getPositionForSection(int section) {
        int index = -1;
        for (int i=0;i<getDataSize();i++) {
            if (items.get(i).initial.get().toUpperCase().charAt(0) == section){
                index = i;
                break;
            }
        }
        return index;
    }

    public String getName(int position) {
        return items.get(position).name.get();
    }
}
