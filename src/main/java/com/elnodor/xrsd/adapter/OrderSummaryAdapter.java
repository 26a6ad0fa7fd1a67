/*
 * Shows a read-only summary list of orders in the same order_item layout as the full order list,
 * set up in a compact form. createItemHolder fixes the layout once per holder: the block header
 * and piece count are shown, while the pay bar, money block, piece-count label and divider are
 * hidden. bindItemHolder binds the order, passes a row tap to the item click listener, and writes
 * a status text into the piece-count label for status 0 or 1.
 */
package com.elnodor.xrsd.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnodor.xrsd.R;
import com.elnodor.xrsd.bean.CartItem;
import com.elnodor.xrsd.databinding.OrderItemBinding;

import cyw.itwukai.com.clibrary.adapter.BaseRecyclerAdapter;
import cyw.itwukai.com.clibrary.adapter.BindingViewHolder;
import cyw.itwukai.com.clibrary.adapter.HeaderFooterRecyclerAdapter;

public class OrderSummaryAdapter extends HeaderFooterRecyclerAdapter<CartItem> {
    public OrderSummaryAdapter(Context context, RecyclerView recyclerView, BaseRecyclerAdapter.OnItemClickListener l) {
        super(context, recyclerView, l);
        // The adapter installs itself on the list, as OrderItemAdapter does.
        recyclerView.setAdapter(this);
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public BindingViewHolder createItemHolder(ViewGroup parent, int viewType) {
        OrderItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.order_item, parent, false);
        // These visibilities are set only here, never in bindItemHolder, so every row keeps this
        // layout whatever its status.
        binding.mBlockHeader.setVisibility(View.VISIBLE);
        binding.mPayBottom.mRootView.setVisibility(View.GONE);
        binding.mBlockMoney.setVisibility(View.GONE);
        binding.mPieceCountLabel.setVisibility(View.GONE);
        binding.mPieceCount.setVisibility(View.VISIBLE);
        binding.mLine.setVisibility(View.GONE);
        return new BindingViewHolder<>(binding);
    }

    @Override
    public void bindItemHolder(BindingViewHolder holder, final int position) {
        OrderItemBinding binding = (OrderItemBinding) holder.getBinding();
        final CartItem item = items.get(position);
        binding.setOrder(item);
        binding.mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getItemClickListener() != null) {
                    getItemClickListener().onItemClick(position, item);
                }
            }
        });
        // Only statuses 0 and 1 set text; any other status leaves the label's text as the holder
        // already had it.
        switch (item.num.get()) {
            case 0:
                binding.mPieceCountLabel.setText(R.string.wait_deal);
                break;
            case 1:
                binding.mPieceCountLabel.setText(R.string.hasFinish);
                break;
            default:
                break;
        }
    }
}
