/*
 * Shows cart groups; each row holds a nested list driven by that cart's shop adapter, plus a group
 * checkbox, an edit/finish toggle and a link to the shop detail screen. A list of checked flags
 * runs parallel to items: setItems and addItems fill it with false, removeItem drops the matching
 * entry, and binding reads it by position. Ids gathered by addSelectedId are joined by
 * getSelectedIdsText. As an HttpCallback, the adapter adjusts the nested adapter of the row at
 * selectedIndex, as it stands when a successful response arrives.
 */
package com.elnodor.xrsd.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnodor.xrsd.R;
import com.elnodor.xrsd.activity.ActivityShopDetail;
import com.elnodor.xrsd.bean.Cart;
import com.elnodor.xrsd.databinding.CarItemBinding;
import com.elnodor.xrsd.util.XrsdUtils;

import cyw.itwukai.com.clibrary.adapter.BindingViewHolder;
import cyw.itwukai.com.clibrary.adapter.HeaderFooterRecyclerAdapter;
import cyw.itwukai.com.clibrary.bean.ResponseBean;
import cyw.itwukai.com.clibrary.listener.HttpCallback;
import cyw.itwukai.com.clibrary.util.AppUtils;
import cyw.itwukai.com.clibrary.widget.recyclerview.FullyGridLayoutManager;
import cyw.itwukai.com.clibrary.widget.recyclerview.LineItemDecoration;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CarAdapter extends HeaderFooterRecyclerAdapter<Cart>
        implements HttpCallback {
    /**
     * Row that the next successful response applies to; callers set it through setSelectedIndex.
     */
    private int selectedIndex;
    private String errorMessage = "网络有些不稳定，请重新尝试";
    /**
     * One flag per item, in item order. bindItemHolder reads it by position, so it must be as long
     * as items.
     */
    private ArrayList<Boolean> checkedStates = new ArrayList<>();
    /**
     * Kept apart from items: setItems and removeItem leave it unchanged, and only clearSelectedIds
     * empties it.
     */
    private ArrayList<Long> selectedIds = new ArrayList<>();

    private boolean selectAll;

    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
    }

    public boolean getSelectAll() {
        return selectAll;
    }

    public void addSelectedId(long id) {
        selectedIds.add(id);
    }

    public void removeSelectedId(long id) {
        // With a primitive long argument this resolves to remove(Object) after boxing. So the
        // first entry equal to the id is removed, not the entry at that index.
        selectedIds.remove(id);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public CarAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
        // The adapter attaches itself, so callers need not set it on the view.
        recyclerView.setAdapter(this);
        selectAll = true;
    }

    @Override
    public BindingViewHolder createItemHolder(ViewGroup parent, int viewType) {
        CarItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.car_item, parent, false);
        // The layout manager and divider are set once per holder rather than at bind time, because
        // addItemDecoration adds another divider on every call.
        binding.carList.setLayoutManager(new FullyGridLayoutManager(context, 1));
        binding.carList.addItemDecoration(new LineItemDecoration(context, R.dimen.line));
        return new BindingViewHolder(binding);
    }

    @Override
    public void bindItemHolder(BindingViewHolder holder, int position) {
        final Cart cart = (Cart) items.get(position);
        final CarItemBinding binding = (CarItemBinding) holder.getBinding();
        binding.setItem(cart);
        // Rebinding swaps in this cart's shop adapter, so a recycled holder shows the right
        // group's goods.
        binding.carList.setAdapter(cart.shop.get());
        binding.allCheckBox.setChecked(checkedStates.get(position));
        binding.allCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the stored flag rather than reading the box, then pushes the new value
                // into the nested adapter so that every good in the group follows.
                boolean newState = !checkedStates.get(position);
                checkedStates.set(position, newState);

                binding.allCheckBox.setChecked(newState);
                cart.shop.get().setAllChecked(newState);
            }
        });
        binding.noteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityShopDetail.start(context, cart.id.get());
            }
        });
        // 20000 shows edit, and 20002 and 20070 show finish. Other editMode values leave the label
        // unchanged.
        switch (cart.editMode.get()) {
            case 20000:
                binding.editButton.setText(R.string.edit);
                break;
            case 20002:
            case 20070:
                binding.editButton.setText(R.string.finish);
                break;
        }
        binding.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Cart cart = (Cart) items.get(position);
                // Only 20000 and 20002 toggle; a cart in any other mode, such as 20070, keeps its
                // mode and label when tapped.
                switch (cart.editMode.get()) {
                    case 20000:
                        cart.editMode.set(20002);
                        cart.shop.get().setMode(20002);
                        binding.editButton.setText(R.string.finish);
                        break;
                    case 20002:
                        cart.editMode.set(20000);
                        cart.shop.get().setMode(20000);
                        binding.editButton.setText(R.string.edit);
                        break;
                }
            }
        });
        // The row content is shown only while the cart's selected flag is set; otherwise it takes
        // no space.
        if (cart.selected.get())
            binding.rootLayout.setVisibility(View.VISIBLE);
        else
            binding.rootLayout.setVisibility(View.GONE);
    }

    public String getSelectedIdsText() {
        // Returns null as soon as any group is both checked and selected, before any ids are
        // joined.
        for (int i = 0; i < checkedStates.size(); i++) {
            Boolean state = checkedStates.get(i);
            if (state && items.get(i).selected.get())
                return null;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < selectedIds.size(); i++) {
            // Ids are joined with commas and the last comma is dropped, so ids 3 and 7 give "3,7"
            // and no ids give "".
            builder.append(selectedIds.get(i) + ",");
        }
        if (builder.length() > 0)
            builder.deleteCharAt(builder.length() - 1);
        return builder.toString();
    }

    public void clearSelectedIds() {
        selectedIds.clear();
    }

    public void removeItem(int position) {
        items.remove(position);
        // The checked flag is removed along with the item so that the two lists stay aligned.
        checkedStates.remove(position);
        notifyDataSetChanged();
    }

    public void setChecked(boolean checked, int position) {
        // Only a real change triggers a rebind of that row.
        if (checkedStates.get(position) != checked) {
            checkedStates.set(position, checked);
            notifyItemChanged(position);
        }
    }

    @Override
    public int getItemType(int position) {
        // Every row uses the same view type.
        return 0;
    }

    public void resetChecked(int size) {
        checkedStates.clear();
        for (int i = 0; i < size; i++) {
            checkedStates.add(false);
        }
    }

    @Override
    public void setItems(ArrayList<Cart> items) {
        // A null list is treated as empty, so the checked flags can still be sized from it.
        if (items == null)
            items = new ArrayList<>();
        super.setItems(items, false);
        resetChecked(items.size());
        notifyDataSetChanged();
    }

    @Override
    public void addItems(ArrayList<Cart> items) {
        if (items == null)
            items = new ArrayList<>();
        super.addItems(items, false);
        // New items start unchecked, which keeps the flags aligned with the appended rows.
        for (int i = 0; i < items.size(); i++) {
            checkedStates.add(false);
        }
        notifyDataSetChanged();
    }

    public void refreshCurrentItem() {
        notifyItemChanged(selectedIndex);
    }

    @Override
    public void onSuccess(ResponseBean responseBean, int requestCode) {
        try {
            JSONObject jsonObject = new JSONObject(responseBean.getBody());
            int code = jsonObject.getInt("errorCode");
            // The response is acted on only when handleSessionCode returns false and errorCode is
            // zero or less. Request codes 20082 and 20104 increment the selection of the nested
            // adapter at selectedIndex, 20083 and 20105 decrement it, and other codes are ignored.
            if (!XrsdUtils.handleSessionCode(context, code) && code <= 0) {
                switch (requestCode) {
                    case 20082:
                    case 20104:
                        items.get(selectedIndex).shop.get().incrementSelected();
                        refreshCurrentItem();
                        break;
                    case 20083:
                    case 20105:
                        items.get(selectedIndex).shop.get().decrementSelected();
                        refreshCurrentItem();
                        break;
                }
            }
        } catch (JSONException e) {
            // A body that is not JSON, or that has no errorCode, ends up here and changes nothing.
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestFailure(int position) {
        // All three failure callbacks show the same message and change no state.
        AppUtils.showToast(context, errorMessage);
    }

    @Override
    public void onNoNetwork(int position) {
        AppUtils.showToast(context, errorMessage);
    }

    @Override
    public void onTimeout(int errorCode) {
        AppUtils.showToast(context, errorMessage);
    }
}
