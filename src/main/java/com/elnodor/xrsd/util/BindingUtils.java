/*
 * Static Data Binding adapters that turn bean values into what TextViews and ImageViews show.
 * Depending on the adapter, that means text, visibility, strike-through paint, square layout size
 * or a Picasso image load. Generated binding code calls each adapter with the attribute's current
 * value, and most adapters map null to a cleared text, a hidden view or a default image. Relative
 * image paths are joined to App.getImagePrefix(), and prices go through the shared PRICE_FORMAT;
 * MessageCodes supplies both the price sentinel and the countdown message code. A static Handler
 * runs a once-per-second countdown whose only state is the text of the TextView it updates.
 */
package com.elnodor.xrsd.util;

import android.databinding.BindingAdapter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnodor.xrsd.App;
import com.elnodor.xrsd.R;
import com.elnodor.xrsd.bean.Addr;
import com.elnodor.xrsd.bean.Good;
import com.elnodor.xrsd.widget.CountTextView;
import com.squareup.picasso.Picasso;

import cyw.itwukai.com.clibrary.util.TimeUtils;

import java.text.DecimalFormat;

/**
 * write for binding to views.
 */
public class BindingUtils {

    private static String TAG = "BindingUtils";
    /**
     * Shared by the price adapters: at most two decimals and no trailing zeros, so 12.0 prints
     * "12", 12.5 prints "12.5" and 3.456 prints "3.46".
     */
    private static DecimalFormat PRICE_FORMAT = new DecimalFormat("#.##");
    /**
     * No fraction digits, so the value is rounded to a whole number: 12.7 prints "13".
     */
    private static DecimalFormat INTEGER_FORMAT = new DecimalFormat("#");

    @BindingAdapter("buyerNum")
    public static void setBuyerNum(TextView tv, Integer buyerNum) {
        // A null count still shows the label, with 0, rather than a blank view.
        if (buyerNum == null) {
            tv.setText("数量：0");
        } else {
            tv.setText("数量：" + buyerNum);
        }
    }

    @BindingAdapter("text")
    public static void bindText(TextView tv, String text) {
        if (text == null) {
            tv.setText("");
        } else if (!text.contentEquals(tv.getText())) { // text already shown stays, with its cursor
            tv.setText(text);
        }
    }

    @BindingAdapter("imgUrl")
    public static void loadImage(ImageView iv, String url) {
        // Null and empty paths both show default_img without starting any Picasso request.
        if (url == null || url.isEmpty()) {
            iv.setImageResource(R.mipmap.default_img);
        } else {
            // The url is appended directly to App.getImagePrefix() with no separator. RGB_565 uses
            // two bytes per pixel and has no alpha channel. A failed load falls back to
            // default_img.
            Picasso.with(iv.getContext()).load(App.getImagePrefix() + url).config(Bitmap.Config.RGB_565).error(R.mipmap.default_img).into(iv);
        }
    }

    @BindingAdapter("fitImg")
    public static void loadFitImage(ImageView iv, String url) {
        if (url == null || url.isEmpty()) {
            iv.setImageResource(R.mipmap.default_img);
        } else {
            // fit() waits until the view has been measured and scales the bitmap to its bounds,
            // with bg_loading_image shown meanwhile; prefix, RGB_565 and error image match
            // loadImage.
            Picasso.with(iv.getContext()).load(App.getImagePrefix() + url).config(Bitmap.Config.RGB_565).placeholder(R.mipmap.bg_loading_image).error(R.mipmap.default_img).fit().into(iv);
        }
    }

    @BindingAdapter("imgDetailUrl")
    public static void loadDetailImage(ImageView iv, String url) {
        if (url == null || url.isEmpty()) {
            iv.setImageResource(R.mipmap.default_img);
        } else {
            // resizeDimen uses the detailIconWidth dimension for both sides, so the result is
            // square; centerCrop needs that explicit size and trims the longer side to fill it.
            Picasso.with(iv.getContext()).load(App.getImagePrefix() + url).config(Bitmap.Config.RGB_565).resizeDimen(R.dimen.detailIconWidth, R.dimen.detailIconWidth).centerCrop().error(R.mipmap.default_img).into(iv);
        }
    }

    @BindingAdapter("imgDetailNewUrl")
    public static void loadDetailNewImage(ImageView iv, String url) {
        if (url == null || url.isEmpty()) {
            iv.setImageResource(R.mipmap.default_img);
        } else {
            // Like loadDetailImage, but with a fixed 450 by 450 pixel target and a loading
            // placeholder.
            Picasso.with(iv.getContext()).load(App.getImagePrefix() + url).config(Bitmap.Config.RGB_565).resize(450, 450).centerCrop().placeholder(R.mipmap.bg_loading_image).error(R.mipmap.default_img).into(iv);
        }
    }


    @BindingAdapter("totalPrice")
    public static void setTotalPrice(TextView view, Double money) {
        if (money == null) {
            view.setText("总价：￥0");
        } else {
            // Example: 25.5 shows the total prefix followed by "25.5"; null shows the prefix with
            // 0.
            view.setText("总价：￥" + PRICE_FORMAT.format(money));
        }
    }

    @BindingAdapter("deliverTime")
    public static void setDeliverTime(TextView view, String time) {
        view.setText("送达时间：" + time);
    }

    @BindingAdapter("money")
    public static void setMoney(TextView view, Double money) {
        if (money == null) {
            view.setVisibility(View.GONE);
        } else if (money == MessageCodes.PRICE_NOT_SET) {
            view.setText("- - - -");
        }else if (money == -2000d) {
            view.setText("以线下结算为准");
        }else {
            view.setText("￥" + PRICE_FORMAT.format(money));
        }
    }

    @BindingAdapter("trueMoney")
    public static void setTrueMoney(TextView view, Double trueMoney) {
        if (trueMoney == null) {
            view.setVisibility(View.GONE);
        } else {
            // Zero is treated like null and hides the view.
            if (trueMoney.doubleValue() == 0) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
                // The raw Double is concatenated without PRICE_FORMAT, so 12.0 shows as "￥12.0".
                view.setText("￥" + trueMoney);
                // Adds strike-through to the paint's other flags.
                view.setPaintFlags(view.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }
    }

    @BindingAdapter("addr")
    public static void setContactAddr(TextView view, String addr) {
        if (addr == null) {
            view.setText("");
        } else {
            view.setText("联系地址：" + addr);
        }
    }

    @BindingAdapter("mineAddr")
    public static void setMineAddr(TextView view, String mineAddr) {
        if (mineAddr == null) {
            view.setText("");
        } else {
            view.setText("地址：" + mineAddr);
        }
    }

    @BindingAdapter("distance")
    public static void setDistance(TextView view, Double distance) {
        if (distance == null) {
            view.setVisibility(View.GONE);
        } else {
            // Values above 1000 are divided by 1000 with full double precision: 1500 gives "1.5km"
            // and 2345 gives "2.345km". Exactly 1000 is not above the limit and stays "1000.0m".
            if (distance > 1000) {
                view.setText((distance / 1000d) + "km");
            } else {
                view.setText(distance + "m");
            }
        }
    }

    @BindingAdapter("tips")
    public static void setTips(View tipLayout, String tipsText) {
        if (tipsText == null) {
            tipLayout.setVisibility(View.GONE);
        } else {
            if (tipsText.isEmpty()) {
                tipLayout.setVisibility(View.GONE);
            } else {
                tipLayout.setVisibility(View.VISIBLE);
                // The layout passed in must contain a car_item_tips TextView. For null or empty
                // tips the whole layout is hidden, not only the text.
                TextView tipsTv = (TextView) tipLayout.findViewById(R.id.car_item_tips);
                tipsTv.setText(tipsText);
            }
        }
    }

    @BindingAdapter("countDown")
    public static void setCountDown(CountTextView ctv, Good good) {
        // The Good must be non-null; its time value is handed straight to the CountTextView.
        ctv.setCountNum(good.time);
    }

    // Ticks the countdown text once per second until it reaches zero
    private static Handler countDownHandler = new Handler() {
        // The handler is created during class initialization with the no-argument constructor, so
        // it binds to the Looper of whichever thread first uses BindingUtils. That thread must
        // have a Looper, or the constructor throws.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MessageCodes.COUNTDOWN_TICK:
                    // The view itself carries the remaining time. msg.obj is the TextView; its
                    // text is read back, its first four characters (the "距结束 " prefix written
                    // below) are dropped, and the rest is parsed into seconds.
                    TextView view = (TextView) msg.obj;
                    String str = view.getText().toString();
                    str = str.substring(4,str.length());
                    long count = TimeUtils.parseSeconds(str);
                    // At zero nothing is written or scheduled, so the chain of ticks stops.
                    // Example: a parsed 5 becomes 4, the text is rewritten, and another tick is
                    // queued for one second later.
                    if (count != 0) {
                        count -= 1;
                        view.setText("距结束 " + TimeUtils.formatSeconds(count));
                        scheduleCountDown(view, count);
                    }
                    break;
            }
        }
    };

    private static void scheduleCountDown(TextView view, long count) {
        // A count of zero schedules nothing. Each pending message holds a reference to the view
        // until it is delivered, about 1000 ms later.
        if (count != 0) {
            Message msg = countDownHandler.obtainMessage();
            msg.what = MessageCodes.COUNTDOWN_TICK;
            msg.obj = view;
            countDownHandler.sendMessageDelayed(msg, 1000);
        }
    }

    @BindingAdapter("commentNum")
    public static void setCommentNum(TextView view, int commentNum) {
        String text = view.getContext().getString(R.string.commodityComment);
        // Example: 12 comments give the label followed by "(12)", while zero shows the label
        // alone.
        if (commentNum != 0) {
            view.setText(text + "(" + commentNum + ")");
        } else {
            view.setText(text);
        }
    }

    @BindingAdapter("replyTxt")
    public static void setReplyTxt(TextView view, String replyTxt) {
        if (replyTxt == null) {
            // Null and empty both hide the view; a non-empty reply makes it visible again.
            view.setVisibility(View.GONE);
        } else {
            if (replyTxt.isEmpty()) {
                view.setVisibility(View.GONE);
            } else {
                view.setText(replyTxt);
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    @BindingAdapter("exchangeNum")
    public static void setExchangeNum(TextView view, Integer exchangeNum) {
        if (exchangeNum == null) {
            view.setText("");
        } else {
            view.setText("x" + exchangeNum);
        }
    }

    @BindingAdapter("addrTxt")
    public static void setAddrTxt(TextView view, Addr addr) {
        if (addr == null) {
            view.setText("");
        } else {
            // Province, city and area are joined with no separator between them.
            view.setText(addr.province.get() + addr.city.get() + addr.area.get());
        }
    }

    @BindingAdapter("addrTxtAll")
    public static void setAddrTxtAll(TextView view, Addr addr) {
        if (addr == null) {
            view.setText("");
        } else {
            // Same as setAddrTxt, with the detail field appended at the end.
            view.setText(addr.province.get() + addr.city.get() + addr.area.get() + addr.detail.get());
        }
    }

    @BindingAdapter("detailMoney")
    public static void setDetailMoney(TextView view, Good good) {
        if (good != null) {
            // A positive aboutMoney takes precedence and is shown with a per-unit suffix;
            // otherwise minMoney and maxMoney decide.
            if (good.aboutMoney.get() > 0) {
                view.setText("￥" + PRICE_FORMAT.format(good.aboutMoney.get()) + "/斤");
            } else {
                // A zero max, or a max equal to min, shows one price; otherwise a range is shown,
                // e.g. min 3 and max 5 give "￥3-5".
                if (good.maxMoney.get() == 0 || good.maxMoney.get() == good.minMoney.get()) {
                    view.setText("￥" + PRICE_FORMAT.format(good.minMoney.get()));
                } else {
                    view.setText("￥" + PRICE_FORMAT.format(good.minMoney.get()) + "-" + PRICE_FORMAT.format(good.maxMoney.get()));
                }
            }
        } else {
            view.setText("");
        }
    }

    @BindingAdapter("icon")
    public static void setIcon(ImageView iv, String iconUrl) {
        if (iconUrl == null) {
            // Loading default_head through Picasso also replaces any request still pending for
            // this view.
            Picasso.with(iv.getContext()).load(R.mipmap.default_head).into(iv);
        } else {
            if (iconUrl.isEmpty()) {
                Picasso.with(iv.getContext()).load(R.mipmap.default_head).into(iv);
            } else {
                // A path containing "http" anywhere is used as is; any other path is joined to the
                // image prefix. An unmeasured view reports 0, so the target falls back to 100
                // pixels per side. Example: "a.jpg" on a fresh view loads prefix plus "a.jpg" at
                // 100 by 100.
                Picasso.with(iv.getContext()).load(iconUrl.contains("http")?iconUrl:App.getImagePrefix() + iconUrl)
                        .resize(iv.getMeasuredWidth() == 0 ? 100 : iv.getMeasuredWidth(), iv.getMeasuredHeight() == 0 ? 100 : iv.getMeasuredHeight())
                        .centerCrop().config(Bitmap.Config.RGB_565).placeholder(R.mipmap.default_head).into(iv);
            }
        }
    }

    @BindingAdapter("own")
    public static void setOwn(TextView view, String own) {
        if (own == null) {
            view.setText("");
        } else {
            view.setText("主营：" + own);
        }
    }

    @BindingAdapter("type")
    public static void setType(TextView tv, Integer type) {
        // Null is treated as 0. Values outside 0 to 8 match no case and leave the previous text in
        // place.
        switch (type == null ? 0 : type) {
            case 0:
                tv.setText(R.string.wait_buy);
                break;
            case 1:
                tv.setText(R.string.wait_deliver);
                break;
            case 2:
                tv.setText(R.string.wait_take);
                break;
            case 3:
                tv.setText(R.string.wait_comment);
                break;
            case 4:
                tv.setText(R.string.hasFinish);
                break;
            case 5:
                tv.setText("申请售后");
                break;
            case 6:
                tv.setText("售后完成");
                break;
            case 7:
                tv.setText(R.string.has_cancel);
                break;
            case 8:
                tv.setText("商家拒接");
                break;
        }
    }

    @BindingAdapter("addWidth")
    public static void setAddWidth(ImageView iv, Integer width) {
        // Null leaves the layout untouched. The value sets both width and height, so the image
        // becomes a square of that many pixels.
        if (width != null) {
            ViewGroup.LayoutParams lp = iv.getLayoutParams();
            lp.width = width;
            lp.height = width;
            iv.setLayoutParams(lp);
        }
    }

    @BindingAdapter("hhmmss")
    public static void setHhmmss(TextView tv, long time) {
        // Zero leaves the old text in place instead of formatting it.
        if (time != 0) {
            tv.setText(TimeUtils.formatSeconds(time));
        }
    }

    @BindingAdapter("coin")
    public static void setCoin(TextView tv, Integer coin) {
        if (coin == null) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
            // Positive values get a "+" and red text. Zero and negatives are gray; zero shows as
            // "0", and negatives keep their own minus sign.
            if (coin > 0) {
                tv.setText("+" + coin);
                tv.setTextColor(Color.RED);
            } else {
                tv.setText(String.valueOf(coin));
                tv.setTextColor(Color.GRAY);
            }
        }
    }

    @BindingAdapter("sendTime")
    public static void setSendTime(TextView tv, String sendTime) {
        if (sendTime == null) {
            // Null and empty both show the choose_time prompt.
            tv.setText(R.string.choose_time);
        } else {
            if (sendTime.isEmpty()) {
                tv.setText(R.string.choose_time);
            } else {
                tv.setText(sendTime);
            }
        }
    }

    @BindingAdapter("goodType")
    public static void setGoodType(TextView view, Good good) {

    }

    @BindingAdapter("goldNum")
    public static void setGoldNum(TextView view, Double gold) {
        if (gold == null) {
            view.setText("0金币");
        } else {
            // Rounded to a whole number before the suffix, e.g. 12.7 gives "13".
            view.setText(INTEGER_FORMAT.format(gold) + "金币");
        }
    }

    @BindingAdapter("goldType")
    public static void setGoldType(TextView view, Integer isDealed) {
        // Null counts as 0. Values other than 0 and 1 leave the text unchanged.
        if (isDealed == null) {
            view.setText("待处理");
        } else {
            switch (isDealed) {
                case 0:
                    view.setText("待处理");
                    break;
                case 1:
                    view.setText("已完成");
                    break;
            }
        }
    }

    @BindingAdapter("isOrderFirst")
    public static void setIsOrderFirst(TextView view, Boolean isOrderFirst) {
        // Null counts as true and selects the first message.
        view.setText((isOrderFirst == null ? true : isOrderFirst) ? "1小时后可再进行催单" : "15分钟后可在进行催单");
    }

    @BindingAdapter("goodMoney")
    public static void setGoodMoney(TextView view, Good good) {
        if (good == null) {
            view.setVisibility(View.GONE);
        } else {
            // This is the same PRICE_NOT_SET sentinel that setMoney checks.
            if (good.money.get() == MessageCodes.PRICE_NOT_SET) {
                view.setText("- - - -");
            } else {
                // For special goods the price is followed by "/" and the spec value.
                if (good.special.get()) {
                    view.setText("￥" + PRICE_FORMAT.format(good.money.get()) + "/" + good.spec.get());
                } else {
                    view.setText("￥" + PRICE_FORMAT.format(good.money.get()));
                }
            }
        }
    }

    @BindingAdapter("titleAddr")
    public static void setTitleAddr(TextView view, String addr) {
        // Null and empty both show the fixed fallback prompt.
        if (addr == null || addr.isEmpty()) {
            view.setText("定位失败，请手动选择");
        } else {
            view.setText(addr);
        }
    }

    @BindingAdapter("leakbackType")
    public static void setLeakbackType(TextView view, int type) {
        // Only 0, 1 and 2 set text; any other value keeps the previous text.
        switch (type) {
            case 0:
                view.setText("退货");
                break;
            case 1:
                view.setText("换货");
                break;
            case 2:
                view.setText("已完成");
                break;
        }
    }
}
