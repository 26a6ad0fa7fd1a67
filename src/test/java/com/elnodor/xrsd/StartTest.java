package com.elnodor.xrsd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.elnodor.xrsd.activity.ActivitySplash;
import com.elnodor.xrsd.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestBase {
    @Test
    public void startReachesHomeTab() {
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        // First run: the four-page guide; its last page's button goes on.
        ViewPager pager = splash.findViewById(R.id.splash_viewpager);
        assertEquals(View.VISIBLE, pager.getVisibility());
        pager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        shown(pager, R.id.splash_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity main = next(splash, MainActivity.class);
        waitFor("home", () -> texts(main.getWindow().getDecorView()).length() > 0);
        System.out.println(texts(main.getWindow().getDecorView()));
    }

    @Test
    public void loggedInUserIsKept() throws Exception {
        String phone = loginNewUser();
        assertEquals(phone, ((App) app()).getUserInfo().getPhone());
        assertTrue(((App) app()).getUserInfo().getAtn().length() > 0);
    }
}
