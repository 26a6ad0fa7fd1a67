/*
 * Drives base-library behaviour through real screens: a home banner opening the web page, a shop
 * screen's offline layout and loading dialog, a search result list that pages on scroll, and the
 * wheel and letter-bar widgets fed synthetic touches. Each test opens its screen with the base
 * class's helpers, waits for the asynchronous content, then asserts on Robolectric shadows of the
 * WebView, ConnectivityManager and dialogs, or on the view tree. root and back are shared
 * shortcuts for the window's root view and a hardware back press, and touch builds one bare
 * MotionEvent per call.
 */
package com.elnodor.xrsd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elnodor.xrsd.activity.ActivitySearch;
import com.elnodor.xrsd.activity.ActivityShopDetail;
import com.elnodor.xrsd.activity.MainActivity;

import cyw.itwukai.com.clibrary.activity.ActivityWeb;
import cyw.itwukai.com.clibrary.databinding.ActivityWebBinding;
import cyw.itwukai.com.clibrary.widget.MyBanner;
import cyw.itwukai.com.clibrary.widget.SideBar;
import cyw.itwukai.com.clibrary.widget.wheel.LoopView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Base library: BaseActivity's title, loading and network layouts, the web page, paged lists. */
public class BaseLibraryTest extends AppTestBase {

    /**
     * Searches start at the decor view so that views anywhere in the activity's window are
     * reached, not only those inside its content view.
     */
    private static View root(android.app.Activity a) {
        return a.getWindow().getDecorView();
    }

    /**
     * Only an ACTION_DOWN event is sent, so this reaches back handling done in onKeyDown, such as
     * the web page's history walk, without a matching up event.
     */
    private static void back(android.app.Activity a) {
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void bannerOpensWebPageUnderItsTitleAndBackWalksThePageFirst() {
        MainActivity main = open(MainActivity.class, new Intent(app(), MainActivity.class));
        MyBanner banner = main.findViewById(R.id.home_banner);
        // The banner fills asynchronously, and index 1 can only be clicked once there are at least
        // two children.
        waitFor("banners", () -> banner.getAdapter() != null && banner.getChildCount() > 1);
        // the second home banner (seed: type 2, note 新人须知) links a web page
        banner.getChildAt(1).performClick();
        // The web page is started from the main activity and must show the banner's note as its
        // title.
        ActivityWeb web = next(main, ActivityWeb.class);
        assertEquals("新人须知", ((TextView) web.findViewById(R.id.activity_title_text)).getText().toString());
        WebView page = ((ActivityWebBinding) web.binding).webView;
        // The loaded URL is the link of the seeded banner, so the page was opened with the
        // banner's target and not with a default.
        assertEquals("https://example.com/", shadowOf(page).getLastLoadedUrl());
        // the shadow keeps no history of its own: record the page and a link followed in it
        shadowOf(page).pushEntryToHistory("https://example.com/");
        shadowOf(page).pushEntryToHistory("https://example.com/rules");
        // With two history entries, the first back goes back inside the page and keeps the
        // activity open; the second has nothing left to go back to, so it finishes the activity.
        back(web);
        assertFalse(web.isFinishing());
        assertEquals(1, shadowOf(page).getGoBackInvocations());
        back(web);
        assertTrue(web.isFinishing());
    }

    @Test
    public void offlineScreenShowsNetworkLayoutWhoseTapRetries() {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The real network info is saved so the finally block can put it back; with null the app
        // sees no connection while the shop opens.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        ActivityShopDetail shop;
        try {
            shop = open(ActivityShopDetail.class, new Intent(app(), ActivityShopDetail.class).putExtra("id", 1L));
            waitFor("network layout", () -> shown(root(shop), R.id.network_layout) != null);
        } finally {
            // Restored before the retry tap, so the reload that the tap starts finds a network
            // again.
            shadowOf(cm).setActiveNetworkInfo(online);
        }
        // The tap hides the network layout at once, which the next assertion checks, and starts
        // the reload.
        shown(root(shop), R.id.network_layout).performClick();
        assertEquals(null, shown(root(shop), R.id.network_layout));
        // the retry reloads the shop: its categories (seed merchant 1) arrive
        waitFor("shop categories", () -> texts(root(shop)).contains("当季鲜果"));

        // showLoading opens a dialog that Robolectric records as the latest one, and hideLoading
        // must dismiss that same instance.
        shop.showLoading();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        shop.hideLoading();
        assertFalse(loading.isShowing());
    }

    @Test
    public void resultListPagesOnScrollUntilNoMore() {
        ActivitySearch search = open(ActivitySearch.class, new Intent(app(), ActivitySearch.class).putExtra("mode", 20127));
        EditText box = search.findViewById(R.id.search_title);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH); // empty keyword: every good, one full page of 10
        // The expected 11 is the first page of 10 goods plus one extra item: the footer whose
        // footer_tips text is read below.
        waitFor("first page", () -> shown(root(search), R.id.result_list) != null
                && ((RecyclerView) shown(root(search), R.id.result_list)).getAdapter().getItemCount() == 11);
        RecyclerView list = shown(root(search), R.id.result_list);
        waitFor("no more", () -> {
            // Scrolled to the end on a short list, again each round in case a layout pass reset it.
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 300);
            // Scrolling far past the content reaches the bottom whatever the row height, and
            // reaching the bottom is what asks for the next page.
            list.scrollBy(0, 100000);
            TextView tips = shown(list, R.id.footer_tips);
            return tips != null && "没有更多了".equals(tips.getText().toString());
        });
        // The count is still 11 once the footer reads no more, so the empty next page added no
        // rows.
        assertEquals(11, list.getAdapter().getItemCount());
    }

    /**
     * Down time and event time are both 0 and x is fixed at 5; only the action and y vary between
     * calls.
     */
    private static void touch(View v, int action, float y) {
        v.onTouchEvent(MotionEvent.obtain(0, 0, action, 5, y, 0));
    }

    @Test
    public void wheelPicksTheDraggedItemAndSideBarTheTouchedLetter() {
        FrameLayout box = new FrameLayout(app());
        LoopView wheel = new LoopView(app(), null);
        SideBar side = new SideBar(app(), null);
        box.addView(wheel);
        box.addView(side);
        wheel.layout(0, 0, 200, 250); // five rows of 50
        side.layout(0, 0, 40, 270);   // 27 letters of 10
        wheel.setItems(new ArrayList<>(Arrays.asList("广州市", "深圳市", "佛山市", "东莞市")));
        List<String> picked = new ArrayList<>();
        wheel.setListener(i -> picked.add("wheel " + i));
        side.setListen(s -> picked.add("side " + s));
        // The drag from 200 to 110 is 90 pixels, 1.8 rows of 50, and the expected "wheel 2" shows
        // that the wheel settles on the nearest row.
        touch(wheel, MotionEvent.ACTION_DOWN, 200);
        touch(wheel, MotionEvent.ACTION_MOVE, 110); // dragged up nearly two rows
        touch(wheel, MotionEvent.ACTION_UP, 110);
        // Another 200 pixels would be four more rows, which is past the fourth and last item, so
        // the wheel stops at index 3.
        touch(wheel, MotionEvent.ACTION_DOWN, 200);
        touch(wheel, MotionEvent.ACTION_MOVE, 0);   // past the end: stops at the last
        touch(wheel, MotionEvent.ACTION_UP, 0);
        // The letters are 10 pixels tall: y 25 falls in the third band, C, and y 265 in the 27th
        // band, the # after the 26 letters.
        touch(side, MotionEvent.ACTION_DOWN, 25);
        touch(side, MotionEvent.ACTION_MOVE, 265);
        touch(side, MotionEvent.ACTION_UP, 265);
        // Each gesture adds exactly one entry, and the entries come in the order the gestures ran.
        assertEquals("[wheel 2, wheel 3, side C, side #]", picked.toString());
    }
}
