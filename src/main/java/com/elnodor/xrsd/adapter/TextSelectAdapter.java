/*
 * Shows a list of strings as single-line rows with one selected row, styled by the value given at
 * construction. Styles 20118 and 20119 centre the text and hide the radio, and 20122 shows a
 * left-aligned radio. The selection is held in selectedPosition, which starts at 0. It changes on
 * a row click for 20118 and 20119 and on a radio check for 20122. Each change rebinds the old and
 * the new row so their colours or radio state follow.
 */
package com.elnodor.xrsd.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.elnodor.xrsd.R;
import com.elnodor.xrsd.databinding.TextItemBinding;

import cyw.itwukai.com.clibrary.adapter.BaseRecyclerAdapter;
import cyw.itwukai.com.clibrary.adapter.BindingViewHolder;
import cyw.itwukai.com.clibrary.util.ResUtils;

import java.util.ArrayList;

/**
 * 用于各种场景的单行文本选择的适配器
 */
public class TextSelectAdapter extends BaseRecyclerAdapter {
    private int selectedPosition;
    private int style;
    private ArrayList<String> items = new ArrayList<>();

    /**
     * The cast holds because onCreateViewHolder always returns the BindingViewHolder built by
     * createItemViewHolder.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem(((BindingViewHolder) holder), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public TextSelectAdapter(Context context, OnItemClickListener listener, int style) {
        super(context, listener);
        this.style = style;
    }

    /**
     * selectedPosition keeps its value here, so it must stay below the new list's size for
     * getSelectedItem to succeed.
     */
    public void setItems(ArrayList<String> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public BindingViewHolder<TextItemBinding> createItemViewHolder(ViewGroup parent, int viewType) {
        TextItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.text_item, parent, false);
        // Any other style leaves text_item's default gravity and radio visibility.
        switch (style) {
            case 20118:
                binding.labelText.setGravity(Gravity.CENTER);
                binding.textRadio.setVisibility(View.GONE);
                binding.rootLayout.setBackgroundResource(R.color.gray_light);
                break;
            case 20119:
                binding.labelText.setGravity(Gravity.CENTER);
                binding.textRadio.setVisibility(View.GONE);
                break;
            case 20122:
                binding.labelText.setGravity(Gravity.LEFT);
                binding.textRadio.setVisibility(View.VISIBLE);
                break;
        }
        return new BindingViewHolder<>(binding);
    }

    public void bindItem(final BindingViewHolder<TextItemBinding> holder, final int position) {
        TextItemBinding binding = holder.getBinding();
        binding.setText(items.get(position));
        binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (style) {
                    case 20118:
                    case 20119:
                        // The old row is refreshed before selectedPosition changes and the new row
                        // after, so both rebind with the right colours; moving from 2 to 5 rebinds
                        // rows 2 and 5.
                        notifyItemChanged(selectedPosition);
                        selectedPosition = position;
                        notifyItemChanged(selectedPosition);
                        break;
                }

                // The listener runs for every style, including 20122, where a row click does not
                // move the selection.
                if (getItemClickListener() != null) {
                    getItemClickListener().onItemClick(position, items.get(position));
                }
            }
        });

        switch (style) {
            case 20118:
                if (selectedPosition == position) {
                    binding.labelText.setTextColor(ResUtils.getColorCompat(context, R.color.app_theme));
                } else {
                    binding.labelText.setTextColor(ResUtils.getColorCompat(context, R.color.gray));
                }
                break;
            case 20119:
                if (selectedPosition == position) {
                    binding.labelText.setTextColor(ResUtils.getColorCompat(context, R.color.app_theme));
                    binding.textLine.setBackgroundResource(R.color.app_theme);
                } else {
                    binding.labelText.setTextColor(ResUtils.getColorCompat(context, R.color.black));
                    binding.textLine.setBackgroundResource(R.color.gray_light);
                }
                break;
            case 20122:
                // The recycled view's previous listener is removed first, so setChecked below does
                // not fire a listener bound to another row's position.
                binding.textRadio.setOnCheckedChangeListener(null);
                if (selectedPosition == position) {
                    binding.textRadio.setChecked(true);
                } else {
                    binding.textRadio.setChecked(false);
                }
                binding.textRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // Unchecking is ignored, and so is checking the row that is already
                        // selected. A radio is only turned off when its row is rebound.
                        if (b && selectedPosition != position) {
                            notifyItemChanged(selectedPosition);
                            selectedPosition = position;
                            notifyItemChanged(selectedPosition);
                        }
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Throws when the list is empty, since selectedPosition starts at 0.
     */
    public String getSelectedItem() {
        return items.get(selectedPosition);
    }

    public int getSelectedPosition() { return selectedPosition; }
}
