/*
 * Drives an order checkout screen. It lists delivery rows from ActivityPayAccount.payAccounts and
 * lets the user pick a delivery day and hour for each row in a bottom dialog. It then sends one of
 * several submit requests, chosen by the action code given to setAction. Server replies arrive in
 * onResponse, which either reports an error through handleError or, for a submit reply, starts
 * payment or opens ActivitySF for pay-on-delivery. canSubmit is shared by the click handlers and
 * the replies: a sent request clears it and every reply sets it again, so extra taps only toast
 * while a request is pending.
 */
package com.elnodor.xrsd.viewmodel;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnodor.wechatlibrary.WechatManager;
import com.elnodor.xrsd.App;
import com.elnodor.xrsd.R;
import com.elnodor.xrsd.activity.ActivityPayAccount;
import com.elnodor.xrsd.activity.ActivitySF;
import com.elnodor.xrsd.adapter.PayAdapter;
import com.elnodor.xrsd.api.request.GoodsApi;
import com.elnodor.xrsd.api.request.MerchantApi;
import com.elnodor.xrsd.api.request.OrderApi;
import com.elnodor.xrsd.bean.Addr;
import com.elnodor.xrsd.databinding.ActivityPayAccountBinding;
import com.elnodor.xrsd.databinding.SendTimeDialogBinding;
import com.elnodor.xrsd.util.XrsdUtils;

import cyw.itwukai.com.clibrary.activity.BaseActivity;
import cyw.itwukai.com.clibrary.base.BaseModel;
import cyw.itwukai.com.clibrary.bean.ResponseBean;
import cyw.itwukai.com.clibrary.listener.HttpCallback;
import cyw.itwukai.com.clibrary.util.AppUtils;
import cyw.itwukai.com.clibrary.util.LogUtils;
import cyw.itwukai.com.clibrary.util.RecyclerViewUtils;
import cyw.itwukai.com.clibrary.util.DialogUtils;
import cyw.itwukai.com.clibrary.widget.recyclerview.FullyGridLayoutManager;
import cyw.itwukai.com.clibrary.widget.wheel.OnItemSelectedListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SubmitOrderModel extends BaseModel<ActivityPayAccountBinding> {

    /**
     * Receives each row's chosen time through setTime and, on submit, supplies the joined account
     * ids, tips or date-hours strings.
     */
    private PayAdapter deliveryAdapter;
    private int actionCode;
    /**
     * False only while a submit request is pending; cleared only when an API call returns true,
     * and set back to true by the constructor, every response and every error.
     */
    private boolean canSubmit;
    /**
     * selectedAdapterPosition is the row whose delivery time the dialog is editing; quantity is
     * sent only with the 20095 and 20009 order requests.
     */
    private int selectedAdapterPosition, quantity;
    private long orderId, goodsId;
    /**
     * Passed to ActivitySF for pay-on-delivery and stored in App before WeChat payment;
     * setTotalPrice also shows it through the binding.
     */
    private double totalPrice;
    /**
     * Makes submitOrder use the cart submit call instead of the regular one.
     */
    private boolean isEditMode;
    private String orderNo;
    private Dialog timeDialog;
    /**
     * Wheel positions are kept across dialog openings; the hour index equals the hour of day
     * because hourLabels starts at 0.
     */
    private int selectedDayIndex = 0;
    private int selectedHourIndex = 0;
    private ArrayList<String> dayLabels;
    private ArrayList<String> hourLabels;
    /**
     * Maps each day label to a Unix time in seconds, equal to construction time plus whole days,
     * so the time of day is when the model was built, not midnight.
     */
    private HashMap<String, Long> dayTimestamps = new HashMap<>();
    /**
     * 0 for pay on delivery, 1 for Alipay, 2 for WeChat; the 20090 and 20101 replies read it to
     * choose the payment path.
     */
    private int payType;

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
        getBinding().setTotalPrice(totalPrice);
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
    }

    public boolean isEditMode() {
        return isEditMode;
    }

    public void setCanSubmit(boolean canSubmit) {
        this.canSubmit = canSubmit;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public SubmitOrderModel(ViewDataBinding binding, HttpCallback callback) {
        super(binding, callback);
        dayLabels = new ArrayList<>();
        hourLabels = new ArrayList<>();
        // The dialog must exist before any row can be clicked, because the adapter listener calls
        // timeDialog.show().
        initTimeDialog();

        canSubmit = true;

        getBinding().goodsList.setLayoutManager(new FullyGridLayoutManager(context, 1));
        getBinding().goodsList.addItemDecoration(RecyclerViewUtils.createDividerForOrientation(context, R.drawable.order_item_divider));
        deliveryAdapter = new PayAdapter(context);
        deliveryAdapter.setListener(new PayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                SubmitOrderModel.this.selectedAdapterPosition = position;
                timeDialog.show();
            }
        });
        getBinding().goodsList.setAdapter(deliveryAdapter);
        // Rows reflect whatever the static payAccounts list holds when this model is constructed.
        deliveryAdapter.setAccounts(ActivityPayAccount.payAccounts);

        getBinding().setTitle("送货上门");
        getBinding().deliveryLabel.setVisibility(View.VISIBLE);
    }

    /**
     * Stores the action code and sets up the adapter mode, title and submit button for it: 20032
     * gets the plain submit button, 20009, 20031 and 20095 get payment buttons, and any other code
     * only stores actionCode.
     */
    public void setAction(int action) {
        actionCode = action;
        BaseActivity activity = (BaseActivity) context;
        switch (action) {
            case 20009:
                deliveryAdapter.setMode(20009);
                getBinding().modeButton.setVisibility(View.GONE);
                getBinding().payOptions.setVisibility(View.GONE);
                // The payment options are hidden here, so Alipay is pre-checked (and 货到付款
                // unchecked) and payType becomes 1 on submit.
                getBinding().alipayCheck.setChecked(true);
                getBinding().noPayCheck.setChecked(false);
                activity.setTitleText("结算付款");

                bindPayButtons();
                break;
            // 20031 leaves the adapter mode unchanged and keeps the payment options visible.
            case 20031:
                activity.setTitleText("结算付款");

                bindPayButtons();
                break;
            case 20032:
                deliveryAdapter.setMode(20032);
                activity.setTitleText("提交订单");

                showSubmitButton();
                break;
            case 20095:
                deliveryAdapter.setMode(20095);
                activity.setTitleText("结算付款");

                bindPayButtons();
                break;
        }
    }

    public int getAction() {
        return actionCode;
    }

    /**
     * Builds the label lists, fills the two wheels and wires confirm and cancel; it runs once from
     * the constructor, so every later opening reuses the same dialog and selections.
     */
    private void initTimeDialog() {
        for (int i = 0; i < 24; i++)
            hourLabels.add(i + "点前");
        final SimpleDateFormat format = new SimpleDateFormat("MM月dd日");
        final SimpleDateFormat hourFormat = new SimpleDateFormat("HH");

        // Seconds, not milliseconds, and multiplied back by 1000 for formatting; for example, i =
        // 2 adds 172800 seconds, which gives the date two days ahead.
        long preTime = System.currentTimeMillis() / 1000;
        for (int i = 0; i < 31; i++) {
            long dayTime = preTime + 3600 * 24 * i;
            String time = format.format(new Date(dayTime * 1000));
            // Labels for 31 consecutive days never repeat, so each label keys exactly one
            // timestamp.
            dayTimestamps.put(time, dayTime);
            dayLabels.add(time);
        }
        SendTimeDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_send_time, null, false);
        binding.dateLoop.init();
        binding.dateLoop.setItems(dayLabels);
        binding.dateLoop.setInitPosition(selectedDayIndex);
        binding.dateLoop.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectedDayIndex = index;
            }
        });
        binding.timeLoop.init();
        binding.timeLoop.setItems(hourLabels);
        binding.timeLoop.setInitPosition(selectedHourIndex);
        binding.timeLoop.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectedHourIndex = index;
            }
        });
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Today's hours that have already started cannot be chosen
                if (Integer.valueOf(hourFormat.format(new Date(System.currentTimeMillis()))) + 1 >= selectedHourIndex && selectedDayIndex == 0) {
                    AppUtils.showToast(context, "不能选择过去的时间段");
                } else {
                    LogUtils.logInfo("BaseModel", "time:" + dayLabels.get(selectedDayIndex) + hourLabels.get(selectedHourIndex) + ",time1:" + dayTimestamps.get(dayLabels.get(selectedDayIndex)));

                    // Passes the row its display label, a zero-padded HH:00:00 string (hour 7
                    // gives 07:00:00, hour 10 gives 10:00:00) and the chosen day's timestamp in
                    // seconds.
                    deliveryAdapter.setTime(selectedAdapterPosition,
                            dayLabels.get(selectedDayIndex) + hourLabels.get(selectedHourIndex),
                            (selectedHourIndex > 9 ? selectedHourIndex : ("0" + selectedHourIndex)) + ":00:00",
                            dayTimestamps.get(dayLabels.get(selectedDayIndex)));
                    timeDialog.dismiss();
                }
            }
        });
        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeDialog.dismiss();
            }
        });
        // Created last; the listeners above read timeDialog only when clicked, and by then the
        // field is set.
        timeDialog = DialogUtils.createDialog(context, binding.getRoot(), Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Re-enables submitting, then toasts msg unless it is empty; failures of the 20077 address
     * load stay silent.
     */
    public void handleError(int requestId, String msg) {
        canSubmit = true;
        switch (requestId) {
            case 20077:
                break;
            default:
                if (!msg.isEmpty())
                    AppUtils.showToast(context, msg);
                break;
        }
    }

    public void onResponse(ResponseBean response, int requestId) {
        // Reset first, so any reply, successful or not, allows another submit.
        canSubmit = true;
        try {
            JSONObject object = new JSONObject(response.getBody());
            int errCode = object.getInt("errorCode");
            // When handleSessionCode returns true, the server message is still shown through
            // handleError.
            if (XrsdUtils.handleSessionCode(context, errCode))
                handleError(requestId, object.getString("message"));
            else if (errCode > 0)
                handleError(requestId, object.getString("message"));
            else {
                switch (requestId) {
                    case 20077:
                        // Negative codes also reach this point but do not fill in the address.
                        if (errCode == 0) {
                            JSONObject obj = object.getJSONObject("data");
                            Addr addr = new Addr();
                            addr.id.set(obj.getLong("address_id"));
                            // The reply carries one address string, so it goes into detail and the
                            // region fields are left empty.
                            addr.province.set("");
                            addr.city.set("");
                            addr.area.set("");
                            addr.detail.set(obj.getString("address"));
                            addr.name.set(obj.getString("link_name"));
                            addr.phone.set(obj.getString("link"));
                            getBinding().setAddress(addr);
                        }
                        break;
                    case 20032:
                    case 20099:
                    case 20100:
                    case 20116:
                        // For submit replies, after the toast, pay-on-delivery opens ActivitySF
                        // with 20098; otherwise the checked method selects payment type 1 (Alipay)
                        // or 2 (WeChat).
                        AppUtils.showToast(context, object.getString("message"));
                        if (getBinding().noPayCheck.isChecked()) {
                            ActivitySF.start(context, 20098, true, totalPrice);
                        } else if (getBinding().alipayCheck.isChecked() || getBinding().wechatCheck.isChecked()) {
                            int type = getBinding().alipayCheck.isChecked() ? 1 : 2;
                            // 20095 and 20009 orders are paid by order_id, and all others by
                            // payment_id, both taken from the same data object.
                            if (actionCode == 20095 || actionCode == 20009)
                                MerchantApi.payOrder(context, listener, object.getJSONObject("data").getLong("order_id"), type);
                            else
                                MerchantApi.payOrderPayment(context, listener, object.getJSONObject("data").getLong("payment_id"), type);
                        }
                        break;
                    case 20090:
                        // payType was recorded when the order was submitted: 1 hands the data
                        // string to OrderApi.payOrder, 2 stores the amount in App and starts
                        // WeChat pay with prepay_id, and 0 does nothing.
                        switch (payType) {
                            case 1:
                                OrderApi.payOrder(context, object.getString("data"));
                                break;
                            case 2:
                                App.setPayAmount(totalPrice);
                                WechatManager.getInstance(context).pay(object.getJSONObject("data").getString("prepay_id"), totalPrice);
                                break;
                        }
                        break;
                    // Handled the same way as 20090.
                    case 20101:
                        switch (payType) {
                            case 1:
                                OrderApi.payOrder(context, object.getString("data"));
                                break;
                            case 2:
                                App.setPayAmount(totalPrice);
                                WechatManager.getInstance(context).pay(object.getJSONObject("data").getString("prepay_id"), totalPrice);
                                break;
                        }
                        break;
                }

            }
        } catch (JSONException e) {
            // A malformed body or a missing key ends up here, which also re-enables submitting.
            handleError(requestId, "请稍后再试");
            e.printStackTrace();
        }
    }

    /**
     * The address must already be set, because its id is read without a null check; canSubmit is
     * cleared only when the chosen call returns true.
     */
    public void submitOrder(String tips, String accountIds, int type) {
        if (isEditMode()) {
            if (MerchantApi.submitCartOrder(context, listener, orderNo, getBinding().getAddress().id.get(), tips, accountIds, type))
                canSubmit = false;
        } else if (MerchantApi.submitOftenOrder(context, listener, orderNo, getBinding().getAddress().id.get(), tips, accountIds, type))
            canSubmit = false;
    }

    /**
     * Used for 20032: the payment rows are hidden and orders go out with type 0.
     */
    public void showSubmitButton() {
        getBinding().alipayItem.setVisibility(View.GONE);
        getBinding().wechatItem.setVisibility(View.GONE);
        getBinding().extraRow.setVisibility(View.GONE);
        getBinding().submitButton.setText("提交订单");
        getBinding().submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canSubmit) {
                    if (getBinding().getAddress() == null)
                        AppUtils.showToast(context, "请选择一个收货地址");
                    else {
                        // A null result is treated as a missing delivery time.
                        String accountIds = deliveryAdapter.joinAccountIds();
                        if (accountIds == null)
                            AppUtils.showToast(context, "请填写配送时间");
                        else {
                            String tips = deliveryAdapter.joinTips();
                            // submitOrder sets canSubmit to false only when a request was sent.
                            submitOrder(tips, accountIds, 0);
                        }
                    }
                } else
                    AppUtils.showToast(context, "请稍等");
            }
        });
    }

    /**
     * Wires the submit button for the paying actions and makes the three payment choices mutually
     * exclusive; submit branches on actionCode, where 20095 sends date-hours, 20009 sends goods
     * and quantity, and every other code sends account ids and tips.
     */
    public void bindPayButtons() {
        getBinding().submitButton.setText(R.string.submit_order);
        getBinding().submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canSubmit) {
                    if (getBinding().getAddress() == null)
                        AppUtils.showToast(context, "请选择一个收货地址");
                    else {
                        if (actionCode == 20095) {
                            String times = deliveryAdapter.joinDateHours();
                            if (times == null)
                                AppUtils.showToast(context, "请填写配送时间");
                            else {
                                Log.e("BaseModel", "onClick: "+times );
                                // WeChat wins if both boxes are checked; if neither is checked,
                                // payType stays 0.
                                payType = 0;
                                if (getBinding().wechatCheck.isChecked())
                                    payType = 2;
                                else if (getBinding().alipayCheck.isChecked())
                                    payType = 1;
                                if (GoodsApi.submitTyhOrder(context, listener, goodsId, getBinding().getAddress().id.get(), quantity, payType, times))
                                    canSubmit = false;
                            }
                        } else if (actionCode == 20009) {
                            payType = 0;
                            if (getBinding().wechatCheck.isChecked())
                                payType = 2;
                            else if (getBinding().alipayCheck.isChecked())
                                payType = 1;
                            if (MerchantApi.submitPddOrder(context, listener, goodsId, getBinding().getAddress().id.get(), quantity, payType))
                                canSubmit = false;
                        } else {
                            String accountIds = deliveryAdapter.joinAccountIds();
                            if (accountIds == null)
                                AppUtils.showToast(context, "请填写配送时间");
                            else {
                                String tips = deliveryAdapter.joinTips();
                                // Pay on delivery is checked first, and the assignment inside the
                                // argument also records payType for the payment reply; if nothing
                                // is checked, no request is sent.
                                if (getBinding().noPayCheck.isChecked())
                                    submitOrder(tips, accountIds, payType = 0);
                                else if (getBinding().wechatCheck.isChecked())
                                    submitOrder(tips, accountIds, payType = 2);
                                else if (getBinding().alipayCheck.isChecked())
                                    submitOrder(tips, accountIds, payType = 1);
                            }
                        }
                    }
                } else
                    AppUtils.showToast(context, "请稍等");
            }
        });
        // Switches to pay on delivery and restores the plain submit text.
        getBinding().modeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBinding().wechatCheck.setChecked(false);
                getBinding().alipayCheck.setChecked(false);
                getBinding().noPayCheck.setChecked(true);
                setSubmitText(R.string.submit_order);
            }
        });
        // Each payment row checks itself, unchecks the other two and shows the pay-now text.
        getBinding().wechatItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBinding().noPayCheck.setChecked(false);
                getBinding().wechatCheck.setChecked(true);
                getBinding().alipayCheck.setChecked(false);
                setSubmitText(R.string.pay_now);
            }
        });
        getBinding().alipayItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBinding().noPayCheck.setChecked(false);
                getBinding().alipayCheck.setChecked(true);
                getBinding().wechatCheck.setChecked(false);
                setSubmitText(R.string.pay_now);
            }
        });
    }

    private void setSubmitText(int resId) {
        getBinding().submitButton.setText(resId);
    }
}
