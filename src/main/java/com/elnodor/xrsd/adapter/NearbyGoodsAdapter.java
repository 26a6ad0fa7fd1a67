package com.elnodor.xrsd.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnodor.xrsd.R;
import com.elnodor.xrsd.bean.Good;
import com.elnodor.xrsd.databinding.ClassifyCommodityBinding;

import cyw.itwukai.com.clibrary.adapter.BaseRecyclerAdapter;
import cyw.itwukai.com.clibrary.adapter.BindingViewHolder;
import cyw.itwukai.com.clibrary.adapter.HeaderFooterRecyclerAdapter;

/**
 * Goods of one hot-goods block. A row tap goes to the item listener, the buy button to the spec
 * listener.
 */
public class NearbyGoodsAdapter extends HeaderFooterRecyclerAdapter<Good> {

    private int mode;
    private OnItemClickListener specListener;

    public interface OnItemClickListener {
        void onItemClick(int position, Good good);
    }

    public NearbyGoodsAdapter(Context context, RecyclerView recyclerView,
                              BaseRecyclerAdapter.OnItemClickListener itemClickListener,
                              OnItemClickListener specListener, int mode) {
        super(context, recyclerView, itemClickListener);
        this.specListener = specListener;
        this.mode = mode;
    }

    @Override
    public BindingViewHolder createItemHolder(ViewGroup parent, int viewType) {
        ClassifyCommodityBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.classify_commodity, parent, false);
        // 20025 shows the shop name under the goods name.
        binding.shopText.setVisibility(mode == 20025 ? View.VISIBLE : View.GONE);
        return new BindingViewHolder<>(binding);
    }

    @Override
    public void bindItemHolder(BindingViewHolder holder, final int position) {
        ClassifyCommodityBinding binding = (ClassifyCommodityBinding) holder.getBinding();
        final Good good = items.get(position);
        binding.setGood(good);
        binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getItemClickListener() != null) {
                    getItemClickListener().onItemClick(position, good);
                }
            }
        });
        binding.buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (specListener != null) {
                    specListener.onItemClick(position, good);
                }
            }
        });
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }
}
