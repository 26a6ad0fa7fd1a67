/*
 * Shows Notice items as expandable questions. onCreateViewHolder and onBindViewHolder hand off to
 * createItemHolder and bindItem. bindItem sets the Notice on the binding and makes the title a
 * toggle for the answer. setQuestions swaps in a new list and redraws every row.
 */
package com.elnodor.xrsd.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnodor.xrsd.R;
import com.elnodor.xrsd.bean.Notice;
import com.elnodor.xrsd.databinding.QuestionItemBinding;

import cyw.itwukai.com.clibrary.adapter.BaseRecyclerAdapter;
import cyw.itwukai.com.clibrary.adapter.BindingViewHolder;

import java.util.ArrayList;

/**
 * 常见问题列表项适配器
 */
public class QuestionAdapter extends BaseRecyclerAdapter{

    /**
     * Starts empty, so the list shows no rows until setQuestions is called. setQuestions keeps the
     * caller's list object rather than copying it.
     */
    private ArrayList<Notice> questions = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BindingViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public QuestionAdapter(Context context) {
        super(context);
    }

    public void setQuestions(ArrayList<Notice> questions) {
        this.questions = questions;
        notifyDataSetChanged();
    }

    public BindingViewHolder<QuestionItemBinding> createItemHolder(ViewGroup parent, int viewType) {
        QuestionItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.question_item, parent, false);
        return new BindingViewHolder<>(binding);
    }

    /**
     * holder is final so that the click handler toggles the views of this exact row. The open or
     * closed state lives only in the answer view's visibility, not in the Notice. bindItem does
     * not set it, so a reused row keeps the state it already had.
     */
    public void bindItem(final BindingViewHolder<QuestionItemBinding> holder, int position) {
        Notice question = questions.get(position);
        holder.getBinding().setQuestion(question);
        holder.getBinding().questionTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap toggles questionAnswer. questionImage is rotated to 180 while open and
                // back to 0 while closed.
                if (holder.getBinding().questionAnswer.getVisibility() == View.GONE){
                    holder.getBinding().questionAnswer.setVisibility(View.VISIBLE);
                    holder.getBinding().questionImage.setRotation(180);
                }else {
                    holder.getBinding().questionAnswer.setVisibility(View.GONE);
                    holder.getBinding().questionImage.setRotation(0);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }
}
