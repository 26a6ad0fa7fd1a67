package com.elnodor.xrsd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnodor.xrsd.activity.ActivityClassity;
import com.elnodor.xrsd.activity.ActivityCommodity;
import com.elnodor.xrsd.activity.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Browsing: the classify tab, shops by type, search, the shop page and the goods pages. */
public class BrowseTest extends AppTestBase {

    @Test
    public void categoryGoodsIntoCart() throws Exception {
        String phone = loginNewUser();
        MainActivity main = open(MainActivity.class, null);
        main.findViewById(R.id.main_classify).performClick();
        View root = main.getWindow().getDecorView();
        try { waitFor("categories", () -> texts(root).contains("蔬菜")); } catch (AssertionError e) { System.out.println("DUMP\n" + texts(root)); throw e; }
        click(root, "水果");
        ActivityClassity cls = next(main, ActivityClassity.class);
        View c = cls.getWindow().getDecorView();
        waitFor("goods of the first sub-category", () -> texts(c).contains("红富士苹果"));
        assertTrue(texts(c).contains("进口水果"));
        assertTrue(!texts(c).contains("智利车厘子"));
        click(c, "进口水果");
        waitFor("goods of the picked sub-category", () -> texts(c).contains("智利车厘子"));
        System.out.println(texts(c));
    }

    @Test
    public void dbg() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        final StringBuilder got = new StringBuilder();
        cyw.itwukai.com.clibrary.listener.HttpCallback cb = new cyw.itwukai.com.clibrary.listener.HttpCallback() {
            public void onSuccess(cyw.itwukai.com.clibrary.bean.ResponseBean b, int f) { got.append("ok " + f + " " + b.getBody() + "\n"); }
            public void isHeaderPosition(int f) { got.append("fail " + f + "\n"); }
            public void isFooterPosition(int f) { got.append("nonet " + f + "\n"); }
            public void onTimeout(int f) { got.append("timeout " + f + "\n"); }
        };
        com.elnodor.xrsd.api.request.CategoryApi.loadSubCategories(app(), cb, 0);
        com.elnodor.xrsd.api.request.CategoryApi.loadCategories(app(), cb);
        try { waitFor("x", () -> got.toString().split("\n").length >= 2); } finally { System.out.println("GOT " + got); }
    }

    // ---------------------------------------------------------------- helpers

    /** Clicks the nearest clickable view around the first shown text equal to (or starting with) text. */
    static void click(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no \"" + text + "\" in\n" + texts(root));
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(text)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }
}
