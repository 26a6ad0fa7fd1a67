/*
 * Lists Product entries as text rows and tracks one selected index. A tap on a row, when an item
 * click listener is set, moves the selection, sends the product's brand as subtitle to whichever
 * dialog binding was given (listener first, else altListener), then reports the click. The
 * selected row is drawn disabled, so a disabled row fires no further taps. getSelectedItem and
 * getSelectedSubItems read from the selected product's category, and setItems resets the selection
 * to the first row.
 */
package com.elnodor.xrsd.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnodor.xrsd.R;
import com.elnodor.xrsd.bean.Product;
import com.elnodor.xrsd.databinding.Standard2DialogBinding;
import com.elnodor.xrsd.databinding.StandardDialogBinding;
import com.elnodor.xrsd.databinding.StandardTypeItemBinding;

import java.util.ArrayList;

import cyw.itwukai.com.clibrary.adapter.BaseRecyclerAdapter;
import cyw.itwukai.com.clibrary.adapter.BindingViewHolder;

public class StandardTypeAdapter extends BaseRecyclerAdapter {
    public ArrayList<Product> items = new ArrayList<>();
    /**
     * Only stored and returned to callers; nothing in this adapter reads selectable or checked.
     */
    private boolean selectable;
    private StandardDialogBinding listener;
    private Standard2DialogBinding altListener;
    /**
     * Starts at 0, so the first row counts as selected before any tap; getSelectedItem and
     * getSelectedSubItems need items to have a row at this index.
     */
    private int selectedIndex = 0;
    private boolean checked = false;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BindingViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public StandardTypeAdapter(Context context, OnItemClickListener l) {
        super(context, l);
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean getChecked() {
        return checked;
    }

    public BindingViewHolder<StandardTypeItemBinding> inflateViewHolder(ViewGroup parent, int viewType) {
        StandardTypeItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.standard_type_item, parent, false);
        return new BindingViewHolder<>(binding);
    }

    public void bindItem(BindingViewHolder holder, final int position) {
        final Product product = items.get(position);
        ((BindingViewHolder<StandardTypeItemBinding>) holder).getBinding().setText(product.name.get());
        ((BindingViewHolder<StandardTypeItemBinding>) holder).getBinding().contentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without an item click listener a tap does nothing, not even moving the
                // selection.
                if (getItemClickListener() != null) {
                    selectItem(position);
                    if (listener != null) {
                        listener.setSubtitle(product.brand.get());
                    } else if (altListener != null) {
                        altListener.setSubtitle(product.brand.get());
                    }
                    getItemClickListener().onItemClick(position, product);
                }
            }
        });
        // Enabled state is set both ways on every bind because a recycled holder may have been the
        // disabled row.
        if (selectedIndex == position) {
            ((BindingViewHolder<StandardTypeItemBinding>) holder).getBinding().contentText.setEnabled(false);
        } else {
            ((BindingViewHolder<StandardTypeItemBinding>) holder).getBinding().contentText.setEnabled(true);
        }
    }

    public void setListener(StandardDialogBinding listener) {
        this.listener = listener;
    }

    public void setAltListener(Standard2DialogBinding altListener) {
        this.altListener = altListener;
    }

    /**
     * Same subtitle routing as a row tap, for a brand the caller supplies; with neither binding
     * set it does nothing.
     */
    public void dispatch(String brand) {
        if (listener != null) {
            listener.setSubtitle(brand);
        } else if (altListener != null) {
            altListener.setSubtitle(brand);
        }
    }

    public boolean getSelectable() {
        return selectable;
    }

    public ArrayList<Product> getSelectedSubItems() {
        // With an empty items list this throws, since selectedIndex stays 0.
        return items.get(selectedIndex).category.get().getSelectedItems();
    }

    public Product getSelectedItem() {
        return items.get(selectedIndex).category.get().getSelectedItem();
    }

    public void setItems(ArrayList<Product> items) {
        this.items = items;
        // The selection goes back to the first row because the old index may not exist in the new
        // list.
        selectedIndex = 0;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void selectItem(int index) {
        // The old row is rebound first so it becomes enabled again, then the new row is rebound
        // disabled. For example, with 0 selected, tapping row 2 redraws rows 0 and 2, leaving row
        // 0 enabled and row 2 disabled.
        notifyItemChanged(selectedIndex);
        selectedIndex = index;
        notifyItemChanged(selectedIndex);
    }
}
