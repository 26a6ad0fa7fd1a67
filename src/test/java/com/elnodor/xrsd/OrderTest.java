/*
 * Exercises the order screens against the test server; the @Before method logs in a new user and
 * adds an address, and order() builds orders through the cart API. Screens are opened the way the
 * app opens them, through ActivityOrder.openOrderAt or ActivityOrderDetail.openDetail, or by
 * clicking a row. row() reads the first laid-out row of a tab's RecyclerView inside the pager's
 * fragment, and stored() asks the server for an order, so each change is checked on screen and on
 * the server. Robolectric only records started services, so runService builds and starts the
 * service the app queued. Orders reach later states through server.shipOrder and confirmOrder
 * posts.
 */
package com.elnodor.xrsd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.elnodor.xrsd.activity.ActivityOrder;
import com.elnodor.xrsd.activity.ActivityOrderDetail;
import com.elnodor.xrsd.adapter.OrderTabsPagerAdapter;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Orders (list by tab, detail, cancel, remind, confirm receipt, comment) and after-sale. */
public class OrderTest extends AppTestBase {
    /**
     * Access token and address id of the user made for the current test.
     */
    private String tok;
    private long addr;

    /**
     * Runs before each test, so every test starts with a new user and a single address.
     */
    @Before
    public void user() throws Exception {
        loginNewUser();
        tok = ((App) app()).getUserInfo().getAtn();
        // The address is posted without region ids; its id comes from the reply.
        addr = post("Api/User/addEditAddress", "accesstoken", tok, "link_name", "张三", "link", "13800000000",
                "address", "中山路1号").getJSONObject("data").getLong("address_id");
    }

    /** Two of goods 1001 (and one of each extra spec) from the cart, paid as the app sends pay_type (0 on delivery, 1 Alipay). */
    private long order(int payType, String... more) throws Exception {
        // Spec 1001 is added twice, and each extra spec is added once.
        post("Api/Cart/add2Cart", "accesstoken", tok, "mg_spec_id", "1001", "num", "2");
        for (String spec : more) post("Api/Cart/add2Cart", "accesstoken", tok, "mg_spec_id", spec, "num", "1");
        // Only the first shop group's lines are ordered, so goods that land in a second group
        // would be left in the cart.
        org.json.JSONArray lines = post("Api/Cart/cartList", "accesstoken", tok).getJSONArray("data").getJSONObject(0)
                .getJSONArray("goods_list");
        String ids = lines.getJSONObject(0).getString("cart_id");
        // Joins the cart ids with commas, for example "5,6" for two lines.
        for (int i = 1; i < lines.length(); i++) ids += "," + lines.getJSONObject(i).getString("cart_id");
        return post("Api/Cart/add2Order", "accesstoken", tok, "cart_id_str", ids,
                "address_id", String.valueOf(addr), "pay_type", String.valueOf(payType))
                .getJSONObject("data").getLong("order_id");
    }

    private JSONObject stored(long id) throws Exception {
        // optJSONObject gives null when "data" is absent or not an object; the delete test uses
        // that to prove the order is gone.
        return post("Api/User/orderDetails", "accesstoken", tok, "order_id", String.valueOf(id)).optJSONObject("data");
    }

    /** "My orders" opened at a tab as the mine page does, with that tab's first row shown. */
    private ActivityOrder openTab(int tab) {
        // openOrderAt starts from the application context, so the intent is taken from the
        // application's queue.
        ActivityOrder.openOrderAt(app(), tab);
        ActivityOrder a = open(ActivityOrder.class, shadowOf((android.app.Application) app()).getNextStartedActivity());
        waitFor("tab " + tab, () -> row(a, tab) != null);
        return a;
    }

    private static RecyclerView list(ActivityOrder a, int tab) {
        ViewPager pager = a.findViewById(R.id.order_viewpage);
        // Reaches the RecyclerView through the pager adapter's fragment, so this works only once
        // the pager has created that fragment's view.
        return ((OrderTabsPagerAdapter) pager.getAdapter()).getFragment(tab).getView().findViewById(R.id.order_list);
    }

    private static View row(ActivityOrder a, int tab) {
        RecyclerView rv = list(a, tab);
        // The list always ends with a footer, so one order gives a count of 2. Null is returned
        // until a row exists and is laid out.
        return rv.getAdapter().getItemCount() > 1 ? rv.getLayoutManager().findViewByPosition(0) : null;
    }

    private static void click(View v) {
        assertNotNull(v);
        v.performClick();
        // Idles the main looper so work posted by the click runs before the next assertion.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Runs the IntentService the app started last and waits for its reply. */
    private static <S extends Service> void runService(Class<S> cls) {
        Intent i = shadowOf((android.app.Application) app()).getNextStartedService();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        // Starts the command with the app's own intent, so the service handles the same extras the
        // app sent.
        Robolectric.buildService(cls, i).create().startCommand(0, 0);
    }

    @Test
    public void listShowsEachTabsOrders() throws Exception {
        // Pay type 1 leaves the order unpaid, while type 0 (on delivery) sends it to the tab the
        // app waits to ship from.
        order(1);
        order(0);
        ActivityOrder a = openTab(1);
        String t = texts(row(a, 1));
        // Status and sum; the after-sale type ("退货" for 0) is the after-sale list's only.
        assertTrue(t, t.contains("待付款") && t.contains("取消订单") && t.contains("￥13.6") && !t.contains("退货"));
        assertEquals(2, list(a, 1).getAdapter().getItemCount()); // the row and the footer
        ((ViewPager) a.findViewById(R.id.order_viewpage)).setCurrentItem(2);
        // The new tab's fragment loads its rows on its own, hence the wait.
        waitFor("to-receive tab", () -> row(a, 2) != null);
        t = texts(row(a, 2));
        assertTrue(t, t.contains("待发货") && t.contains("提醒发货") && !t.contains("取消订单") && !t.contains("换货"));
    }

    @Test
    public void payFromListStaysUnpaid() throws Exception {
        long id = order(1);
        ActivityOrder a = openTab(1);
        click(shown(row(a, 1), R.id.pay_th_btn));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_pay_ipay));
        // Under test the payment answers with failure, and the order must stay at status 0.
        waitFor("pay answer", () -> "支付失败，请重新支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, stored(id).getInt("order_status"));
    }

    @Test
    public void detailShowsOrder() throws Exception {
        long id = order(1);
        ActivityOrder a = openTab(0);
        // Tab 0 lists every order, so its first row is the one just made.
        click(row(a, 0));
        ActivityOrderDetail d = next(a, ActivityOrderDetail.class);
        // The order number comes from the server and shows that the detail has loaded.
        String sn = stored(id).getString("order_sn");
        waitFor("detail", () -> texts(d.getWindow().getDecorView()).contains(sn));
        String t = texts(d.getWindow().getDecorView());
        // Pay type 1 shows as Alipay.
        assertTrue(t, t.contains("红富士苹果") && t.contains("张三") && t.contains("中山路1号") && t.contains("支付宝"));
    }

    @Test
    public void cancelFromListThenDeleteFromDetail() throws Exception {
        long id = order(1);
        ActivityOrder a = openTab(1);
        // On an unpaid row this button cancels, after a confirm dialog.
        click(shown(row(a, 1), R.id.order_detail_w_btn));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.alter_confirm));
        // Status 7 is the cancelled state the server stores.
        waitFor("cancelled", () -> {
            try { return stored(id).getInt("order_status") == 7; } catch (Exception e) { throw new RuntimeException(e); }
        });
        // The cancelled order's detail offers delete (status 7).
        ActivityOrderDetail.openDetail(app(), 7, id);
        // The detail is opened with status 7, which makes its button offer delete.
        ActivityOrderDetail d = open(ActivityOrderDetail.class, shadowOf((android.app.Application) app()).getNextStartedActivity());
        waitFor("detail", () -> texts(d.getWindow().getDecorView()).contains("已取消"));
        View del = d.findViewById(R.id.pay_th_btn);
        assertEquals("删除订单", ((android.widget.TextView) del).getText().toString());
        click(del);
        waitFor("deleted", d::isFinishing);
        // A deleted order comes back without "data", so stored gives null.
        assertEquals(null, stored(id));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void remindStartsCountdown() throws Exception {
        // A pay-on-delivery order appears on tab 2.
        long id = order(0);
        ActivityOrder a = openTab(2);
        click(shown(row(a, 2), R.id.pay_th_btn));
        // The reminder is sent by OrderReminderService, which has to be run here.
        runService(com.elnodor.xrsd.service.OrderReminderService.class);
        waitFor("notice", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("催单"));
        assertEquals(1, stored(id).getInt("reminded"));
        // Accepts 15:00 or any moment in the first ten seconds after it, since ticks may already
        // have run.
        waitFor("countdown", () -> texts(row(a, 2)).contains("15:00") || texts(row(a, 2)).contains("14:5"));
        // While the countdown runs, the remind button is hidden.
        assertTrue(shown(row(a, 2), R.id.pay_th_btn) == null);
        // A closed screen's window is removed: the countdown stops ticking.
        java.lang.reflect.Field tick = com.elnodor.xrsd.adapter.OrderItemAdapter.class.getDeclaredField("handler");
        tick.setAccessible(true);
        android.os.Handler countdown = (android.os.Handler) tick.get(list(a, 2).getAdapter());
        a.getWindowManager().removeViewImmediate(a.getWindow().getDecorView());
        assertTrue(!countdown.hasMessages(1000));
    }

    /** An order shipped after its list loaded: its detail still shows the bar, with 确认收货. */
    @Test
    public void detailOfAnOrderShippedSinceShowsReceipt() throws Exception {
        long id = order(0);
        ActivityOrder a = openTab(2);
        // Ships the order after the list has loaded, so the row is stale and the detail must fetch
        // the new state.
        server.shipOrder(id);
        click(row(a, 2));
        ActivityOrderDetail d = next(a, ActivityOrderDetail.class);
        waitFor("receipt", () -> texts(d.getWindow().getDecorView()).contains("确认收货"));
    }

    @Test
    public void confirmReceiptShowsGold() throws Exception {
        long id = order(0);
        // Shipping before the list opens makes the row offer receipt confirmation.
        server.shipOrder(id);
        ActivityOrder a = openTab(2);
        View btn = shown(row(a, 2), R.id.pay_th_btn);
        assertEquals("确认收货", ((android.widget.TextView) btn).getText().toString());
        click(btn);
        // Receipt is confirmed by OrderService, and the result screen starts only after it runs.
        runService(com.elnodor.xrsd.service.OrderService.class);
        waitFor("result", () -> shadowOf(a).peekNextStartedActivity() != null);
        Activity sf = next(a, com.elnodor.xrsd.activity.ActivitySF.class);
        // Status 3 is received.
        assertEquals(3, stored(id).getInt("order_status"));
        String t = texts(sf.getWindow().getDecorView());
        // 2 × 6.8 = 13.6, floored to 13 gold.
        assertTrue(t, t.contains("13")); // floor(2 x 6.8) gold earned
    }

    /** The comment page of a received order: a 5-character comment is refused, a longer one sent, upper good first. */
    @Test
    public void commentNeedsMoreThanFiveCharacters() throws Exception {
        // Spec 1003 adds a second good, so the comment page has two rows.
        long id = order(0, "1003");
        server.shipOrder(id);
        // Receipt is confirmed directly on the server, so the order appears on tab 3.
        post("Api/User/confirmOrder", "accesstoken", tok, "order_id", String.valueOf(id));
        ActivityOrder a = openTab(3);
        click(shown(row(a, 3), R.id.pay_th_btn));
        // The comment page is an ActivityRecycler.
        Activity c = next(a, com.elnodor.xrsd.activity.ActivityRecycler.class);
        waitFor("goods", () -> shown(c.getWindow().getDecorView(), R.id.commodity_comment_content) != null);
        EditText box = shown(c.getWindow().getDecorView(), R.id.commodity_comment_content);
        View send = shown(c.getWindow().getDecorView(), R.id.good_leaksback);
        box.setText("很好很好好");
        click(send);
        assertEquals("评价必须大于5字以上", ShadowToast.getTextOfLatestToast());
        // The refused comment queues no service.
        assertEquals(null, shadowOf((android.app.Application) app()).peekNextStartedService());
        box.setText("苹果很甜，送货也快");
        click(send);
        runService(com.elnodor.xrsd.service.OrderCommentService.class);
        // indexOf equal to lastIndexOf means the submit label now occurs at most once, that is,
        // one row is left.
        waitFor("one row left", () -> texts(c.getWindow().getDecorView()).indexOf("提交评论") == texts(c.getWindow().getDecorView()).lastIndexOf("提交评论"));
        ((EditText) shown(c.getWindow().getDecorView(), R.id.commodity_comment_content)).setText("香蕉也很新鲜好吃");
        click(shown(c.getWindow().getDecorView(), R.id.good_leaksback));
        runService(com.elnodor.xrsd.service.OrderCommentService.class);
        waitFor("page closes", c::isFinishing);
        // After both goods are commented the order reaches status 4.
        assertEquals(4, stored(id).getInt("order_status"));
    }

    @Test
    public void afterSaleRequestThenList() throws Exception {
        long id = order(0);
        server.shipOrder(id);
        post("Api/User/confirmOrder", "accesstoken", tok, "order_id", String.valueOf(id));
        // The received order's detail lists its goods with "申请售后".
        ActivityOrderDetail.openDetail(app(), 3, id);
        // Opened with status 3 so its goods rows offer after-sale.
        ActivityOrderDetail d = open(ActivityOrderDetail.class, shadowOf((android.app.Application) app()).getNextStartedActivity());
        waitFor("goods", () -> shown(d.getWindow().getDecorView(), R.id.good_leaksback) != null
                && texts(d.getWindow().getDecorView()).contains("红富士苹果"));
        click(shown(d.getWindow().getDecorView(), R.id.good_leaksback));
        Activity s = next(d, com.elnodor.xrsd.activity.ActivitySubmitLeaksBack.class);
        click(s.findViewById(R.id.leaks_back_btn));
        // Sending without a service type is refused locally.
        assertEquals("请选择一个服务类型！！", ShadowToast.getTextOfLatestToast());
        ((android.widget.RadioButton) s.findViewById(R.id.leaks_back_exchange)).setChecked(true);
        ((EditText) s.findViewById(R.id.leaks_back_description)).setText("有几个坏了");
        click(s.findViewById(R.id.leaks_back_btn));
        waitFor("sent", s::isFinishing);
        // Status 5 marks an after-sale request.
        assertEquals(5, stored(id).getInt("order_status"));
        // The after-sale page's pending tab lists it as an exchange.
        Activity l = open(com.elnodor.xrsd.activity.ActivityLeaksBack.class, new Intent());
        waitFor("pending", () -> texts(l.getWindow().getDecorView()).contains("换货"));
        String t = texts(l.getWindow().getDecorView());
        assertTrue(t, t.contains("红富士苹果") && t.contains("品牌：烟台果园"));
    }
}
