/*
 * Lists orders, drawing for each one a bottom bar whose buttons depend on the order's status in
 * num. It also runs the pay, cancel, remind and confirm actions those buttons start. The
 * constructor installs the adapter on the given RecyclerView, builds one shared cancel dialog and
 * one pay dialog, and starts a one-second Handler loop that counts each order's time down to zero.
 * A row button stores the order it acts on in selectedOrder or pendingPosition before it shows a
 * dialog, and the dialog buttons read those fields back. Network replies come in through the
 * HttpCallback methods, which branch on the request type and report to the OperationCallback.
 */
package com.elnodor.xrsd.adapter;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnodor.wechatlibrary.WechatManager;
import com.elnodor.xrsd.App;
import com.elnodor.xrsd.R;
import com.elnodor.xrsd.activity.ActivityRecycler;
import com.elnodor.xrsd.api.request.MerchantApi;
import com.elnodor.xrsd.api.request.OrderApi;
import com.elnodor.xrsd.bean.CartItem;
import com.elnodor.xrsd.databinding.DialogPayMethodBinding;
import com.elnodor.xrsd.databinding.OrderItemBinding;
import com.elnodor.xrsd.service.OrderReminderService;
import com.elnodor.xrsd.service.OrderService;

import cyw.itwukai.com.clibrary.adapter.BaseRecyclerAdapter;
import cyw.itwukai.com.clibrary.adapter.BindingViewHolder;
import cyw.itwukai.com.clibrary.adapter.HeaderFooterRecyclerAdapter;
import cyw.itwukai.com.clibrary.bean.ResponseBean;
import cyw.itwukai.com.clibrary.databinding.DialogAlterBinding;
import cyw.itwukai.com.clibrary.listener.HttpCallback;
import cyw.itwukai.com.clibrary.util.AppUtils;
import cyw.itwukai.com.clibrary.util.DialogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderItemAdapter extends HeaderFooterRecyclerAdapter<CartItem> implements HttpCallback {
    private final String tag = "OrderItemAdapter";
    /**
     * Only stored here and passed on to OrderReminderService.start and OrderService.start, so
     * setListType should run before rows can be clicked.
     */
    private int listType;
    private Dialog cancelDialog;
    private DialogAlterBinding cancelDialogBinding;
    private Dialog payDialog;
    private DialogPayMethodBinding payDialogBinding;
    /**
     * Set from items.indexOf at the moment a row's cancel button is tapped, not from the bind
     * position, so it matches where that order sits when the dialog opens.
     */
    private int pendingPosition;
    // 1 or 2, as chosen in the pay dialog; 2 is WeChat pay
    private int payMethod;
    /**
     * The order whose pay button was tapped last; both pay options send its id, and onSuccess
     * reads its price for WeChat pay.
     */
    private CartItem selectedOrder;
    // Counts every order's remaining time down once a second
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1000:
                    // Each tick lowers every nonzero time by one, and only a row that reaches zero
                    // is rebound, so bindItemHolder can swap the tips for the button. For example,
                    // the 900 set by startCountdown reaches zero after 900 ticks, about fifteen
                    // minutes.
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i).time.get() != 0) {
                            items.get(i).time.set(items.get(i).time.get() - 1);
                            if (items.get(i).time.get() == 0) {
                                notifyItemChanged(i);
                            }
                        }
                    }
                    // Re-posting at the end of each tick keeps the loop alive; only removeMessages
                    // on detach stops it.
                    handler.sendEmptyMessageDelayed(1000, 1000);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Its onComplete runs after replies of type 20024 or 20111 and after any failed, timed-out or
     * offline request.
     */
    public interface OperationCallback {
        void onComplete();
    }

    private OperationCallback callback;

    public void setLoadMoreListener(OperationCallback callback) {
        this.callback = callback;
    }

    public OperationCallback getCallback() {
        return callback;
    }

    public OrderItemAdapter(Context context, RecyclerView recyclerView, BaseRecyclerAdapter.OnItemClickListener l) {
        super(context, recyclerView, l);
        // The first tick is queued before the list is attached; the hasMessages check on attach
        // keeps a second loop from starting alongside it.
        handler.sendEmptyMessageDelayed(1000, 1000);
        // The countdown runs while the list is in a window: it stops when the list leaves it, as
        // when its screen closes, and starts again if the list comes back.
        recyclerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!handler.hasMessages(1000)) {
                    handler.sendEmptyMessageDelayed(1000, 1000);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                handler.removeMessages(1000);
            }
        });
        // The adapter installs itself, so callers need not call setAdapter.
        recyclerView.setAdapter(this);
        // Both dialogs are inflated without a parent and reused for every row; whoever shows the
        // cancel dialog (the cancel button in bindItemHolder or startCountdown) first sets its
        // message and which buttons are visible.
        cancelDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.dialog_alter, null, false);
        cancelDialog = DialogUtils.createDialog(this.context, cancelDialogBinding.getRoot());
        // confirmButton is visible only in the notice shown by startCountdown, where it just
        // closes the dialog.
        cancelDialogBinding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDialog.dismiss();
            }
        });
        cancelDialogBinding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDialog.dismiss();
            }
        });
        cancelDialogBinding.cancelOrderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an unpaid order (status 0) is acted on. The row is removed before the
                // request is sent. For any other status the dialog just closes.
                CartItem item = items.get(pendingPosition);
                switch (item.num.get()) {
                    case 0:
                        items.remove(pendingPosition);
                        notifyItemRemoved(pendingPosition);
                        OrderApi.cancelOrder(OrderItemAdapter.this.context, OrderItemAdapter.this, item.id.get());
                        break;
                    default:
                        break;
                }
                cancelDialog.dismiss();
            }
        });

        payDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.dialog_pay_method, null, false);
        payDialog = DialogUtils.createDialog(this.context, payDialogBinding.getRoot(), Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each pay option stores payMethod before sending the request, because onSuccess picks the
        // payment path from it when the reply arrives.
        payDialogBinding.ipayText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payMethod = 1;
                MerchantApi.payOrder(OrderItemAdapter.this.context, OrderItemAdapter.this, selectedOrder.id.get(), 1);
                payDialog.dismiss();
            }
        });
        payDialogBinding.wechatText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payMethod = 2;
                MerchantApi.payOrder(OrderItemAdapter.this.context, OrderItemAdapter.this, selectedOrder.id.get(), 2);
                payDialog.dismiss();
            }
        });
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public int getListType() {
        return listType;
    }

    @Override
    public int getItemType(int position) {
        // Every order row uses the same view type and the single order_item layout.
        return 0;
    }

    @Override
    public BindingViewHolder createItemHolder(ViewGroup parent, int viewType) {
        OrderItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.order_item, parent, false);
        // Each row holds a horizontal strip of images, whose adapter is taken from item.spec at
        // bind time.
        binding.mOrderImgs.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.mOrderImgs.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL));
        return new BindingViewHolder(binding);
    }

    @Override
    public void bindItemHolder(BindingViewHolder holder, final int position) {
        OrderItemBinding binding = (OrderItemBinding) holder.getBinding();
        final CartItem item = items.get(position);
        binding.setOrder(item);
        // The image adapter lives on the CartItem and is reused across rebinds. A tap on an image
        // reports the image's position together with the whole order to this adapter's listener.
        binding.mOrderImgs.setAdapter(item.spec.get());
        item.spec.get().setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
                if (getItemClickListener() != null) {
                    getItemClickListener().onItemClick(position, item);
                }
            }
        });
        // A tap anywhere on the row reports the bind-time position and the order.
        binding.mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getItemClickListener() != null) {
                    getItemClickListener().onItemClick(position, item);
                }
            }
        });
        // Holders are recycled across statuses, so each case sets the visibility of the bar views
        // it depends on rather than relying on the layout's defaults.
        switch (item.num.get()) {
            // The right button opens the pay dialog for this order, and the left button,
            // relabelled cancel, opens the cancel confirmation.
            case 0:
                binding.mPayBottom.mRootView.setVisibility(View.VISIBLE);
                binding.mPayBottom.mRefundBtn.setText(R.string.pay);
                binding.mPayBottom.mRefundBtn.setVisibility(View.VISIBLE);
                binding.mPayBottom.mTips.setVisibility(View.GONE);
                binding.mPayBottom.mAmountText.setVisibility(View.GONE);
                binding.mPayBottom.mAmountLabel.setVisibility(View.GONE);
                binding.mPayBottom.mOrderDetailBtn.setVisibility(View.VISIBLE);
                binding.mPayBottom.mOrderDetailBtn.setText(R.string.cancelOrder);
                binding.mLine.setVisibility(View.VISIBLE);
                binding.mPayBottom.mRefundBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedOrder = item;
                        payDialog.show();
                    }
                });
                binding.mPayBottom.mOrderDetailBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelDialogBinding.buttonLayout.setVisibility(View.VISIBLE);
                        cancelDialogBinding.confirmButton.setVisibility(View.GONE);
                        cancelDialogBinding.messageText.setText("确认取消订单");
                        pendingPosition = items.indexOf(item);
                        cancelDialog.show();
                    }
                });
                break;
            // While time is above zero, the remind button is hidden and the tips and amount text
            // show instead, so a reminder can be sent again only once the countdown reaches zero.
            case 1:
                binding.mLine.setVisibility(View.VISIBLE);
                binding.mPayBottom.mRootView.setVisibility(View.VISIBLE);
                binding.mPayBottom.mRefundBtn.setText(R.string.remindOrder);
                binding.mPayBottom.mOrderDetailBtn.setVisibility(View.GONE);
                binding.mPayBottom.mAmountLabel.setVisibility(View.GONE);
                if (item.time.get() == 0) {
                    binding.mPayBottom.mTips.setVisibility(View.GONE);
                    binding.mPayBottom.mRefundBtn.setVisibility(View.VISIBLE);
                    binding.mPayBottom.mAmountText.setVisibility(View.GONE);
                } else {
                    binding.mPayBottom.mAmountText.setVisibility(View.VISIBLE);
                    binding.mPayBottom.mRefundBtn.setVisibility(View.GONE);
                    binding.mPayBottom.mTips.setVisibility(View.VISIBLE);
                }
                binding.mPayBottom.mRefundBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // OrderReminderService receives the list type, this row's bind-time
                        // position and the order.
                        OrderReminderService.start(context, listType, position, item);
                    }
                });
                break;
            case 2:
                // Undoes the amount-text state a recycled status-1 holder can leave behind, which
                // this case does not otherwise set.
                if (binding.mPayBottom.mAmountText.getVisibility() == View.VISIBLE) {
                    binding.mPayBottom.mAmountText.setVisibility(View.GONE);
                    binding.mPayBottom.mRefundBtn.setVisibility(View.VISIBLE);
                }
                binding.mLine.setVisibility(View.VISIBLE);
                binding.mPayBottom.mRootView.setVisibility(View.VISIBLE);
                // Here the right button confirms receipt through OrderService and the left button
                // reminds, with the countdown swapping the left button for the tips and amount
                // label.
                binding.mPayBottom.mRefundBtn.setText(R.string.confirmTake);
                binding.mPayBottom.mRefundBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When OrderService.start returns true, a toast says the request is
                        // already being submitted.
                        if (OrderService.start(context, listType, item)) {
                            AppUtils.showToast(context, "已经在提交中，请稍后……");
                        }
                    }
                });
                binding.mPayBottom.mOrderDetailBtn.setVisibility(View.VISIBLE);
                binding.mPayBottom.mOrderDetailBtn.setText(R.string.remindOrder);
                if (item.time.get() == 0) {
                    binding.mPayBottom.mTips.setVisibility(View.GONE);
                    binding.mPayBottom.mOrderDetailBtn.setVisibility(View.VISIBLE);
                    binding.mPayBottom.mAmountLabel.setVisibility(View.GONE);
                } else {
                    binding.mPayBottom.mTips.setVisibility(View.VISIBLE);
                    binding.mPayBottom.mOrderDetailBtn.setVisibility(View.GONE);
                    binding.mPayBottom.mAmountLabel.setVisibility(View.VISIBLE);
                }
                binding.mPayBottom.mOrderDetailBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OrderReminderService.start(context, listType, position, item);
                    }
                });
                break;
            // Only the right button shows; it opens ActivityRecycler with 20038 and this order's
            // id.
            case 3:
                binding.mLine.setVisibility(View.VISIBLE);
                binding.mPayBottom.mRootView.setVisibility(View.VISIBLE);
                binding.mPayBottom.mRefundBtn.setText(R.string.comment);
                binding.mPayBottom.mRefundBtn.setVisibility(View.VISIBLE);
                binding.mPayBottom.mTips.setVisibility(View.GONE);
                binding.mPayBottom.mAmountText.setVisibility(View.GONE);
                binding.mPayBottom.mAmountLabel.setVisibility(View.GONE);
                binding.mPayBottom.mOrderDetailBtn.setVisibility(View.GONE);
                binding.mPayBottom.mRefundBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityRecycler.openRecyclerWithId(context, 20038, item.id.get());
                    }
                });
                break;
            // Any other status hides the whole bar and its divider line.
            default:
                binding.mPayBottom.mRootView.setVisibility(View.GONE);
                binding.mLine.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Shared by all three failure callbacks. After the failure toast it still calls onComplete, so
     * the OperationCallback hears about failures as well as successes.
     */
    private void onOperationFailed() {
        AppUtils.showToast(context, "操作失败");
        if (getCallback() != null) {
            getCallback().onComplete();
        }
    }

    /**
     * Turns the shared cancel dialog into a one-button notice and resets that row's time to 15 *
     * 60 = 900 ticks. The rebind then hides the remind button until the Handler counts back down
     * to zero. position must be a valid index into items.
     */
    public void startCountdown(int position) {
        cancelDialogBinding.messageText.setText("商家已收到您的催单请求，正在为您处理");
        cancelDialogBinding.confirmButton.setVisibility(View.VISIBLE);
        cancelDialogBinding.buttonLayout.setVisibility(View.GONE);
        cancelDialog.show();
        items.get(position).time.set(15 * 60L);
        notifyItemChanged(position);
    }

    @Override
    public void onSuccess(ResponseBean bean, int type) {
        try {
            // Every reply body must be JSON with an errorCode. A parse error or a missing key is
            // only printed, so neither a toast nor onComplete follows.
            JSONObject jo = new JSONObject(bean.getBody());
            int code = jo.getInt("errorCode");
            switch (type) {
                // Types 20024 and 20111 report completion without looking at errorCode.
                case 20024:
                    if (getCallback() != null) {
                        getCallback().onComplete();
                    }
                    break;
                case 20090:
                    // Payment goes on only with errorCode 0 and a non-empty data string. payMethod
                    // 1 hands that string to OrderApi.payOrder. payMethod 2 reads data as an
                    // object for its prepay_id, after storing the order's price in App.
                    if (code == 0 && jo.getString("data").length() > 0) {
                        switch (payMethod) {
                            case 1:
                                OrderApi.payOrder(context, jo.getString("data"));
                                break;
                            case 2:
                                App.setPayAmount(selectedOrder.price.get());
                                WechatManager.getInstance(context).pay(jo.getJSONObject("data").getString("prepay_id"), selectedOrder.price.get());
                                break;
                            default:
                                break;
                        }
                    } else {
                        AppUtils.showToast(context, "支付失败");
                    }
                    break;
                case 20112:
                    if (code == 0) {
                        // setupOrderParam only builds a param with flag 20112 and sends nothing,
                        // so no further reply arrives here.
                        OrderApi.setupOrderParam(context, this);
                    } else {
                        AppUtils.showToast(context, "支付失败");
                    }
                    break;
                case 20111:
                    if (getCallback() != null) {
                        getCallback().onComplete();
                    }
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestFailure(int type) {
        onOperationFailed();
    }

    @Override
    public void onNoNetwork(int type) {
        onOperationFailed();
    }

    @Override
    public void onTimeout(int type) {
        onOperationFailed();
    }
}
