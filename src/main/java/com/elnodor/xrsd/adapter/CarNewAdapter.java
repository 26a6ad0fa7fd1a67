/*
 * Manages cart groups that hold ordinary and special goods. Each row hosts its shop adapter, which
 * is given its group index at bind time. Per group the adapter tracks a checked flag, a discount
 * sum and a selected flag that follow goods being added or removed. addGood and removeGood update
 * a group's id lists and discount; refreshFullState then recomputes selected by comparing discount
 * with money and rebinds the row only if that flag changed. buildSelectedGoodsIds joins the
 * collected ids and records whether they held special goods, and removeItem reports an emptied
 * list through OnEmptyListener.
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
import com.elnodor.xrsd.bean.Good;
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

public class CarNewAdapter extends HeaderFooterRecyclerAdapter<Cart> implements HttpCallback {
    private static final String TAG = "CARNEWADAPTER";
    private int selectedIndex;
    private boolean selectAll;
    /**
     * Set only by buildSelectedGoodsIds: false when ordinary ids are found, true when special ids
     * are found. So after an "error" result it reads true, and after a null result it keeps its
     * previous value.
     */
    private boolean hasSpecialGoods;

    private String errorMessage = "网络有些不稳定，请重新尝试";
    /**
     * One flag per cart, kept aligned with items by setItems, addItems and removeItem, and read by
     * position at bind time.
     */
    private ArrayList<Boolean> checkedStates;
    private OnEmptyListener emptyListener;

    public CarNewAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
        checkedStates = new ArrayList<>();
        recyclerView.setAdapter(this);
        // Groups start with selectAll true; apart from getSelectAll, nothing in this class reads
        // the flag.
        setSelectAll(true);
    }

    public void setEmptyListener(OnEmptyListener emptyListener) {
        this.emptyListener = emptyListener;
    }

    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
    }

    public boolean getSelectAll() {
        return this.selectAll;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public int getSelectedIndex() {
        return this.selectedIndex;
    }

    public boolean getHasSpecialGoods() {
        return this.hasSpecialGoods;
    }

    @Override
    public BindingViewHolder createItemHolder(ViewGroup parent, int viewType) {
        CarItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.car_item, parent, false);
        binding.carList.setLayoutManager(new FullyGridLayoutManager(context, 1));
        binding.carList.addItemDecoration(new LineItemDecoration(context, R.dimen.line));
        return new BindingViewHolder(binding);
    }

    @Override
    public void bindItemHolder(BindingViewHolder holder, final int position) {
        final Cart cart = (Cart) this.items.get(position);
        final CarItemBinding binding = (CarItemBinding) holder.getBinding();
        binding.setItem(cart);
        // The nested adapter is given the position on every bind, so it holds the index of the row
        // it is currently shown in.
        cart.shop.get().setGroupIndex(position);
        binding.carList.setAdapter(cart.shop.get());
        binding.allCheckBox.setChecked(this.checkedStates.get(position));
        binding.allCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the stored flag and pushes it into the nested adapter, so every good in
                // the group takes the new state.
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
        // Edit modes other than these two leave whatever label the recycled view already had.
        switch (cart.editMode.get()) {
            case 20000:
                binding.editButton.setText(R.string.edit);
                break;
            case 20002:
                binding.editButton.setText(R.string.finish);
                break;
        }
        binding.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Cart cart = (Cart) items.get(position);
                // Only 20000 and 20002 toggle; a cart in any other mode is left unchanged when
                // tapped.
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
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    // Ordinary goods or special goods; "error" if both are checked; null if a shop with ordinary goods is flagged
    public String buildSelectedGoodsIds() {
        StringBuilder ordinaryIds = new StringBuilder();
        StringBuilder specialIds = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            Cart cart = items.get(i);
            ShopAdapter shopAdapter = cart.shop.get();
            // Carts with neither ordinary nor special ids are skipped, so they can never cause the
            // null result.
            if (cart.ids.size() == 0 && cart.checkedIds.size() == 0)
                continue;
            for (int j = 0; j < cart.ids.size(); j++) {
                // The check sits inside the loop, so a selected cart returns null only when it has
                // at least one ordinary id. A selected cart with only special ids still has them
                // collected.
                if (cart.selected.get()) {
                    return null;
                } else
                    ordinaryIds.append(shopAdapter.getShopId(cart.ids.get(j)) + ",");
            }
            for (int j = 0; j < cart.checkedIds.size(); j++) {
                specialIds.append(shopAdapter.getShopId(cart.checkedIds.get(j)) + ",");
            }
        }
        String ngoods = "";
        if (ordinaryIds.length() > 0) {
            ordinaryIds.deleteCharAt(ordinaryIds.length() - 1);
            // If both lists are empty, "" is returned and hasSpecialGoods keeps its previous
            // value. For example, ordinary 1,2 and special 5 give "error".
            hasSpecialGoods = false;
            ngoods += ordinaryIds.toString();
        }
        if (specialIds.length() > 0) {
            // For example, special ids that map to 50 and 51, with no ordinary ids, give "50,51".
            specialIds.deleteCharAt(specialIds.length() - 1);
            hasSpecialGoods = true;
            // Special goods cannot be submitted together with ordinary goods.
            if (ngoods.length() > 0)
                return "error";
            ngoods += specialIds.toString();
        }
        return ngoods;
    }

    public void removeItem(int position) {
        items.remove(position);
        checkedStates.remove(position);
        // The listener fires before the redraw, and only on the removal that empties the list.
        if (items.size() == 0 && emptyListener != null)
            emptyListener.onEmpty();
        notifyDataSetChanged();
    }

    public void updateMoney(boolean add, int position, Good good) {
        // Changes discount by one unit price, without the num factor. It does not call
        // refreshFullState, so the row's selected flag is not recomputed here.
        Cart cart = items.get(position);
        if (add)
            cart.discount.set(cart.discount.get() + good.money.get());
        else
            cart.discount.set(cart.discount.get() - good.money.get());
    }

    public void setChecked(boolean checked, int position) {
        if (checkedStates.get(position) != checked) {
            checkedStates.set(position, checked);
            notifyItemChanged(position);
        }
    }

    /**
     * Special goods go to checkedIds and the rest to ids; buildSelectedGoodsIds later reads both
     * lists.
     */
    public void addGood(int position, Integer goodId, Good good) {
        if (good.special.get())
            items.get(position).checkedIds.add(goodId);
        else
            items.get(position).ids.add(goodId);

        // Adds price times quantity; for example, a discount of 30 plus 12.5 * 2 gives 55.
        double sum = items.get(position).discount.get() + good.money.get() * good.num.get();
        items.get(position).discount.set(sum);
        refreshFullState(true, position);
    }

    public void removeGood(int position, Integer goodId, Good good) {
        // Because goodId is an Integer, remove takes the object overload and deletes that id by
        // value, not the element at that index.
        if (good.special.get())
            items.get(position).checkedIds.remove(goodId);
        else
            items.get(position).ids.remove(goodId);

        // Subtracts the same price times quantity that addGood added, as long as money and num
        // have not changed since.
        double sum = items.get(position).discount.get() - good.money.get() * good.num.get();
        items.get(position).discount.set(sum);
        refreshFullState(true, position);
    }

    public void refreshFullState(boolean isCalculateDiscount, int position) {
        Cart cart = items.get(position);
        // The old flag is kept so that the row is rebound only when the flag changes.
        boolean needRefresh = cart.selected.get();
        if (isCalculateDiscount) {
            // The comparison is strict: with money 100, a discount of 80 sets selected, while a
            // discount of 100 clears it.
            if (cart.discount.get() < cart.money.get())
                cart.selected.set(true);
            else
                cart.selected.set(false);
        } else {
            // Without discount calculation the flag is simply cleared.
            cart.selected.set(false);
        }
        if (needRefresh != cart.selected.get())
            notifyItemChanged(position);
    }

    @Override
    public void setItems(ArrayList<Cart> items) {
        super.setItems(items, false);
        checkedStates.clear();
        // Sized from the stored items after the superclass call, with every flag unchecked.
        for (int i = 0; i < this.items.size(); i++) {
            checkedStates.add(false);
        }
        notifyDataSetChanged();
    }

    @Override
    public void addItems(ArrayList<Cart> items) {
        super.addItems(items, false);
        // Appended carts start unchecked.
        for (int i = 0; i < items.size(); i++) {
            checkedStates.add(false);
        }
        notifyDataSetChanged();
    }

    public void onCleared() {
    }

    @Override
    public void onSuccess(ResponseBean responseBean, int requestCode) {
        try {
            JSONObject jsonObject = new JSONObject(responseBean.getBody());
            int code = jsonObject.getInt("errorCode");
            // The response is acted on only when handleSessionCode returns false and errorCode is
            // zero or less. Only the nested adapter is told to increment or decrement; the outer
            // row is not notified.
            if (!XrsdUtils.handleSessionCode(context, code) && code <= 0) {
                switch (requestCode) {
                    case 20082:
                    case 20104:
                        this.items.get(this.selectedIndex).shop.get().incrementSelected();
                        break;
                    case 20083:
                    case 20105:
                        this.items.get(this.selectedIndex).shop.get().decrementSelected();
                        break;
                }
            }
        } catch (JSONException e) {
            // A body that is not JSON, or that has no errorCode, is printed and otherwise ignored.
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestFailure(int position) {
        // Every failure callback shows the same message and leaves all state alone.
        AppUtils.showToast(context, errorMessage);
    }

    @Override
    public void onNoNetwork(int position) {
        AppUtils.showToast(context, errorMessage);
    }

    @Override
    public void onTimeout(int position) {
        AppUtils.showToast(context, errorMessage);
    }

    /**
     * Callers implement this to react when removeItem leaves no carts.
     */
    public interface OnEmptyListener {
        void onEmpty();
    }
}
