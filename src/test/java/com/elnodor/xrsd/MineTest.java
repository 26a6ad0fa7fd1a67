/*
 * Drives the mine tab and the screens it leads to under Robolectric, checking both what each
 * screen shows and what the server holds afterwards. Each test logs in a new user first, and the
 * helpers read that user's record and address list from the server with the App's access token.
 * Tests often seed data with post() before opening a screen, then reach the screen by clicking
 * through from MainActivity or by calling the app's own launcher and opening the intent it queued.
 * Replies arrive asynchronously, so results are awaited through waitFor-based checks on screen
 * text, the latest toast or server state.
 */
package com.elnodor.xrsd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import com.elnodor.xrsd.activity.ActivityAddAddr;
import com.elnodor.xrsd.activity.ActivityBuyDetail;
import com.elnodor.xrsd.activity.ActivityExchange;
import com.elnodor.xrsd.activity.ActivityMine;
import com.elnodor.xrsd.activity.ActivityOpenShop;
import com.elnodor.xrsd.activity.ActivityRecycler;
import com.elnodor.xrsd.activity.ActivitySF;
import com.elnodor.xrsd.activity.MainActivity;
import com.elnodor.xrsd.databinding.ActivityMineBinding;
import com.elnodor.xrsd.databinding.ActivityOpenShopBinding;
import com.elnodor.xrsd.databinding.AddAddrBinding;

import cn.finalteam.galleryfinal.PhotoPickActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** The mine tab and the screens it leads to: profile, addresses, gold, lists, records, open a shop. */
public class MineTest extends AppTestBase {
    /**
     * Reads the token from the App's current user info, so it is only usable after loginNewUser;
     * every server call in this class passes it as "accesstoken".
     */
    private static String atn() {
        return ((App) app()).getUserInfo().getAtn();
    }

    /**
     * Asks the server again on every call rather than caching, so a check made after a save sees
     * the saved value.
     */
    private static JSONObject user() throws Exception {
        return post("Api/User/getUserInfo", "accesstoken", atn()).getJSONObject("data");
    }

    /**
     * Returns the address array in the server's order; tests index 0 as the address added first.
     */
    private static JSONArray addresses() throws Exception {
        return post("Api/User/addressList", "accesstoken", atn()).getJSONArray("data");
    }

    /**
     * Exists because the server calls throw checked Exception, which a plain waitFor condition
     * cannot declare.
     */
    interface Check { boolean ok() throws Exception; }

    /** Waits until the stand-in holds what the check asks. */
    private static void waitStored(String what, Check c) {
        // A failed server call is rethrown unchecked, so it leaves the condition as an error
        // instead of being read as false.
        waitFor(what, () -> { try { return c.ok(); } catch (Exception e) { throw new RuntimeException(e); } });
    }

    /**
     * Gathers every text held in the window's view tree, so a check can match any label without
     * knowing its view id.
     */
    private static String screen(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    private static void waitText(Activity a, String text) {
        // The label names the activity class, so a timeout message says which screen lacked the
        // text.
        waitFor("'" + text + "' in " + a.getClass().getSimpleName(), () -> screen(a).contains(text));
    }

    private static void waitToast(String text) {
        // Only the latest toast is checked, so a matching toast replaced by a later one is missed.
        // String.valueOf turns "no toast yet" (null) into "null", so contains cannot throw.
        waitFor("toast " + text, () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains(text));
    }

    /** The main screen on its mine tab, showing the logged-in user. */
    private static MainActivity mineTab(String phone) {
        MainActivity main = open(MainActivity.class, new Intent(app(), MainActivity.class));
        // Waiting for the phone number proves the tab has bound the logged-in user before any
        // entry is clicked.
        main.findViewById(R.id.main_mine).performClick();
        waitText(main, phone);
        settle(); // the phone shows at once; the user's gold comes with the tab's request
        return main;
    }

    /** An ActivityRecycler list as the app starts it (startRecycler puts mode, id and title). */
    private static ActivityRecycler recycler(int mode, long id, String title) {
        // The intent is taken from the application's started-activity queue, not built here, so
        // its extras are exactly the ones startRecycler puts.
        ActivityRecycler.startRecycler(app(), mode, id, title);
        return open(ActivityRecycler.class, shadowOf((Application) app()).getNextStartedActivity());
    }

    @Test
    public void mineTabShowsUserAndOpensItsEntries() throws Exception {
        String phone = loginNewUser();
        post("Api/User/addEditAddress", "accesstoken", atn(), "link_name", "张三", "link", phone, "address", "中山路1号",
                "province_id", "1", "city_id", "101", "area_id", "10101");
        MainActivity main = mineTab(phone);
        assertTrue(screen(main).contains(user().getString("nickname")));
        waitText(main, "广东省广州市天河区中山路1号"); // the default address
        // Pairs each entry's view id with the suffix expected after "Activity" in the started
        // class name. Several entries start the same ActivityRecycler, so this checks only the
        // class and not the list shown.
        Object[][] entries = {{R.id.mine_block_info, "Mine"}, {R.id.mine_coin, "Recycler"}, {R.id.consume_detail, "BuyDetail"},
                {R.id.gold_orders, "Recycler"}, {R.id.mine_tips, "Recycler"}, {R.id.common_question, "Recycler"},
                {R.id.shop_collect, "Recycler"}, {R.id.recommend, "Recommend"}};
        for (Object[] e : entries) {
            main.findViewById((Integer) e[0]).performClick();
            // getNextStartedActivity consumes the queue, so each iteration sees only the intent
            // its own click started. A click that starts nothing gives null and fails the
            // assertNotNull.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertNotNull("entry " + e[1], started);
            assertTrue(started.getComponent().getClassName().endsWith("Activity" + e[1]));
            if (e[1].equals("Recommend")) { // its button offers the share dialog
                // Only this entry's screen is actually opened; the others are checked by their
                // intent alone.
                open(com.elnodor.xrsd.activity.ActivityRecommend.class, started).findViewById(R.id.recommend_btn).performClick();
                assertTrue(ShadowDialog.getLatestDialog().isShowing());
            }
        }
    }

    @Test
    public void nicknameAndAvatarAreSaved() throws Exception {
        String phone = loginNewUser();
        MainActivity main = mineTab(phone);
        main.findViewById(R.id.mine_block_info).performClick();
        ActivityMine mine = next(main, ActivityMine.class);
        // Casting the activity's binding field to the generated type gives direct access to its
        // views.
        ActivityMineBinding b = (ActivityMineBinding) mine.binding;
        b.nameInput.setText("小明");
        // The name is sent from the editor's done action rather than a button, so onEditorAction
        // with IME_ACTION_DONE fires the listener the way the keyboard would.
        b.nameInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitToast("修改成功");
        // Checks the server as well as the toast, so a toast shown without a save would still
        // fail.
        assertEquals("小明", user().getString("nickname"));

        // The avatar: GalleryFinal hands on to the system picker, which answers with a file.
        File png = new File(app().getCacheDir(), "face.png");
        // Writes a 40x40 PNG into the cache to act as the picked file; the quality value has no
        // effect on lossless PNG.
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        mine.findViewById(R.id.mine_block_img).performClick();
        // The avatar click starts PhotoPickActivity from the application context, so its intent
        // sits in the application's queue and not in the ActivityMine queue.
        Intent pickIntent = shadowOf((Application) app()).getNextStartedActivity();
        // Creating the activity is what makes it ask the system picker for a result.
        PhotoPickActivity pick = Robolectric.buildActivity(PhotoPickActivity.class, pickIntent).create().get();
        Intent chooser = shadowOf(pick).getNextStartedActivityForResult().intent;
        // Feeding the file URI back as that result starts the upload path.
        shadowOf(pick).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The server stores the image under an "upload/" path once the upload arrives. The next
        // wait then requires that no thread still runs code of a UserController inner class, so
        // the sending thread does not outlive the test.
        waitStored("avatar on the stand-in", () -> user().getString("image").startsWith("upload/"));
        // The thread that sent it ends.
        waitFor("upload thread ended", () -> Thread.getAllStackTraces().keySet().stream().noneMatch(t ->
                java.util.Arrays.stream(t.getStackTrace()).anyMatch(f -> f.getClassName().startsWith(
                        com.elnodor.xrsd.login.UserController.class.getName() + "$"))));
    }

    private static AddAddrBinding form(ActivityAddAddr a) {
        return (AddAddrBinding) a.binding;
    }

    /** Fills the form, picks province/city/area through the wheels' dialog and saves. */
    private static void fillAndSave(ActivityAddAddr add, String name, String phone, boolean isDefault) {
        // Precondition: the add form is open and empty. Each field is set before the region is
        // picked, and the check box decides is_default.
        AddAddrBinding f = form(add);
        f.nameInput.setText(name);
        f.phoneInput.setText(phone);
        f.detailInput.setText("体育西路1号");
        f.addrDefault.setChecked(isDefault);
        // Waits through reflection until the presenter has loaded its provinces; opening the
        // picker sooner would give empty wheels.
        waitFor("provinces", () -> !((List<?>) field(field(add, "presenter"), "provinces")).isEmpty());
        add.findViewById(R.id.addr_locate_city).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ViewPager pager = picker.findViewById(R.id.pick_viewpage);
        waitFor("picker shown", () -> pager.getChildCount() > 0);
        for (int page = 1; page <= 2; page++) {
            picker.findViewById(R.id.pick_next).performClick();
            // Copies the loop counter to an effectively-final local so the lambda can capture it.
            int p = page;
            waitFor("wheel " + page, () -> pager.getCurrentItem() == p);
        }
        picker.findViewById(R.id.pick_next).performClick();
        saveButton(add).performClick();
    }

    private static Object field(Object o, String name) {
        try {
            // getDeclaredField looks only at the object's own class, so a field inherited from a
            // superclass is not found and becomes an AssertionError.
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static View saveButton(Activity a) {
        // The first child of the title bar's right slot from the library layout; on the address
        // list the same slot opens the add form.
        return ((ViewGroup) a.findViewById(cyw.itwukai.com.clibrary.R.id.activity_title_right)).getChildAt(0);
    }

    /** The address list's first row opened for editing, its form filled from the row. */
    private static ActivityAddAddr editFirst(String name) {
        // Mode 20019 is the address list, as also used for choosing an address in
        // goldExchangeAndGoldOrders.
        ActivityRecycler list = recycler(20019, -1, "");
        waitText(list, name);
        shown(list.getWindow().getDecorView(), R.id.addr_edit).performClick();
        ActivityAddAddr edit = next(list, ActivityAddAddr.class);
        // Confirms that the form was filled from the row before the caller edits it.
        assertEquals(name, form(edit).nameInput.getText().toString());
        return edit;
    }

    @Test
    public void addressesAddEditDeleteAndDefault() throws Exception {
        String phone = loginNewUser();
        MainActivity main = mineTab(phone);
        main.findViewById(R.id.mine_block_info).performClick();
        ActivityMine mine = next(main, ActivityMine.class);
        mine.findViewById(R.id.mine_block_address).performClick();
        ActivityRecycler list = next(mine, ActivityRecycler.class);
        saveButton(list).performClick();
        ActivityAddAddr add = next(list, ActivityAddAddr.class);
        fillAndSave(add, "张三", "13800000001", false);
        waitStored("address stored", () -> addresses().length() == 1);
        JSONObject first = addresses().getJSONObject(0);
        assertEquals("广东省", first.getString("province_name"));
        assertEquals("天河区", first.getString("area_name"));

        // A second one made the default.
        list = recycler(20019, -1, "");
        saveButton(list).performClick();
        fillAndSave(next(list, ActivityAddAddr.class), "李四", "13800000002", true);
        // The second address must be stored as the default (is_default 1), with both addresses
        // present.
        waitStored("second address default", () -> addresses().length() == 2 && addresses().getJSONObject(1).getInt("is_default") == 1);

        // Edit the first (moved to 浙江省杭州市滨江区) from the list's edit icon: only the name changes.
        post("Api/User/addEditAddress", "accesstoken", atn(), "address_id", first.getString("address_id"), "link_name", "张三",
                "link", "13800000001", "address", "体育西路1号", "province_id", "2", "city_id", "201", "area_id", "20102");
        ActivityAddAddr edit = editFirst("张三");
        // As in fillAndSave, the save waits until the presenter holds its provinces.
        waitFor("provinces", () -> !((List<?>) field(field(edit, "presenter"), "provinces")).isEmpty());
        form(edit).nameInput.setText("张三丰");
        saveButton(edit).performClick();
        waitStored("edited", () -> addresses().getJSONObject(0).getString("link_name").equals("张三丰"));
        assertEquals("浙江省", addresses().getJSONObject(0).getString("province_name"));
        // Deleting closes the form with RESULT_OK, as a save does; no login screen.
        ActivityAddAddr del = editFirst("张三丰");
        del.findViewById(R.id.addr_delete).performClick();
        waitFor("form closes", del::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(del).getResultCode());
        // Drains every intent the form started and requires each to lack an explicit component, so
        // no other screen of the app, such as login, was opened.
        for (Intent i; (i = shadowOf(del).getNextStartedActivity()) != null; )
            assertTrue(i.toString(), i.getComponent() == null);
        // Deleting the first address leaves only the second.
        assertEquals(1, addresses().length());
        assertEquals("李四", addresses().getJSONObject(0).getString("link_name"));
    }

    @Test
    public void addressWithEmptyPhoneIsRefused() throws Exception {
        loginNewUser();
        ActivityRecycler list = recycler(20019, -1, "");
        saveButton(list).performClick();
        ActivityAddAddr add = next(list, ActivityAddAddr.class);
        fillAndSave(add, "王五", "", false);
        // The empty phone is refused locally, so the toast is already there when the save click
        // returns.
        assertEquals("请填写完整！", ShadowToast.getTextOfLatestToast());
        // A seven-digit number passes the completeness check but fails the format check.
        form(add).phoneInput.setText("1380000");
        saveButton(add).performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        waitFor("replies", () -> true);
        // Neither attempt stored anything, and the form stays open.
        assertEquals(0, addresses().length());
        assertTrue(!add.isFinishing());
    }

    @Test
    public void listModesShowTheStandInsRows() throws Exception {
        loginNewUser();
        // Collects merchant 2 so that the collection list has a row to show.
        post("Api/Merchant/collectMerchant", "accesstoken", atn(), "merchant_id", "2", "type", "0");
        // Location is set before any list opens, so location-based rows such as the hot list's
        // nearest shop have coordinates.
        App.setLatitude(23.13);
        App.setLongitude(113.32);
        // Each list mode is paired with a text that the server's data puts in its rows; each list
        // is opened and waited on in turn.
        Object[][] modes = {{20008, "红富士苹果"}, {20009, "五常稻花香大米"}, {20005, "鲜果坊"}, {20039, "注册奖励"},
                {20040, "注册奖励"}, {20017, "绿野菜园"}, {20081, "多久可以送达"}, {20041, "新店开业"}, {20010, "环保购物袋"}};
        for (Object[] m : modes)
            waitText(recycler((Integer) m[0], -1, ""), (String) m[1]);
        // Mode 20085 is given id 1 and a title; the title must appear on the screen.
        ActivityRecycler hot = recycler(20085, 1, "今日热卖");
        waitText(hot, "店铺：鲜果坊"); // a hot row, whichever is nearest
        assertTrue(screen(hot).contains("今日热卖"));
        // A hot row's button asks for its specs and shows them in the dialog.
        shown(hot.getWindow().getDecorView(), R.id.classify_commodity_btn).performClick();
        // The spec dialog appears only after its request returns, so the wait covers both its
        // showing and its content.
        waitFor("spec dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("红富士苹果"));
    }

    @Test
    public void signInAddsGold() throws Exception {
        loginNewUser();
        long before = user().getLong("gold");
        ActivityRecycler coin = recycler(20010, -1, "");
        coin.findViewById(R.id.get_coint_btn).performClick();
        waitToast("签到成功");
        // Signing in adds 10 gold; this is checked on the server and on the coin screen.
        assertEquals(before + 10, user().getLong("gold"));
        waitText(coin, String.valueOf(before + 10));
        // A repeated sign-in is refused and leaves the gold unchanged.
        coin.findViewById(R.id.get_coint_btn).performClick();
        waitToast("已经签到");
        assertEquals(before + 10, user().getLong("gold"));
    }

    /** A cash-on-delivery order received: paid (a consumption record) and worth gold. */
    private static void receiveOrder() throws Exception {
        // Precondition: a new user with no other addresses, carts or orders, because every lookup
        // below takes index 0. The address is made default and the order is paid on delivery
        // (pay_type 0) and then confirmed, which gives the user gold and a consumption record.
        post("Api/User/addEditAddress", "accesstoken", atn(), "link_name", "赵六", "link", "13800000003",
                "address", "中山五路30号", "province_id", "1", "city_id", "101", "area_id", "10102", "is_default", "1");
        post("Api/Cart/add2Cart", "accesstoken", atn(), "mg_spec_id", "1008", "num", "1");
        JSONObject cart = post("Api/Cart/cartList", "accesstoken", atn(), "page", "1").getJSONArray("data").getJSONObject(0);
        post("Api/Cart/add2Order", "accesstoken", atn(), "cart_id_str", cart.getJSONArray("goods_list").getJSONObject(0).getString("cart_id"),
                "address_id", addresses().getJSONObject(0).getString("address_id"), "pay_type", "0");
        JSONObject orders = post("Api/User/userOrder", "accesstoken", atn(), "type", "0", "page", "1");
        post("Api/User/confirmOrder", "accesstoken", atn(), "order_id", orders.getJSONArray("data").getJSONObject(0).getString("order_id"));
    }

    @Test
    public void goldExchangeAndGoldOrders() throws Exception {
        String phone = loginNewUser();
        ActivityRecycler coin = recycler(20010, -1, "");
        waitText(coin, "环保购物袋");
        shown(coin.getWindow().getDecorView(), R.id.commodity_btn).performClick();
        // A new user has no gold, so the exchange is refused locally at once.
        assertEquals("金币不足", ShadowToast.getTextOfLatestToast());
        receiveOrder();
        long gold = user().getLong("gold");
        // Opening the mine tab refreshes the app's cached gold; without this the coin screen would
        // still hold the old amount.
        mineTab(phone); // the mine tab brings the user's gold from the stand-in
        shown(coin.getWindow().getDecorView(), R.id.commodity_btn).performClick();
        ActivityExchange ex = next(coin, ActivityExchange.class);
        waitText(ex, "赵六");
        // The address is chosen again from the list (mode 20019), which hands it back.
        BrowseTest.click(ex.getWindow().getDecorView(), "赵六");
        // peek leaves the intent queued so next() can still open it, and this same intent is the
        // one the result is later delivered against.
        Intent toList = shadowOf(ex).peekNextStartedActivity();
        ActivityRecycler choose = next(ex, ActivityRecycler.class);
        waitText(choose, "中山五路30号");
        ((View) shown(choose.getWindow().getDecorView(), R.id.addr_edit).getParent()).performClick();
        // Clicking a row in choose mode finishes the list with that address as its result.
        assertTrue(choose.isFinishing());
        // Robolectric does not pass results between these activities itself, so the list's result
        // intent is handed to the exchange screen by hand.
        shadowOf(ex).receiveResult(toList, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        ex.findViewById(R.id.exchange_btn).performClick();
        waitToast("兑换成功");
        // The exchange costs 50 gold.
        assertEquals(gold - 50, user().getLong("gold"));
        Intent sf = shadowOf(ex).getNextStartedActivity();
        assertTrue(sf.getComponent().getClassName().endsWith(ActivitySF.class.getSimpleName()));
        // Mode 20110 must list the exchanged good.
        waitText(recycler(20110, -1, ""), "环保购物袋");
    }

    @Test
    public void consumptionRecordsShowPaidOrders() throws Exception {
        String phone = loginNewUser();
        receiveOrder();
        MainActivity main = mineTab(phone);
        main.findViewById(R.id.consume_detail).performClick();
        ActivityBuyDetail detail = next(main, ActivityBuyDetail.class);
        // Waits for the amount of the received order to appear among the records.
        waitText(detail, "128");
    }

    @Test
    public void openShopApplicationIsStored() throws Exception {
        loginNewUser();
        // The shop entry is clicked on the main screen without switching to the mine tab.
        MainActivity main = open(MainActivity.class, new Intent(app(), MainActivity.class));
        main.findViewById(R.id.open_shop).performClick();
        ActivityOpenShop shop = next(main, ActivityOpenShop.class);
        ActivityOpenShopBinding b = (ActivityOpenShopBinding) shop.binding;
        b.openShopName.setText("周七");
        b.openShopPhone.setText("1380000");
        b.openShopBtn.performClick();
        // The phone format is checked locally, so the toast is there synchronously.
        assertEquals("请填写正确的手机格式", ShadowToast.getTextOfLatestToast());
        b.openShopPhone.setText("13800000009");
        b.openShopBtn.performClick();
        waitToast("提交成功");
        // What the stand-in now holds of shop applications.
        assertTrue(field(field(server, "st"), "shopApplications").toString().contains("13800000009"));
        assertTrue(shadowOf(shop).getNextStartedActivity().getComponent().getClassName().endsWith("ActivitySF"));
    }

}
