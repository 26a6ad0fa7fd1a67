/*
 * Fills a result screen after an order-related action. handleResult takes a code and a success
 * flag, sets the title, label, message and summary, and wires the two buttons for that code. price
 * and goldEarned must be set before handleResult, because codes 20010, 20024 and 20023 read them.
 * For a code not listed, and for failure on 20024, 20023 and 20098, only the checked state is set
 * on the binding.
 */
package com.elnodor.xrsd.viewmodel;

import android.view.View;

import com.elnodor.xrsd.App;
import com.elnodor.xrsd.activity.ActivityOrder;
import com.elnodor.xrsd.activity.MainActivity;
import com.elnodor.xrsd.bean.User;
import com.elnodor.xrsd.databinding.ActivitySfBinding;

import cyw.itwukai.com.clibrary.activity.BaseActivity;
import cyw.itwukai.com.clibrary.base.BaseModel;
import cyw.itwukai.com.clibrary.util.AppUtils;

import java.text.DecimalFormat;

public class OrderResultViewModel extends BaseModel<ActivitySfBinding> {

    /**
     * Last code given to handleResult; 0 until it has run.
     */
    private int code;

    public int getGoldEarned() {
        return goldEarned;
    }

    public void setGoldEarned(int goldEarned) {
        this.goldEarned = goldEarned;
    }

    /**
     * Shown only in the summary for code 20024.
     */
    private int goldEarned;

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * Code 20010 subtracts it from the user's gold, and 20024 and 20023 show it in the summary.
     */
    private double price;

    public int getCode() {
        return code;
    }

    public OrderResultViewModel(android.databinding.ViewDataBinding binding) {
        super(binding);
    }

    public void handleResult(int code, boolean status) {
        this.code = code;
        BaseActivity activity = (BaseActivity) context;
        getBinding().setChecked(status);

        // The "#" pattern prints no decimals and rounds half to even, so 12.5 shows as 12 and 13.5
        // as 14.
        DecimalFormat df = new DecimalFormat("#");
        DecimalFormat dblDf = new DecimalFormat("#.##");

        switch (code) {
            case 20010: {
                // For 20010 the back button only finishes the screen, on success and failure
                // alike.
                getBinding().sfBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppUtils.finishActivity(context);
                    }
                });
                if (status) {
                    User user = ((App) context.getApplicationContext()).getUserInfo();
                    // The cast to long drops the fraction, so a price of 99.9 takes 99 gold while
                    // the message shows 100.
                    user.setGold(user.getGold() - (long) price);
                    activity.setTitleText("兑换成功");
                    getBinding().setLabel("商品兑换成功");
                    getBinding().setMessage("兑换金币：" + df.format(price));
                    getBinding().setSummary("商品将在5个工作日内，送货上门，请注意电话通畅");
                } else {
                    // On failure only the title changes; the label and summary are left unset.
                    activity.setTitleText("兑换失败");
                }
                break;
            }
            case 20022: {
                if (status) {
                    activity.setTitleText("申请成功");
                    getBinding().setLabel("您的申请已成功");
                    getBinding().setSummary("平台将在3个工作日内联系您，请保持电话通畅");
                } else {
                    activity.setTitleText("申请失败");
                    getBinding().setLabel("申请开店失败");
                    getBinding().setSummary("你的开店正在审核中，请不要重复提交");
                }
                break;
            } case 20024: {
                if (status) {
                    activity.setTitleText("确认收货");
                    getBinding().setLabel("收货成功");
                    // price is joined as a double, so 25 prints as 25.0.
                    getBinding().setSummary("订单金额：￥" + price + " 获得金币：" + goldEarned);
                    getBinding().sfBack.setText("去评论");
                    getBinding().sfContinue.setText("查看订单");
                    getBinding().sfContinue.setVisibility(View.VISIBLE);
                    // sfBack opens the orders screen with 3 and sfContinue with 0; both pass true.
                    getBinding().sfBack.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityOrder.openOrder(context, 3, true);
                        }
                    });
                    getBinding().sfContinue.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityOrder.openOrder(context, 0, true);
                        }
                    });
                }
                break;
            } case 20023: {
                if (status) {
                    activity.setTitleText("订单支付成功");
                    getBinding().setLabel("订单支付成功");
                    getBinding().setSummary("订单金额：￥" + price);
                    getBinding().sfBack.setText("查看订单");
                    // Here sfBack opens the orders screen with 0 and sfContinue starts
                    // MainActivity, the reverse of the 20024 roles.
                    getBinding().sfBack.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityOrder.openOrder(context, 0, true);
                        }
                    });
                    getBinding().sfContinue.setText("回首页");
                    getBinding().sfContinue.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppUtils.startActivity(context, MainActivity.class, null, false);
                        }
                    });
                    getBinding().sfContinue.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 20098: {
                // Same buttons as 20023, but the summary is fixed and shows no price.
                if (status) {
                    activity.setTitleText("订单提交成功");
                    getBinding().setLabel("订单提交成功");
                    getBinding().setSummary("提交成功");
                    getBinding().sfBack.setText("查看订单");
                    getBinding().sfContinue.setText("回首页");
                    getBinding().sfContinue.setVisibility(View.VISIBLE);
                    getBinding().sfBack.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityOrder.openOrder(context, 0, true);
                        }
                    });
                    getBinding().sfContinue.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppUtils.startActivity(context, MainActivity.class, null, false);
                        }
                    });
                }
                break;
            }
        }
    }
}
