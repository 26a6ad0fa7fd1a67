/*
 * Binds each Comment in the base class's item list to a comment_item row, with one view type and
 * no click handling. The constructor attaches the adapter only when a RecyclerView is given, so
 * null may be passed and the adapter set on a list elsewhere.
 */
package com.elnodor.xrsd.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.elnodor.xrsd.R;
import com.elnodor.xrsd.bean.Comment;
import com.elnodor.xrsd.databinding.CommentItemBinding;

import cyw.itwukai.com.clibrary.adapter.BindingViewHolder;
import cyw.itwukai.com.clibrary.adapter.HeaderFooterRecyclerAdapter;

/**
 * 评论界面adapter
 */

public class CommentAdapter extends HeaderFooterRecyclerAdapter<Comment> {

    public CommentAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
        // Skipped for null so the adapter can be built before any list exists.
        if (recyclerView != null)
            recyclerView.setAdapter(this);
    }


    @Override
    public BindingViewHolder createItemHolder(ViewGroup parent, int viewType) {
        CommentItemBinding cb = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.comment_item,
                parent, false);
        return new BindingViewHolder<>(cb);
    }

    @Override
    public void bindItemHolder(BindingViewHolder holder, int position) {
        CommentItemBinding cb = (CommentItemBinding) holder.getBinding();
        // Every field is displayed through the data binding; no view is set by hand here.
        Comment comment = items.get(position);
        cb.setComment(comment);
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }
}
