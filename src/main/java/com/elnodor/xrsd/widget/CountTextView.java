/*
 * Shows a countdown. setCountNum stores a shared ObservableLong and renders it, and each render
 * queues a one-second message whose handler decrements the value and renders again. The text is
 * the prefix, then the seconds formatted by TimeUtils.formatSeconds, then the suffix, so
 * setTextParts should run before setCountNum; a null part is rendered as "null" by string
 * concatenation. Detaching from the window drops the pending tick, which ends the loop.
 */
package com.elnodor.xrsd.widget;

import android.content.Context;
import android.databinding.ObservableLong;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

import cyw.itwukai.com.clibrary.util.TimeUtils;

/**
 * 每秒将计数减一并刷新文字，计数为0时显示结束文字
 */
public class CountTextView extends TextView {

    /**
     * Owned by the caller; each tick writes the decremented value back into it, so anything
     * observing the same object sees the countdown.
     */
    private ObservableLong countNum;
    private String prefix;
    private String suffix;
    private String emptyText;
    private final int updateWhat = 987;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                // Example: starting at 2, the view shows 2, then 1, then 0, a second apart. One
                // second after showing 0 this branch shows emptyText and queues nothing more.
                case updateWhat:
                    if (countNum.get() > 0) {
                        countNum.set(countNum.get() - 1);
                        updateText();
                    } else {
                        setText(emptyText);
                    }
                    break;
            }
        }
    };

    public CountTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCountNum(ObservableLong countNum) {
        this.countNum = countNum;
        updateText();
    }

    public void setTextParts(String prefix, String suffix, String emptyText) {
        this.prefix = prefix;
        this.suffix = suffix;
        this.emptyText = emptyText;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (handler.hasMessages(updateWhat)) {
            handler.removeMessages(updateWhat);
        }
    }

    private void updateText() {
        setText(prefix + TimeUtils.formatSeconds(countNum.get()) + suffix);

        // Removing the pending tick first leaves only one tick queued, so calling setCountNum
        // again restarts the one-second wait instead of doubling the rate.
        if (handler.hasMessages(updateWhat)) {
            handler.removeMessages(updateWhat);
        }

        handler.sendEmptyMessageDelayed(updateWhat, 1000);
    }
}
