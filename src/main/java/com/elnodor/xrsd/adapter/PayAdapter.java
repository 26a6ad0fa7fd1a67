/*
 * Lists PayAccount entries in rows from pay_item. Each row holds a nested goods list whose adapter
 * comes from the account itself. The mode decides which amount, time and note views are hidden:
 * once when a holder is inflated and again through applyMode on every bind. Taps on a row's time
 * block report the row position to this adapter's own OnItemClickListener. setTime then writes the
 * chosen time, hour and date into that account's fields. joinTips, joinAccountIds and
 * joinDateHours read those fields back out as comma-separated strings.
 */
package com.elnodor.xrsd.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnodor.xrsd.R;
import com.elnodor.xrsd.bean.PayAccount;
import com.elnodor.xrsd.databinding.PayItemBinding;

import cyw.itwukai.com.clibrary.adapter.BaseRecyclerAdapter;
import cyw.itwukai.com.clibrary.adapter.BindingViewHolder;
import cyw.itwukai.com.clibrary.widget.recyclerview.FullyGridLayoutManager;
import cyw.itwukai.com.clibrary.widget.recyclerview.LineItemDecoration;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 支付页列表项适配器
 */
public class PayAdapter extends BaseRecyclerAdapter {

    /**
     * Separate from the base adapter's listener. It receives only the row position, not the
     * account.
     */
    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    private int mode;
    private OnItemClickListener listener;
    private ArrayList<PayAccount> accounts = new ArrayList<>();
    /**
     * Formats dates as year-month-day in the default locale and time zone. The time of day is
     * appended from the separate hour field.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BindingViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public PayAdapter(Context context) {
        // 20031 matches none of the cases in createItemHolder or applyMode, so every amount, time
        // and note view stays visible.
        this(context, 20031);
    }

    public PayAdapter(Context context, int mode) {
        super(context);
        this.mode = mode;
    }

    public void setMode(int mode){
        this.mode = mode;
        notifyDataSetChanged();
    }

    public OnItemClickListener getListener() {
        return listener;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public BindingViewHolder<PayItemBinding> createItemHolder(ViewGroup parent, int viewType) {
        PayItemBinding payBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.pay_item, parent, false);
        // A grid with a span count of 1 lays the goods out in a single column. Each item is
        // separated by a line whose size and colour come from the line dimension and the
        // gray_light colour.
        payBinding.payItemGoodsList.setLayoutManager(new FullyGridLayoutManager(context, 1));
        payBinding.payItemGoodsList.addItemDecoration(new LineItemDecoration(context, R.dimen.line, R.color.gray_light));
        // Mode is applied when a holder is inflated and again in bindItem, so holders created
        // before setMode pick up the new visibility.
        switch (mode){
            case 20032:
                payBinding.payItemAmountContainer.setVisibility(View.GONE);
                break;
            case 20009:
                payBinding.payBlockTimeLabel.setVisibility(View.GONE);
                payBinding.payBlockTimeContainer.setVisibility(View.GONE);
                payBinding.payBlockNoteLabel.setVisibility(View.GONE);
                payBinding.payBlockNoteContainer.setVisibility(View.GONE);
                break;
            case 20095:
                payBinding.payBlockTimeLabel.setVisibility(View.GONE);
                payBinding.payBlockNoteLabel.setVisibility(View.GONE);
                payBinding.payBlockNoteContainer.setVisibility(View.GONE);
                break;
        }
        return new BindingViewHolder<>(payBinding);
    }

    public void bindItem(BindingViewHolder<PayItemBinding> holder, final int position) {
        holder.getBinding().setPayAccount(accounts.get(position));
        applyMode(holder.getBinding());

        // Each bind swaps in the nested adapter stored on that account. A recycled row therefore
        // shows the goods of its new account.
        holder.getBinding().payItemGoodsList.setAdapter(accounts.get(position).adapter.get());

        // Only the time block reports taps. The listener is looked up at tap time, so it may be
        // set after the rows are bound.
        holder.getBinding().payBlockTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(getListener() != null){
                    getListener().onItemClick(position);
                }
            }
        });
    }

    /**
     * Sets every view explicitly to VISIBLE or GONE, so a recycled holder drops visibility left by
     * an earlier mode. Mode 20032 hides only the amount container. Mode 20009 hides the time
     * label, the time container, the note label and the note container. Mode 20095 hides the same
     * views except the time container. Any other mode shows all of them.
     */
    private void applyMode(PayItemBinding binding) {
        boolean hideLabels = mode == 20009 || mode == 20095;
        binding.payItemAmountContainer.setVisibility(mode == 20032 ? View.GONE : View.VISIBLE);
        binding.payBlockTimeLabel.setVisibility(hideLabels ? View.GONE : View.VISIBLE);
        binding.payBlockTimeContainer.setVisibility(mode == 20009 ? View.GONE : View.VISIBLE);
        binding.payBlockNoteLabel.setVisibility(hideLabels ? View.GONE : View.VISIBLE);
        binding.payBlockNoteContainer.setVisibility(hideLabels ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }

    public void setAccounts(ArrayList<PayAccount> accounts) {
        this.accounts = accounts;
        notifyDataSetChanged();
    }

    /**
     * The date is in seconds, because the join methods multiply it by 1000 before formatting. This
     * method calls no notify method itself.
     */
    public void setTime(int position, String time, String hour, long date){
        accounts.get(position).time.set(time);
        accounts.get(position).date.set(date);
        accounts.get(position).hour.set(hour);
    }

    /**
     * Numbers tips from 1 and stops at the first empty tip, so later tips are dropped. Example:
     * tips "a", "b", "", "c" give "1_a,2_b". An empty list, or an empty first tip, gives "".
     */
    public String joinTips() {
        StringBuilder builder = new StringBuilder();
        for(int i = 0;i < accounts.size();i ++){
            PayAccount account = accounts.get(i);
            if(account.tips.get().isEmpty())
                break;
            builder.append(i + 1 + "_" + account.tips.get() + ",");
        }
        if(builder.length() > 0){
            // Removes the trailing comma left by the last appended entry.
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }

    /**
     * Builds "id_date hour" for every account, joined with commas. It returns null as soon as any
     * account has an empty time, so a null result means at least one account has no time chosen.
     * Example: id 7 with hour "10:00" gives "7_" followed by the formatted date, a space and
     * "10:00". An empty list gives "".
     */
    public String joinAccountIds() {
        StringBuilder builder = new StringBuilder();
        for(int i = 0;i < accounts.size();i ++){
            PayAccount account = accounts.get(i);
            if(account.time.get().isEmpty())
                return null;
            builder.append(account.id.get() + "_" + dateFormat.format(new Date(account.date.get() * 1000)) + " " + account.hour.get() + ",");
        }
        if(builder.length() > 0){
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }

    /**
     * Works like joinAccountIds but leaves out the id. It also returns null if any account's time
     * is empty.
     */
    public String joinDateHours() {
        StringBuilder builder = new StringBuilder();
        for(int i = 0;i < accounts.size();i ++){
            PayAccount account = accounts.get(i);
            if(account.time.get().isEmpty())
                return null;
            builder.append(dateFormat.format(new Date(account.date.get() * 1000)) + " " + account.hour.get() + ",");
        }
        if(builder.length() > 0){
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }
}
