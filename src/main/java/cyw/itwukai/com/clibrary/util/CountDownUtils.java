package cyw.itwukai.com.clibrary.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 验证码按钮的倒计时
 */
public class CountDownUtils {

    /**
     * The view is disabled and shows prefix + seconds left + suffix each second; at the end it
     * shows endText and is enabled again.
     */
    public static void startCountDown(final TextView view, long seconds, final String prefix,
                                                final String suffix, final String endText) {
        view.setEnabled(false);
        view.setText(prefix + seconds + suffix);
        new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                view.setText(prefix + ((millisUntilFinished + 999) / 1000) + suffix);
            }

            @Override
            public void onFinish() {
                view.setText(endText);
                view.setEnabled(true);
            }
        }.start();
    }
}
