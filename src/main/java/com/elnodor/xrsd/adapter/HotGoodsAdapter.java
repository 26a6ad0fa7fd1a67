package com.elnodor.xrsd.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import cyw.itwukai.com.clibrary.adapter.BaseRecyclerAdapter;

/**
 * Goods of one hot-goods block, shown as ClassifyCommodityAdapter shows them. A row tap goes to
 * the item listener, the buy button to the spec listener.
 */
public class HotGoodsAdapter extends ClassifyCommodityAdapter {

    public interface OnItemClickListener extends OnBuyClickListener {
    }

    public HotGoodsAdapter(Context context, RecyclerView recyclerView,
                              BaseRecyclerAdapter.OnItemClickListener itemClickListener,
                              OnItemClickListener specListener, int mode) {
        super(context, recyclerView, itemClickListener, specListener, mode);
    }
}
