/*
 * Shows the Good items of one group in a list that reports to a CarNewAdapter, with groupIndex
 * naming the group. The mode decides which views are switched on when a holder is inflated, and
 * which click handlers bindItemHolder attaches. Modes 20000 and 20002 keep a checked flag per item
 * in checkedStates, parallel to items. In those modes, checking, removing and changing quantities
 * keep the shared totalPrice current and tell selectionListener about each change by group and
 * position. Quantity buttons do not change num themselves. They send num plus or minus one to
 * MerchantApi with a request code and record selectedPosition. incrementSelected and
 * decrementSelected later apply the change to that item. setItems, setTotalPrice and
 * setSelectionListener must all be called before these modes are used.
 */
package com.elnodor.xrsd.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableDouble;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.elnodor.xrsd.R;
import com.elnodor.xrsd.activity.ActivityCommodity;
import com.elnodor.xrsd.api.request.MerchantApi;
import com.elnodor.xrsd.bean.Good;
import com.elnodor.xrsd.databinding.ShopItemBinding;

import cyw.itwukai.com.clibrary.adapter.BaseRecyclerAdapter;
import cyw.itwukai.com.clibrary.adapter.BindingViewHolder;
import cyw.itwukai.com.clibrary.adapter.HeaderFooterRecyclerAdapter;
import cyw.itwukai.com.clibrary.util.AppUtils;
import cyw.itwukai.com.clibrary.util.ResUtils;

import java.util.ArrayList;

/**
 * 商品列表项适配器
 */
public class ShopAdapter extends HeaderFooterRecyclerAdapter<Good> {

    /**
     * The short constructors default to 20000. createItemHolder reads the mode at inflate time and
     * bindItemHolder reads it on each bind.
     */
    private int mode;
    /**
     * Written by increaseQuantity and decreaseQuantity, and read by incrementSelected and
     * decrementSelected. Those therefore act on whichever row last sent a quantity request.
     */
    private int selectedPosition;
    /**
     * Copy of the constructor context. It is used for inflating, dimension lookups, MerchantApi
     * calls, toasts and starting ActivityCommodity.
     */
    private Context context2;
    /**
     * Passed to every selectionListener call to say which group this adapter holds. It is 0 until
     * setGroupIndex is called.
     */
    private int groupIndex;

    /**
     * Shared running total, changed in place by checking, removal, select-all and quantity
     * updates. It must be set before any of these run, because they call get on it.
     */
    private ObservableDouble totalPrice;
    private CarNewAdapter selectionListener;

    private OnGoodActionListener actionListener;
    private OnGoodClickListener clickListener;

    /**
     * Holds one flag per entry in items, at the same index. setItems rebuilds it as all false and
     * removeItem removes entries in step with items. Any read at a position without a matching
     * entry throws IndexOutOfBoundsException.
     */
    private ArrayList<Boolean> checkedStates = new ArrayList<>();

    private static final String TAG = "ShopAdapter";

    public interface OnGoodActionListener{
        void onAction(int position, Good good);
    }

    public interface OnGoodClickListener{
        void onItemClick(int position, Good good);
    }

    public ShopAdapter(Context context) {
        this(context, null, 20000);
    }

    public ShopAdapter(Context context, BaseRecyclerAdapter.OnItemClickListener listener) {
        this(context, null, listener, 20000);
    }

    public ShopAdapter(Context context, RecyclerView parentView) {
        this(context, parentView, null, 20000);
    }

    public ShopAdapter(Context context, RecyclerView parentView, int mode) {
        this(context, parentView, null, mode);
    }

    public ShopAdapter(Context context, RecyclerView parentView, BaseRecyclerAdapter.OnItemClickListener listener, int mode) {
        super(context, parentView, listener);
        context2 = context;
        // When a RecyclerView is given, the adapter attaches itself to it, so the caller does not
        // call setAdapter.
        if(parentView != null)parentView.setAdapter(this);
        this.mode = mode;
    }

    public OnGoodActionListener getActionListener() {
        return actionListener;
    }

    public void setActionListener(OnGoodActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setTotalPrice(ObservableDouble totalPrice) {
        this.totalPrice = totalPrice;
    }
    public void setGroupIndex(int groupIndex) {
        this.groupIndex = groupIndex;
    }

    public CarNewAdapter getSelectionListener() {
        return selectionListener;
    }

    public void setSelectionListener(CarNewAdapter selectionListener) {
        this.selectionListener = selectionListener;
    }

    public OnGoodClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(OnGoodClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public BindingViewHolder createItemHolder(ViewGroup parent, int viewType) {
        final ShopItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context2), R.layout.shop_item, parent, false);
        switch (mode){
            case 20000:
            case 20002:
                binding.check.setVisibility(View.VISIBLE);
                binding.infoAdd.setVisibility(View.VISIBLE);
                binding.infoSubtract.setVisibility(View.VISIBLE);
                binding.infoNum.setVisibility(View.VISIBLE);
                binding.typeView.setVisibility(View.VISIBLE);
                break;
            case 20001:
                binding.shop.setVisibility(View.VISIBLE);
                binding.brand.setVisibility(View.VISIBLE);
                binding.distance.setVisibility(View.VISIBLE);
                break;
            case 20009:
                binding.shop.setVisibility(View.VISIBLE);
                binding.brand.setVisibility(View.VISIBLE);
                binding.tips.setVisibility(View.VISIBLE);
                binding.shopView.setVisibility(View.VISIBLE);
                binding.trueMoney.setVisibility(View.VISIBLE);
                binding.countView.setVisibility(View.VISIBLE);
                binding.countView.setTextParts("距结束 ", "", "已结束");
                binding.choose.setVisibility(View.VISIBLE);
                binding.choose.setText("立即抢购");
                break;
            case 20014:
                binding.shop.setVisibility(View.VISIBLE);
                binding.brand.setVisibility(View.VISIBLE);
                binding.shopView.setVisibility(View.VISIBLE);
                break;
            case 20017:
                binding.shop.setVisibility(View.VISIBLE);
                binding.brand.setVisibility(View.VISIBLE);
                break;
            case 20018:
                binding.count.setVisibility(View.VISIBLE);
                break;
            case 20025:
                binding.shop.setVisibility(View.VISIBLE);
                binding.brand.setVisibility(View.VISIBLE);
                binding.shopView.setVisibility(View.VISIBLE);
                binding.distance.setVisibility(View.VISIBLE);
                binding.choose.setVisibility(View.VISIBLE);
                break;
            case 20026:
                binding.shop.setVisibility(View.VISIBLE);
                binding.shopView.setVisibility(View.VISIBLE);
                binding.choose.setVisibility(View.VISIBLE);
                break;
        }
        //原价文字加删除线
        if(binding.trueMoney.getVisibility() == View.VISIBLE)
            binding.trueMoney.setPaintFlags(binding.trueMoney.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        return new BindingViewHolder(binding);
    }

    @Override
    public void bindItemHolder(final BindingViewHolder holder, final int position) {
        final Good good = items.get(position);
        final ShopItemBinding binding = (ShopItemBinding) holder.getBinding();
        binding.setGood(good);
        binding.shopItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getItemClickListener() != null){
                    // In mode 20002 a row tap does nothing, even when a click listener is set.
                    switch (mode){
                        case 20002:
                            break;
                        default:
                            getItemClickListener().onItemClick(position, good);
                    }
                }
            }
        });
        switch (mode){
            case 20000:
                binding.shopView.setVisibility(View.VISIBLE);
                binding.info.setVisibility(View.VISIBLE);
                binding.edit.setVisibility(View.GONE);
                binding.delete.setVisibility(View.GONE);
                binding.editBlock.setVisibility(View.GONE);
                binding.infoAdd.setVisibility(View.VISIBLE);
                // Restores the margin and wrap-content width of infoAdd. The special branch of
                // mode 20002 sets both to 0, and a recycled holder would otherwise keep that
                // collapsed button.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                        binding.infoAdd.getLayoutParams();
                layoutParams.leftMargin = (int) ResUtils.getDimensionSize(context2, R.dimen.standardBtn);
                layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                binding.infoAdd.setLayoutParams(layoutParams);

                // The box is set through setChecked before a click listener is attached. Because
                // only clicks call onItemChecked, restoring the saved state here does not change
                // the total.
                binding.check.setChecked(checkedStates.get(position));
                binding.check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Runs after the click has already toggled the box, so onItemChecked reads
                        // the new state.
                        onItemChecked(binding, position, good);
                    }
                });

                binding.infoAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        increaseQuantity(position);
                    }
                });

                binding.infoSubtract.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        decreaseQuantity(position);
                    }
                });
                break;
            case 20002:
                binding.info.setVisibility(View.VISIBLE);
                binding.edit.setVisibility(View.GONE);
                binding.delete.setVisibility(View.VISIBLE);
                binding.editBlock.setVisibility(View.GONE);
                // INVISIBLE keeps the button's space. The special branch below also shrinks it to
                // zero width and margin.
                binding.infoAdd.setVisibility(View.INVISIBLE);
                // Special goods keep shopView and wire only check, subtract and delete. Other
                // goods hide shopView and info and show the edit block, which has its own add and
                // subtract buttons.
                if (good.special.get()){
                    binding.shopView.setVisibility(View.VISIBLE);
                    binding.check.setChecked(checkedStates.get(position));
                    binding.check.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onItemChecked(binding, position, good);
                        }
                    });

                    RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams)
                            binding.infoAdd.getLayoutParams();
                    layoutParams2.leftMargin = 0;
                    layoutParams2.width = 0;
                    binding.infoAdd.setLayoutParams(layoutParams2);

                    binding.infoSubtract.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            decreaseQuantity(position);
                        }
                    });

                    binding.delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            removeItem(position, good);
                        }
                    });
                }else {

                    binding.shopView.setVisibility(View.GONE);
                    binding.info.setVisibility(View.GONE);
                    binding.edit.setVisibility(View.VISIBLE);
                    binding.check.setChecked(checkedStates.get(position));
                    binding.editBlock.setVisibility(View.VISIBLE);

                    // A tap on the edit block goes to the action listener, which is looked up at
                    // tap time.
                    binding.editBlock.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (getActionListener() != null)
                                getActionListener().onAction(position, good);
                        }
                    });

                    binding.check.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onItemChecked(binding, position, good);
                        }
                    });

                    binding.editAdd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            increaseQuantity(position);
                        }
                    });

                    binding.editSubtract.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            decreaseQuantity(position);
                        }
                    });

                    binding.delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            removeItem(position, good);
                        }
                    });
                }
                break;
            case 20009:
                binding.choose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the commodity page only while time is above 0. At 0 or below it
                        // shows a toast instead.
                        if(good.time.get() > 0)
                            ActivityCommodity.start(context2, 20009, good.id.get());
                        else
                            AppUtils.showToast(context2, "抱歉，该活动已结束！");
                    }
                });
                break;
            case 20025:
                binding.choose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(getClickListener() != null)
                            getClickListener().onItemClick(position, good);
                    }
                });
                break;
            case 20026:
                binding.choose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(getClickListener() != null)
                            getClickListener().onItemClick(position, good);
                    }
                });
                break;
        }
    }

    /**
     * Sets the listener's selected index to this group before anything else. Then it sends num + 1
     * through the cart request (code 20082) when getSelectAll is true, or through the often-item
     * request (code 20104) otherwise. Example: num 3 sends 4. num itself changes only when
     * incrementSelected runs.
     */
    public void increaseQuantity(int position) {
        selectionListener.setSelectedIndex(groupIndex);
        Good good = items.get(position);
        int num = good.num.get();
        selectedPosition = position;
        if(selectionListener.getSelectAll()){
            MerchantApi.updateCartQuantityWithCode(context2, selectionListener,
                    good.shopId.get(), good.standardId.get(), num + 1, 20082);
        }else {
            MerchantApi.updateOftenItemWithCode(context2, selectionListener,
                    good.shopId.get(), good.standardId.get(), num + 1, 20104);
        }
    }

    /**
     * Sends num - 1 only while num is above 1, using code 20083 or 20105 by the same getSelectAll
     * test. At num 1 no request is sent, though selectedPosition is still updated.
     */
    public void decreaseQuantity(int position) {
        selectionListener.setSelectedIndex(groupIndex);
        Good good = items.get(position);
        int num = good.num.get();
        selectedPosition = position;
        if(num > 1) {
            if (selectionListener.getSelectAll()) {
                MerchantApi.updateCartQuantityWithCode(context2, selectionListener,
                        good.shopId.get(), good.standardId.get(), num - 1, 20083);
            } else {
                MerchantApi.updateOftenItemWithCode(context2, selectionListener,
                        good.shopId.get(), good.standardId.get(), num - 1, 20105);
            }
        }
    }

    /**
     * The line price is money times num. Example: money 2.5 and num 4 give 10, added when checked
     * and subtracted when unchecked. The subtraction is stored as an absolute value, so a total of
     * 8 minus 10 becomes 2. The flag is saved after notifySelection and before updateSelectAll,
     * which counts the saved flags.
     */
    public void onItemChecked(ShopItemBinding binding, int position, final Good good) {
        boolean checked = binding.check.isChecked();
        double price = good.money.get() * good.num.get();
        if(checked)totalPrice.set(price + totalPrice.get());
        else totalPrice.set(Math.abs(totalPrice.get() - price));
        notifySelection(checked, position, good);
        checkedStates.set(position, checked);
        updateSelectAll();
    }

    /**
     * Picks the cart or often-item removal by getSelectAll and passes only shopId. If the item was
     * checked, its price comes off the total.
     */
    public void removeItem(int position, Good good) {
        if (selectionListener.getSelectAll()){
            MerchantApi.removeCartItem(context2, selectionListener, good.shopId.get());
        }else {
            MerchantApi.removeOftenItem(context2, selectionListener, good.shopId.get());
        }
        if(checkedStates.get(position))totalPrice.set(
                totalPrice.get() - good.money.get() * good.num.get());
        items.remove(position);
        // checkedStates.get(position) still holds the removed item's flag here, because the entry
        // is only removed on the next line. Swapping these lines would report the neighbour's flag
        // instead.
        if(checkedStates.get(position))selectionListener.removeGood(groupIndex, position, good);
        checkedStates.remove(position);
        // When the last item is removed, the whole group is removed from selectionListener. The
        // redraw then gives the remaining rows their new positions.
        if(items.size() == 0)selectionListener.removeItem(groupIndex);
        notifyDataSetChanged();
    }

    //检查所有item是否都为选中状态
    public void updateSelectAll(){
        // Example: flags true, true, false give 2 of 3, so the group is set unchecked. An empty
        // list gives 0 of 0 and sets the group checked.
        int checkedSum = 0;
        for(int i = 0;i < checkedStates.size();i ++){
            if(checkedStates.get(i))checkedSum ++;
        }
        if(checkedSum == checkedStates.size())selectionListener.setChecked(true, groupIndex);
        else selectionListener.setChecked(false, groupIndex);
    }

    //保存购买商品列表
    private void notifySelection(boolean isChecked, int childPosition, Good good) {
        // Each change is reported by group and child position, so selectionListener can track the
        // chosen goods by those two numbers.
        if(isChecked){
            selectionListener.addGood(groupIndex,
                    childPosition, good);
        }
        else selectionListener.removeGood(groupIndex, childPosition, good);
    }

    @Override
    public void setItems(ArrayList<Good> items) {
        // A null list becomes empty. checkedStates is resized before the items are handed to the
        // parent class, so both hold the same number of entries when rows are bound.
        if(items == null)
            items = new ArrayList<>();
        resetChecked(items.size());
        super.setItems(items);
    }

    //更新checkedStates保存Item选取状态的array大小
    private void resetChecked(int itemCount){
        checkedStates.clear();
        for(int i = 0;i < itemCount;i ++){
            checkedStates.add(false);
        }
    }

    //设置全选
    public void setAllChecked(boolean isCheck){
        // Only items whose flag differs from isCheck are changed and reported, and only their
        // prices are summed. Example: items worth 5, 3 and 2 with the 3 already checked add 7 when
        // everything is checked.
        double parentPrice = 0;
        for(int i = 0;i < items.size();i ++){
            boolean isChecked = checkedStates.get(i);
            if(isChecked != isCheck){
                Good good = items.get(i);
                double childPrice = good.money.get() * good.num.get();
                checkedStates.set(i, isCheck);
                notifySelection(isCheck, i, good);
                parentPrice += childPrice;
            }
        }
        if(isCheck)totalPrice.set(parentPrice + totalPrice.get());
        else totalPrice.set(Math.abs(totalPrice.get() - parentPrice));
        notifyDataSetChanged();
    }

    /**
     * Lowers num by one with no lower bound; decreaseQuantity only sends a request while num is
     * above 1. If the item is checked, one unit price comes off the total, again as an absolute
     * value. refreshFullState then receives true, because it runs only inside this branch.
     */
    public void decrementSelected(){
        Good good = items.get(selectedPosition);
        int num = good.num.get();
        good.num.set(num - 1);
        if(checkedStates.get(selectedPosition)){
            selectionListener.updateMoney(false, groupIndex, good);
            totalPrice.set(Math.abs(totalPrice.get() - good.money.get()));
            selectionListener.refreshFullState(checkedStates.get(selectedPosition), groupIndex);
        }
    }

    /**
     * Raises num by one. If the item is checked, one unit price is added to the total and the
     * group is told about the change.
     */
    public void incrementSelected(){
        Good good = items.get(selectedPosition);
        int num = good.num.get();
        good.num.set(num + 1);
        if(checkedStates.get(selectedPosition)){
            selectionListener.updateMoney(true, groupIndex, good);
            totalPrice.set(totalPrice.get() + good.money.get());
            selectionListener.refreshFullState(checkedStates.get(selectedPosition), groupIndex);
        }
    }

    public long getShopId(int position){
        return items.get(position).shopId.get();
    }

    /**
     * The redraw re-runs bindItemHolder for the new mode, but visibility set in createItemHolder
     * stays as it was for holders that already exist.
     */
    public void setMode(int mode){
        this.mode = mode;
        notifyDataSetChanged();
    }

    public int getMode(){
        return this.mode;
    }
}
