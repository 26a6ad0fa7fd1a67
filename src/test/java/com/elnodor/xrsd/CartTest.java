/*
 * Exercises the cart and often-list tabs and the checkout and payment flow. Each test logs a new
 * user in, posts lines by spec id and count straight to the server, opens the tab or the cart
 * page, then drives it by view id. It checks totals on screen and the lines, addresses and orders
 * that the server reports back. Fields carry state between a test and its helpers: atn is the
 * access token for direct posts, main and root are the screen under test, last is the intent most
 * recently opened by waitNext so a result can be delivered to it, and payCtl lets checkout be
 * paused and resumed. openTab must run before click, nth or list.
 */
package com.elnodor.xrsd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;

import com.elnodor.xrsd.activity.ActivityAddAddr;
import com.elnodor.xrsd.activity.ActivityCar;
import com.elnodor.xrsd.activity.ActivityOrder;
import com.elnodor.xrsd.activity.ActivityPayAccount;
import com.elnodor.xrsd.activity.ActivityRecycler;
import com.elnodor.xrsd.activity.ActivitySF;
import com.elnodor.xrsd.activity.MainActivity;

import com.alipay.sdk.app.PayTask;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Cart and often list (check, total, +/-, delete, spec, minimum delivery), checkout, submit and pay. */
@Config(qualifiers = "w480dp-h4000dp")
public class CartTest extends AppTestBase {
    private String atn;
    private MainActivity main;
    private View root;
    private Intent last;
    /**
     * Only set when waitNext opens ActivityPayAccount.
     */
    private ActivityController<?> payCtl;

    @Test
    public void checkAllShowsRunningTotalPerShop() throws Exception {
        openTab(R.id.main_car, "Cart", "1003", "2", "1004", "1", "1009", "1"); // shop 1: 7 + 9.9, shop 2: 2.5
        // click takes the first shown car_item_all, the first shop's box: 7 + 9.9 gives 16.9,
        // without shop 2's 2.5.
        click(R.id.car_item_all);
        assertTrue(texts(root).contains("￥16.9"));
        click(R.id.shop_item_check); // unchecks 海南香蕉 500g x2
        // 9.9 is left: 16.9 minus the 7 of the two unchecked bananas.
        assertTrue(texts(root).contains("￥9.9"));
        nth(R.id.shop_item_check, 2).performClick(); // 上海青, the second shop's only line
        // nth's view is clicked directly, so the looper is idled here as click would do.
        shadowOf(Looper.getMainLooper()).idle();
        // 9.9 + 2.5 = 12.4.
        assertTrue(texts(root).contains("￥12.4"));
        // The first shop still has an unchecked line, so its box clears, while the second shop's
        // only line is checked, so its box ticks.
        assertFalse(((CheckBox) nth(R.id.car_item_all, 0)).isChecked());
        assertTrue(((CheckBox) nth(R.id.car_item_all, 1)).isChecked());
    }

    @Test
    public void shopHeaderStaysOnceTheMinimumIsReached() throws Exception {
        openTab(R.id.main_car, "Cart", "1004", "3"); // 29.7, the shop's minimum 20
        // With nothing checked the header shows the delivery note; checking 29.7 against the
        // minimum of 20 hides it.
        assertTrue(texts(root).contains("元配送"));
        click(R.id.car_item_all);
        assertFalse(texts(root).contains("元配送"));
        // Edit mode changes the button's text to 完成.
        click(R.id.car_item_edit);
        assertTrue(texts(root).contains("完成"));
    }

    @Test
    public void plusAndMinusChangeTheCount() throws Exception {
        openTab(R.id.main_car, "Cart", "1003", "2");
        click(R.id.shop_item_check);
        // Each tap posts the new count: 3 at 3.5 each is 10.5, and one minus goes back to 7.
        click(R.id.shop_item_info_add);
        waitFor("count 3", () -> texts(root).contains("￥10.5"));
        // The server's first line carries the count that the tap sent.
        assertEquals(3, line("Cart/cartList").getInt("num"));
        click(R.id.shop_item_info_subtract);
        waitFor("count 2", () -> texts(root).contains("￥7"));
        assertEquals(2, line("Cart/cartList").getInt("num"));
    }

    @Test
    public void deleteALineInEditMode() throws Exception {
        openTab(R.id.main_car, "Cart", "1003", "2", "1004", "1");
        // In edit mode each line has its own delete; the first one removes the 500g line from the
        // screen at once and from the server once the request is done.
        click(R.id.car_item_edit);
        click(R.id.shop_item_delete);
        assertFalse(texts(root).contains("500g"));
        waitFor("deleted", () -> list("Cart/cartList").length() == 1);
        assertEquals(1004, line("Cart/cartList").getInt("mg_spec_id"));
    }

    /** Deleting a checked shop's only line leaves the next shop's box as it was. */
    @Test
    public void deleteACheckedShopsLastLine() throws Exception {
        // One line in each of two shops; the first shop is checked as a whole before the delete.
        openTab(R.id.main_car, "Cart", "1003", "1", "1009", "1");
        click(R.id.car_item_all);
        click(R.id.car_item_edit);
        click(R.id.shop_item_delete);
        assertFalse(texts(root).contains("海南香蕉"));
        // After the delete, index 0 is the remaining shop's box, which must stay unchecked as it
        // was.
        assertFalse(((CheckBox) nth(R.id.car_item_all, 0)).isChecked());
    }

    @Test
    public void emptyCartShowsRecommendations() throws Exception {
        // With no lines, openTab waits for car_hots instead, and the recommendations load into it.
        openTab(R.id.main_car, "Cart");
        waitFor("recommendations", () -> texts(root).contains("今日热卖"));
    }

    @Test
    public void changeSpecInEditModeOfTheCartPage() throws Exception {
        openTab(0, "Cart", "1003", "2"); // ActivityCar, as the goods page opens it
        click(R.id.car_item_edit);
        // In edit mode the spec block of a line opens the spec dialog for that goods.
        click(R.id.shop_item_edit_block_edit);
        waitFor("spec dialog", () -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("一把约1.5kg"));
        Dialog d = ShadowDialog.getLatestDialog();
        ((android.view.ViewGroup) d.findViewById(R.id.standard_list)).getChildAt(1).findViewById(R.id.standard_item_add).performClick();
        // － on the other spec, now at 0, keeps the new one picked.
        ((android.view.ViewGroup) d.findViewById(R.id.standard_list)).getChildAt(0).findViewById(R.id.standard_item_sub).performClick();
        // Joining replaces the line's spec on the server, which now holds spec 1004.
        d.findViewById(R.id.standard_join).performClick();
        waitFor("new spec", () -> texts(root).contains("一把约1.5kg"));
        assertEquals(1004, line("Cart/cartList").getInt("mg_spec_id"));
    }

    @Test
    public void checkoutNeedsACheckedLineTheMinimumAndNoMixOfWeighedGoods() throws Exception {
        openTab(R.id.main_car, "Cart", "1004", "2", "1001", "1"); // 19.8 ordinary, 6.8 weighed (is_special)
        // Three refusals in turn: nothing checked, then a single checked line below the minimum,
        // then both lines together, mixing weighed and ordinary goods.
        click(R.id.car_buy);
        assertEquals("请选择一件商品", ShadowToast.getTextOfLatestToast());
        click(R.id.shop_item_check);
        click(R.id.car_buy);
        assertEquals("不满足配送要求", ShadowToast.getTextOfLatestToast());
        click(R.id.car_item_all);
        click(R.id.car_buy);
        assertEquals("线下称重商品不能和普通商品一起提交", ShadowToast.getTextOfLatestToast());
        // None of the refusals may start another screen.
        assertEquals(null, started(main));
    }

    @Test
    public void checkoutAddressAddedThenChosen() throws Exception {
        openTab(R.id.main_car, "Cart", "1004", "3");
        // toCheckout ticks the shop and buys; with no address yet, submit is refused.
        ActivityPayAccount pay = toCheckout();
        pay.findViewById(R.id.pay_account_submit).performClick();
        assertEquals("请选择一个收货地址", ShadowToast.getTextOfLatestToast());
        BrowseTest.click(pay.getWindow().getDecorView(), "请添加收货地址");
        assertEquals(ActivityAddAddr.class.getName(), started(pay).getComponent().getClassName());
        // Two addresses are added directly on the server; the later check shows the first one as
        // the default.
        address("王小明");
        address("李小红");
        // Pausing and resuming checkout makes it load the addresses again, as it would when coming
        // back from the add screen.
        payCtl.pause().resume();
        waitFor("default address", () -> texts(pay.getWindow().getDecorView()).contains("王小明"));
        BrowseTest.click(pay.getWindow().getDecorView(), "王小明");
        ActivityRecycler pick = waitNext(pay, ActivityRecycler.class);
        waitFor("addresses", () -> texts(pick.getWindow().getDecorView()).contains("李小红"));
        assertTrue(texts(pick.getWindow().getDecorView()).contains("默认\n王小明"));
        BrowseTest.row(pick.getWindow().getDecorView(), "李小红").performClick(); // beside the address: nothing happens
        BrowseTest.click(pick.getWindow().getDecorView(), "李小红");
        // The picker was built on its own, so its result code and intent are handed to checkout by
        // hand, keyed by the intent that opened it.
        shadowOf(pay).receiveResult(last, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        waitFor("chosen address", () -> texts(pay.getWindow().getDecorView()).contains("李小红"));
    }

    @Test
    public void checkoutSubmitAndAlipayStaysUnpaid() throws Exception {
        ActivityPayAccount pay = checkout(R.id.main_car, "Cart");
        pay.findViewById(R.id.pay_account_alipay).performClick();
        pay.findViewById(R.id.pay_account_submit).performClick();
        // Alipay reports this order as not paid, so the failure toast shows.
        waitFor("pay failed", () -> "支付失败，请重新支付".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject order = orders().getJSONObject(0);
        assertEquals(0, order.getInt("order_status"));
        assertEquals(1, order.getInt("pay_type"));
        // The cart is emptied on submit even though the payment failed.
        assertEquals(0, list("Cart/cartList").length());
        // After the failure checkout opens the order list, where the order is shown as awaiting
        // payment.
        ActivityOrder orders = waitNext(pay, ActivityOrder.class);
        waitFor("unpaid order", () -> texts(orders.getWindow().getDecorView()).contains("待付款\n联系电话\n13800000000"));
    }

    @Test
    public void alipayPaidOnlyWhenTheTestSaysSoOpensTheResultPage() throws Exception {
        ActivityPayAccount pay = checkout(R.id.main_car, "Cart");
        // The paid amount is set for this test only, and the finally block resets it so later
        // tests see an unpaid result again.
        PayTask.setPaidForTest("29.70");
        try {
            pay.findViewById(R.id.pay_account_alipay).performClick();
            pay.findViewById(R.id.pay_account_submit).performClick();
            ActivitySF sf = waitNext(pay, ActivitySF.class);
            assertTrue(texts(sf.getWindow().getDecorView()).contains("订单金额：￥29.7"));
            assertTrue(pay.isFinishing());
        } finally {
            PayTask.setPaidForTest(null);
        }
    }

    @Test
    public void oftenListCountThenCheckoutCashOnDeliveryKeepsTheList() throws Exception {
        openTab(R.id.main_often, "Often", "1004", "2");
        click(R.id.shop_item_info_add);
        // The row shows the price 9.9 and the count 3 on consecutive lines.
        waitFor("count 3", () -> texts(root).contains("￥9.9\n3\n"));
        assertEquals(3, line("Often/oftenList").getInt("num"));
        ActivityPayAccount pay = checkout();
        pay.findViewById(R.id.pay_account_submit).performClick();
        pay.findViewById(R.id.pay_account_submit).performClick(); // a second tap while the first is pending
        assertEquals("请稍等", ShadowToast.getTextOfLatestToast());
        // With no online payment picked, this order ends with status 1, unlike the status 0 of the
        // unpaid Alipay and WeChat orders.
        waitFor("order", () -> "下单成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, orders().length());
        ActivitySF sf = waitNext(pay, ActivitySF.class);
        assertTrue(texts(sf.getWindow().getDecorView()).contains("订单提交成功"));
        assertEquals(1, orders().getJSONObject(0).getInt("order_status"));
        // The often list keeps its line after the order, unlike the cart.
        assertEquals(1, list("Often/oftenList").length());
    }

    @Test
    public void wechatPayWithoutTheAppLeavesTheOrderUnpaid() throws Exception {
        ActivityPayAccount pay = checkout(R.id.main_car, "Cart");
        ((android.widget.EditText) ((android.view.ViewGroup) shown(pay.getWindow().getDecorView(), R.id.pay_block_note)).getChildAt(0)).setText("放门口");
        pay.findViewById(R.id.pay_account_wechat).performClick();
        pay.findViewById(R.id.pay_account_submit).performClick();
        waitFor("order", () -> orders().length() == 1);
        // The note typed into the first child of pay_block_note comes back on the stored order.
        JSONObject order = orders().getJSONObject(0);
        assertEquals("放门口", order.getString("note")); // the shop's checkout note
        assertEquals(0, order.getInt("order_status"));
        // Pay type 2 is the WeChat choice; without the app, checkout stays open and the order
        // stays unpaid.
        assertEquals(2, order.getInt("pay_type"));
        assertFalse(pay.isFinishing());
    }

    // ---------------------------------------------------------------- helpers

    /** Lines worth 29.7 from one shop (minimum 20), a default address, checked and sent to checkout. */
    private ActivityPayAccount checkout(int tab, String ctl) throws Exception {
        // Three of spec 1004 make the 29.7 that reaches the shop's minimum of 20.
        openTab(tab, ctl, "1004", "3");
        return checkout();
    }

    private ActivityPayAccount checkout() throws Exception {
        // The address is added before checkout opens, so checkout shows it straight away.
        address("王小明");
        ActivityPayAccount pay = toCheckout();
        View p = pay.getWindow().getDecorView();
        assertTrue(texts(p).contains("王小明"));
        assertTrue(texts(p).contains("鲜果坊"));
        assertTrue(texts(p).contains("￥29.7"));
        assertFalse(texts(p).contains("申请售后"));
        // Submitting before a delivery time is chosen is refused.
        pay.findViewById(R.id.pay_account_submit).performClick();
        assertEquals("请填写配送时间", ShadowToast.getTextOfLatestToast());
        pay.findViewById(R.id.pay_item_v3).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.sendTimeConfirm).performClick(); // today, 0点前: past
        assertEquals("不能选择过去的时间段", ShadowToast.getTextOfLatestToast());
        // Dragging the date wheel up by 400 pixels moves it to a later day, so the same time slot
        // is no longer in the past.
        drag(d.findViewById(R.id.send_time_date), -400); // a later day
        d.findViewById(R.id.sendTimeConfirm).performClick();
        // A valid confirm closes the dialog.
        assertFalse(d.isShowing());
        return pay;
    }

    private ActivityPayAccount toCheckout() {
        // Ticks the first shop's box, buys, and opens the checkout screen that the main activity
        // starts.
        click(R.id.car_item_all);
        click(R.id.car_buy);
        return waitNext(main, ActivityPayAccount.class);
    }

    private void address(String name) throws Exception {
        post("Api/User/addEditAddress", "accesstoken", atn, "link_name", name, "link", "13800000000",
                "address", "体育西路1号", "province_id", "1", "city_id", "101", "area_id", "10101");
    }

    /**
     * specNum holds pairs of spec id and count, so "1003", "2" adds two of spec 1003; tab 0 opens
     * the cart page on its own, and any other value is clicked as a MainActivity tab id.
     */
    private void openTab(int tab, String ctl, String... specNum) throws Exception {
        loginNewUser();
        atn = ((App) app()).getUserInfo().getAtn();
        // ctl picks which list the lines are added to: the cart or the often list.
        String add = ctl.equals("Cart") ? "Api/Cart/add2Cart" : "Api/Often/add2Often";
        for (int i = 0; i < specNum.length; i += 2)
            post(add, "accesstoken", atn, "mg_spec_id", specNum[i], "num", specNum[i + 1]);
        if (tab == 0) {
            ActivityCar.launch(app());
            root = open(ActivityCar.class, shadowOf((Application) app()).getNextStartedActivity()).getWindow().getDecorView();
        } else {
            main = open(MainActivity.class, null);
            main.findViewById(tab).performClick();
            root = main.getWindow().getDecorView();
        }
        // An empty list shows car_hots instead of line check boxes, so what openTab waits for
        // depends on whether any lines were added.
        waitFor("lines", () -> shown(root, specNum.length == 0 ? R.id.car_hots : R.id.shop_item_check) != null);
    }

    /**
     * Clicks the first shown view with this id, then idles so the screen's reaction has run.
     */
    private void click(int id) {
        View v = shown(root, id);
        if (v == null) throw new AssertionError("no view " + id + " in\n" + texts(root));
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The n-th (from 0) shown view with this id under root. */
    private View nth(int id, int n) {
        java.util.List<View> out = new java.util.ArrayList<>();
        collect(root, id, out);
        return out.get(n);
    }

    /**
     * Depth-first in child order, skipping subtrees that are not VISIBLE, so n counts shown views
     * in tree order.
     */
    private static void collect(View v, int id, java.util.List<View> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v.getId() == id) out.add(v);
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), id, out);
    }

    /**
     * One down, move and up gesture at x 10 starting from y 500, all with the same timestamps; a
     * negative dy drags upward.
     */
    private static void drag(View v, float dy) {
        long t = SystemClock.uptimeMillis();
        v.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 500, 0));
        v.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 500 + dy, 0));
        v.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 500 + dy, 0));
    }

    /** Waits until the app starts one of its own activities from this one (skips permission requests), opens it. */
    private <T extends Activity> T waitNext(Activity from, Class<T> cls) {
        Intent[] got = new Intent[1];
        // started skips intents that have no component, such as permission requests.
        waitFor(cls.getSimpleName(), () -> (got[0] = started(from)) != null);
        assertEquals(cls.getName(), got[0].getComponent().getClassName());
        last = got[0];
        // The activity is built and set up from the exact intent that was started; the controller
        // is kept only for checkout.
        ActivityController<T> c = Robolectric.buildActivity(cls, last).setup();
        if (cls == ActivityPayAccount.class) payCtl = c;
        return c.get();
    }

    private static Intent started(Activity from) {
        // Drains started intents until one names a component; the skipped intents are gone
        // afterwards.
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; )
            if (i.getComponent() != null) return i;
        return null;
    }

    private JSONArray list(String path) {
        try {
            // The lines are nested per shop under data; they are flattened into one array in shop
            // order, and a missing data array gives an empty result.
            JSONArray shops = post("Api/" + path, "accesstoken", atn).optJSONArray("data"), lines = new JSONArray();
            for (int i = 0; shops != null && i < shops.length(); i++)
                for (int j = 0; j < shops.getJSONObject(i).getJSONArray("goods_list").length(); j++)
                    lines.put(shops.getJSONObject(i).getJSONArray("goods_list").getJSONObject(j));
            return lines;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private JSONObject line(String path) throws Exception {
        // The first line of the first shop, used where only one line is expected.
        return list(path).getJSONObject(0);
    }

    private JSONArray orders() {
        try {
            // Failures are rethrown unchecked so the helper can be called inside waitFor lambdas.
            return post("Api/User/userOrder", "accesstoken", atn, "type", "0").getJSONArray("data");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
