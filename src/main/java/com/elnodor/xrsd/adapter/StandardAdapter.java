/*
 * Lists the Product variants of a parent product and tracks how many of each are picked, keeping
 * the parent's price field as the running total. The add and subtract controls call selectItem and
 * deselectItem. These change a variant's stock count, move standard.price by the variant price and
 * send a text summary of the selection to the StandardTypeAdapter. That listener's getSelectable
 * sets the rule. When it is true several variants can be picked and their positions are kept in
 * selectedPositions. Otherwise one variant is tracked in selectedIndex, and switching variants
 * first removes the old variant's total.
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
import com.elnodor.xrsd.databinding.StandardItemBinding;

import cyw.itwukai.com.clibrary.adapter.BaseRecyclerAdapter;
import cyw.itwukai.com.clibrary.adapter.BindingViewHolder;

import java.util.ArrayList;

/**
 * 商品规格列表
 */
public class StandardAdapter extends BaseRecyclerAdapter {

    /**
     * selectedPositions and selectedIndex hold positions into this list.
     */
    private ArrayList<Product> items = new ArrayList<>();
    /**
     * Receives the summary text through dispatch, and through getSelectable decides whether
     * several variants may be picked.
     */
    private StandardTypeAdapter listener;
    /**
     * The parent product; its price field holds the running total of all picked variants.
     */
    private Product standard;
    /**
     * Position of the single picked variant when only one may be picked, or -1 when none is.
     */
    private int selectedIndex;
    /**
     * Picked positions in multi-pick mode, in the order they were first picked; the summary text
     * follows this order.
     */
    private ArrayList<Integer> selectedPositions = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BindingViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public StandardAdapter(Context context, StandardTypeAdapter itemClickListener, Product product) {
        super(context);
        this.standard = product;
        listener = itemClickListener;
        selectedIndex = -1;
    }

    public BindingViewHolder<StandardItemBinding> createHolder(ViewGroup parent, int viewType) {
        StandardItemBinding sb = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.standard_item,
                parent, false);
        return new BindingViewHolder<>(sb);
    }

    public void bindHolder(final BindingViewHolder<StandardItemBinding> holder, final int position) {
        final Product item = items.get(position);
        holder.getBinding().setItem(item);
        // The name is also set directly, on top of the binding.
        holder.getBinding().nameText.setText(item.name.get());
        holder.getBinding().subText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deselectItem(holder, item, position);
            }
        });
        holder.getBinding().addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectItem(holder, item, position);
            }
        });
    }

    /**
     * Adds one unit of the variant. In multi-pick mode the first pick records the position and
     * sends the joined summary. In single-pick mode, picking a different variant first subtracts
     * the old variant's price times its count from the total and zeroes that count. Then the
     * variant price is added to the total and its count goes up by one. For example, total 10 with
     * the old variant at 5 and count 2: picking a variant at 3 gives 10 − 10 = 0, then 3.
     */
    public void selectItem(BindingViewHolder<StandardItemBinding> holder, Product item, Integer position) {
        // Read before any change, so the single-pick deduction starts from the current total.
        double price = standard.price.get();
        if (listener.getSelectable()) {
            if (!selectedPositions.contains(position)) {
                selectedPositions.add(position);
                StringBuilder stringBuilder = new StringBuilder();
                for (int pos : selectedPositions) {
                    stringBuilder.append(describeItem(items.get(pos)) + "\t");
                }
                if (listener != null) listener.dispatch(stringBuilder.toString());
            }
        } else {
            if (selectedIndex != position) {
                if (selectedIndex != -1) {
                    // 单选时切换规格，先扣除原规格的金额并清零其数量
                    Product selectedItem = items.get(selectedIndex);
                    double oriPrice = selectedItem.price.get() * selectedItem.stock.get();
                    standard.price.set(price - oriPrice);
                    selectedItem.stock.set(0);
                }
                selectedIndex = position;
                if (listener != null) listener.dispatch(describeItem(item));
            }
        }
        double newPrice = standard.price.get();
        // Count and total change on every press, even when the variant was already picked;
        // pressing add three times on a variant priced 2 raises its count to 3 and the total by 6.
        int count = holder.getBinding().getItem().stock.get() + 1;
        standard.price.set(newPrice + item.price.get());
        holder.getBinding().getItem().stock.set(count);
    }

    /**
     * Removes one unit when the count is above zero, lowering the total by the variant price. Once
     * the count reaches zero the variant leaves the selection. In multi-pick mode it is removed
     * from selectedPositions and the summary is sent again. In single-pick mode the selection
     * clears and an empty summary is sent, but only if this was the selected variant.
     */
    public void deselectItem(BindingViewHolder<StandardItemBinding> holder, Product item, Integer position) {
        int count = holder.getBinding().getItem().stock.get();
        if (count > 0) {
            count--;
            double oriPrice = standard.price.get();
            standard.price.set(Math.abs(oriPrice - item.price.get()));
            holder.getBinding().getItem().stock.set(count);
        }
        if (count == 0) {
            if (listener.getSelectable()) {
                // position is an Integer, so List.remove(Object) removes that value rather than
                // the element at that index; with [4, 1], removing 1 leaves [4].
                selectedPositions.remove(position);
                StringBuilder stringBuilder = new StringBuilder();
                for (int pos : selectedPositions) {
                    stringBuilder.append(describeItem(items.get(pos)) + "\t");
                }
                if (listener != null) listener.dispatch(stringBuilder.toString());
            } else if (selectedIndex == position) {
                selectedIndex = -1;
                listener.dispatch("");
            }
        }
    }

    /**
     * Summary format is the currency sign, the price and the icon field in parentheses; a price of
     * 12.5 with icon M gives ￥12.5(M).
     */
    public String describeItem(Product item) {
        return "￥" + item.price.get() + "(" + item.icon.get() + ")";
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Sends the single-pick summary again when the adapter is attached with a variant already
        // picked, in the same format as describeItem.
        if (selectedIndex != -1) {
            Product item = items.get(selectedIndex);
            listener.dispatch("￥" + item.price.get() + "(" + item.icon.get() + ")");
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(ArrayList<Product> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Returns null, not an empty list, when there are no items or nothing is picked in multi-pick
     * mode, so callers have to check for null.
     */
    public ArrayList<Product> getSelectedItems() {
        ArrayList<Product> products = null;
        if (items.size() != 0 && selectedPositions.size() != 0) {
            products = new ArrayList<>();
            for (int pos : selectedPositions) {
                Product item = items.get(pos);
                products.add(item);
            }
        }
        return products;
    }

    /**
     * Single-pick counterpart; returns null when nothing is picked or the list is empty.
     */
    public Product getSelectedItem() {
        if (items.size() != 0 && selectedIndex != -1) {
            return items.get(selectedIndex);
        }
        return null;
    }

}
