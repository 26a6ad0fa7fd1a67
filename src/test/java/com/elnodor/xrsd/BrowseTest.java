/*
 * Walks the browsing screens end to end: the classify tab and its category page, shops by type,
 * the shop page, search, the goods pages and the wish form. Each check compares what the screens
 * show with the seeded data, and compares what they send with what the server reports back. Tests
 * that need a cart, favourite or order log a new user in first, then read that user's lists back
 * through post. The static helpers at the end find views by their visible text: find searches
 * depth-first, click climbs to the nearest clickable ancestor and then idles the main looper, and
 * row climbs to the RecyclerView item. runCartService runs the cart service by hand, because
 * Robolectric only records a started service.
 */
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
import com.elnodor.xrsd.activity.ActivityPayAccount;
import com.elnodor.xrsd.activity.ActivitySearch;
import com.elnodor.xrsd.activity.ActivityShopDetail;
import com.elnodor.xrsd.activity.ActivityWish;
import com.elnodor.xrsd.activity.MainActivity;
import com.elnodor.xrsd.service.JoinCarService;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Browsing: the classify tab, shops by type, search, the shop page and the goods pages. */
@Config(qualifiers = "w360dp-h2400dp") // tall enough for every list row to be laid out
public class BrowseTest extends AppTestBase {

    @Test
    public void categoryGoodsIntoCart() throws Exception {
        String phone = loginNewUser();
        MainActivity main = open(MainActivity.class, null);
        main.findViewById(R.id.main_classify).performClick();
        View root = main.getWindow().getDecorView();
        waitFor("categories", () -> texts(root).contains("蔬菜"));
        // Tapping a top category opens ActivityClassity, which first shows the goods of its first
        // sub-category.
        click(root, "水果");
        ActivityClassity cls = next(main, ActivityClassity.class);
        View c = cls.getWindow().getDecorView();
        waitFor("goods of the first sub-category", () -> texts(c).contains("红富士苹果"));
        assertTrue(texts(c).contains("进口水果"));
        // The cherries belong to another sub-category, so they must not appear in the first one's
        // list.
        assertTrue(!texts(c).contains("智利车厘子"));
        // The buy button of a plain (not special) goods opens the spec dialog; two of the 500g go to the cart.
        click(row(c, "海南香蕉"), "购买");
        waitFor("spec dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View d = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(d).contains("规格(500g)"));
        // Nothing picked yet: refused, the dialog stays.
        click(d, "确定");
        assertTrue(ShadowToast.showedToast("没有选择规格"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Each ＋ raises the picked count by one, so two taps give the count of 2 that is checked
        // on the server.
        click(d, "＋");
        click(d, "＋");
        click(d, "确定");
        // The confirm starts the cart service instead of posting itself, so the service has to run
        // before the server's cart holds the line.
        runCartService();
        // The line is matched in the cart's JSON text by its spec id and count.
        waitFor("cart on the stand-in", () -> cart().contains("\"mg_spec_id\":1003") && cart().contains("\"num\":2"));
        // Another sub-category lists its own goods.
        click(c, "进口水果");
        waitFor("goods of the picked sub-category", () -> texts(c).contains("智利车厘子"));
        assertTrue(!texts(c).contains("红富士苹果"));
        // Picked back right after another one, before its goods came: only its own show.
        row(c, "时令水果").performClick();
        row(c, "进口水果").performClick();
        waitFor("goods of the sub-category picked last", () -> texts(c).contains("智利车厘子"));
        // settle comes before the absence check, so a late reply for the other sub-category would
        // have had time to show.
        settle();
        assertTrue(!texts(c).contains("红富士苹果"));
    }

    @Test
    public void shopsByTypeOpenShopPage() {
        // There is no login here, so the favourite tap at the end is made as a visitor.
        MainActivity main = open(MainActivity.class, null);
        main.findViewById(R.id.main_classify).performClick();
        View root = main.getWindow().getDecorView();
        waitFor("classify tab", () -> texts(root).contains("店铺分类"));
        click(root, "店铺分类");
        // The first type's shops come first.
        waitFor("shops of the first type", () -> texts(root).contains("绿野菜园"));
        assertTrue(texts(root).contains("主营：时令水果、进口水果"));
        assertEquals(null, shown(root, R.id.shop_item_edit_add)); // the cart's controls are not on a shop row
        click(root, "全部");
        // The type list opens in a popup window, which Robolectric tracks on the application
        // shadow; its content view is searched like any other root.
        View popup = shadowOf((android.app.Application) app()).getLatestPopupWindow().getContentView();
        click(popup, "粮油副食");
        waitFor("shops of the picked type", () -> texts(root).contains("丰收粮油店"));
        assertTrue(!texts(root).contains("绿野菜园"));
        // Picked back right after another type, before its shops came: only its own show.
        row(popup, "生鲜果蔬").performClick();
        row(popup, "粮油副食").performClick();
        waitFor("shops of the type picked last", () -> texts(root).contains("丰收粮油店"));
        settle();
        assertTrue(!texts(root).contains("绿野菜园"));
        // Tapping a shop in the list starts ActivityShopDetail from the main activity.
        click(root, "丰收粮油店");
        ActivityShopDetail shop = next(main, ActivityShopDetail.class);
        waitFor("shop page", () -> texts(shop.getWindow().getDecorView()).contains("五常稻花香大米"));
        // A visitor who is not logged in is sent to log in before a favourite.
        click(shop.getWindow().getDecorView(), "收藏");
        assertTrue(ShadowToast.showedToast("请您先登录"));
        // Besides the toast, the next activity started from the shop page must be the login
        // screen.
        assertTrue(shadowOf(shop).getNextStartedActivity().getComponent().getClassName().endsWith("ActivityLogin"));
    }

    @Test
    public void shopPageCategoriesAndFavourite() throws Exception {
        loginNewUser();
        // start only starts an intent from the application context; the test reads that intent
        // back and builds the activity from it.
        ActivityShopDetail.start(app(), 1);
        ActivityShopDetail shop = open(ActivityShopDetail.class, shadowOf((android.app.Application) app()).getNextStartedActivity());
        View root = shop.getWindow().getDecorView();
        waitFor("shop info and first category's goods", () -> texts(root).contains("鲜果坊") && texts(root).contains("海南香蕉"));
        // The second category's name is already shown before any of its goods are loaded.
        assertTrue(texts(root).contains("进口精选"));
        // A category picked, then the first picked again before its goods came: only the first's show.
        row(root, "进口精选").performClick();
        row(root, "当季鲜果").performClick();
        waitFor("goods of the category picked last", () -> texts(root).contains("海南香蕉"));
        settle();
        assertTrue(!texts(root).contains("智利车厘子"));
        // Picked normally, the second category replaces the first one's goods completely.
        click(root, "进口精选");
        waitFor("goods of the picked category", () -> texts(root).contains("智利车厘子") && !texts(root).contains("海南香蕉"));
        // Favourite: stored on the stand-in, then taken back.
        click(root, "收藏");
        waitFor("favourite stored", () -> ShadowToast.showedToast("收藏成功") && favourites().contains("鲜果坊"));
        // A second tap on the same control removes the favourite again, checked through the user's
        // favourite list on the server.
        click(root, "收藏");
        waitFor("favourite removed", () -> !favourites().contains("鲜果坊"));
        // Reopened, the page shows the star as the stand-in holds it.
        click(root, "收藏");
        waitFor("favourite stored", () -> favourites().contains("鲜果坊"));
        // A new activity built from the same intent must read the stored favourite and check the
        // star by itself.
        ActivityShopDetail again = open(ActivityShopDetail.class, shop.getIntent());
        waitFor("star", () -> ((android.widget.CheckBox) again.findViewById(R.id.shop_detail_title_collect)).isChecked());
    }

    @Test
    public void searchHotKeywordAndTyped() {
        // A tap on a hot keyword searches at once; its results show the shop name, and goods that
        // do not match are absent.
        ActivitySearch.start(app(), 20127, -1L);
        ActivitySearch search = open(ActivitySearch.class, shadowOf((android.app.Application) app()).getNextStartedActivity());
        View root = search.getWindow().getDecorView();
        waitFor("hot keywords", () -> texts(root).contains("洗衣液"));
        click(root, "车厘子");
        waitFor("results", () -> texts(root).contains("智利车厘子"));
        assertTrue(texts(root).contains("店名:鲜果坊"));
        assertTrue(!texts(root).contains("红富士苹果"));
        // A typed keyword, sent from the keyboard, matches brand and shop names too.
        android.widget.EditText box = search.findViewById(R.id.search_title);
        // The box is tapped and the looper idled before typing, so whatever the tap sets up has
        // already run.
        box.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        box.setText("绿野");
        // onEditorAction with IME_ACTION_SEARCH acts as the keyboard's search key.
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitFor("typed results", () -> texts(root).contains("西红柿") && texts(root).contains("上海青"));
        assertTrue(!texts(root).contains("智利车厘子"));
    }

    @Test
    public void searchInsideShopAndEmptyKeyword() {
        // Search opened from shop 4's page stays inside that shop, so goods of other shops must
        // not be listed.
        ActivityShopDetail.start(app(), 4);
        ActivityShopDetail shop = open(ActivityShopDetail.class, shadowOf((android.app.Application) app()).getNextStartedActivity());
        click(shop.getWindow().getDecorView(), "搜索店内商品");
        ActivitySearch search = next(shop, ActivitySearch.class);
        View root = search.getWindow().getDecorView();
        // An empty keyword lists every goods of this shop only.
        android.widget.EditText box = search.findViewById(R.id.search_title);
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitFor("the shop's goods", () -> texts(root).contains("原木抽纸") && texts(root).contains("深层洁净洗衣液"));
        assertTrue(!texts(root).contains("红富士苹果"));
        // A result row opens the goods page, and its detail text must load.
        click(root, "原木抽纸");
        ActivityCommodity goods = next(search, ActivityCommodity.class);
        waitFor("goods page", () -> texts(goods.getWindow().getDecorView()).contains("三层加厚"));
    }

    @Test
    public void goodsPageIntoCartAndOftenList() throws Exception {
        loginNewUser();
        // The mode and id are passed to ActivityCommodity.start exactly as the lists pass them.
        ActivityCommodity page = goodsPage(20005, 3);
        View root = page.getWindow().getDecorView();
        waitFor("goods and comments", () -> texts(root).contains("智利车厘子") && texts(root).contains("车厘子个头大，新鲜。"));
        // Two spec groups: one of the J级 2.5kg into the cart.
        page.findViewById(R.id.commodity_enter_car).performClick();
        View d = shownDialog();
        waitFor("specs", () -> texts(d).contains("规格(2.5kg)"));
        // Every spec line has its own ＋, and row limits the click to the 2.5kg line.
        click(row(d, "规格(2.5kg)"), "＋");
        click(d, "加入购物车");
        runCartService();
        waitFor("cart on the stand-in", () -> cart().contains("\"mg_spec_id\":1006"));
        // The same dialog as the often list's.
        page.findViewById(R.id.commodity_often).performClick();
        click(row(shownDialog(), "规格(1kg)"), "＋");
        click(shownDialog(), "加入常购清单");
        runCartService();
        waitFor("often list on the stand-in", () -> mine("Api/Often/oftenList").contains("\"mg_spec_id\":1005"));
    }

    @Test
    public void specialOfferBuyNow() throws Exception {
        loginNewUser();
        ActivityCommodity page = goodsPage(20095, 1);
        View root = page.getWindow().getDecorView();
        waitFor("special offer", () -> texts(root).contains("红富士苹果") && texts(root).contains("苹果很脆很甜，下次还买。"));
        // This kind of goods page has no often-list button.
        assertEquals(null, shown(root, R.id.commodity_often));
        page.findViewById(R.id.commodity_enter_car).performClick();
        View d = shownDialog();
        // Buying with nothing chosen is refused in place.
        click(d, "立即购买");
        assertTrue(ShadowToast.showedToast("没有选择规格"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        click(d, "＋");
        click(d, "＋");
        // Buy now skips the cart: the page must start the checkout screen directly.
        click(d, "立即购买");
        waitStarted(page, "ActivityPayAccount");
    }

    @Test
    public void groupBuyPriceTiersBuyNow() throws Exception {
        loginNewUser();
        // The access token lets the test add an address directly on the server, so checkout has
        // one to show.
        String atn = ((App) app()).getUserInfo().getAtn();
        post("Api/User/addEditAddress", "accesstoken", atn, "link_name", "王小明", "link", "13800000000",
                "address", "体育西路1号", "province_id", "1", "city_id", "101", "area_id", "10101");
        ActivityCommodity page = goodsPage(20009, 1);
        View root = page.getWindow().getDecorView();
        waitFor("group buy", () -> texts(root).contains("五常稻花香大米"));
        // Each price tier shows its count and its price on two lines of one text.
        assertTrue(texts(root).contains("满10件\n￥55"));
        assertTrue(texts(root).contains("满50件\n￥49.9"));
        page.findViewById(R.id.commodity_enter_car).performClick();
        View d = shownDialog();
        click(d, "＋");
        click(d, "立即购买");
        ActivityPayAccount pay = open(ActivityPayAccount.class, waitStarted(page, "ActivityPayAccount"));
        waitFor("address", () -> texts(pay.getWindow().getDecorView()).contains("王小明"));
        pay.findViewById(R.id.pay_account_submit).performClick();
        // The pay options are hidden here: the order goes to Alipay (unpaid on the stand-in), not to the result page.
        waitFor("pay failed", () -> "支付失败，请重新支付".equals(ShadowToast.getTextOfLatestToast()));
        // The single order is read straight from the server; status 0 and pay type 1 are the
        // values the Alipay path leaves here.
        JSONObject order = post("Api/User/userOrder", "accesstoken", atn, "type", "0").getJSONArray("data").getJSONObject(0);
        assertEquals(0, order.getInt("order_status"));
        assertEquals(1, order.getInt("pay_type"));
        // Every started intent is drained, and none of them may open ActivitySF; intents without a
        // component are allowed.
        for (android.content.Intent i; (i = shadowOf(pay).getNextStartedActivity()) != null; )
            assertTrue(i.getComponent() == null || !i.getComponent().getClassName().endsWith(".ActivitySF"));
    }

    @Test
    public void wishFromShopPage() throws Exception {
        loginNewUser();
        ActivityShopDetail.start(app(), 2);
        ActivityShopDetail shop = open(ActivityShopDetail.class, shadowOf((android.app.Application) app()).getNextStartedActivity());
        click(shop.getWindow().getDecorView(), "报价不到位？");
        ActivityWish wish = next(shop, ActivityWish.class);
        // Without a goods name the stand-in refuses and the form stays.
        wish.findViewById(R.id.wish_btn).performClick();
        waitFor("refusal", () -> ShadowToast.showedToast("请填写商品名称"));
        assertTrue(!wish.isFinishing());
        ((TextView) wish.findViewById(R.id.wish_name)).setText("有机芦笋");
        ((TextView) wish.findViewById(R.id.wish_contact)).setText("13800001111");
        ((TextView) wish.findViewById(R.id.wish_txt)).setText("每周两斤");
        // With the name, contact and note filled in, the server accepts the wish and the form
        // closes.
        wish.findViewById(R.id.wish_btn).performClick();
        waitFor("closed", wish::isFinishing);
        assertTrue(ShadowToast.showedToast("提交成功，商家会尽快与您联系"));
        // Reflection reads the server's st field, then that object's wishes list; the last entry,
        // as text, is parsed as JSON.
        java.lang.reflect.Field f = server.getClass().getDeclaredField("st");
        f.setAccessible(true);
        Object st = f.get(server);
        f = st.getClass().getDeclaredField("wishes");
        f.setAccessible(true);
        String last = String.valueOf(((java.util.List<?>) f.get(st)).get(((java.util.List<?>) f.get(st)).size() - 1));
        JSONObject w = new JSONObject(last);
        // The merchant id 2 is the shop whose page opened the form.
        assertEquals(2, w.getLong("merchant_id"));
        assertEquals("有机芦笋", w.getString("goods_name"));
        assertEquals("每周两斤", w.getString("note"));
    }

    // ---------------------------------------------------------------- helpers

    /** The goods page as the lists open it (ActivityCommodity.start). */
    static ActivityCommodity goodsPage(int mode, long id) {
        // start records the intent on the application, and open builds the activity from that
        // recorded intent.
        ActivityCommodity.start(app(), mode, id);
        return open(ActivityCommodity.class, shadowOf((android.app.Application) app()).getNextStartedActivity());
    }

    /**
     * Idles the main looper first so that a dialog posted by the last click is showing, and fails
     * when there is none.
     */
    static View shownDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("a dialog is shown", d != null && d.isShowing());
        return d.getWindow().getDecorView();
    }

    /** Waits until the activity starts the named screen, and returns its intent. */
    static android.content.Intent waitStarted(Activity from, String simpleName) {
        // An array slot lets the lambda keep the intent it took, because getNextStartedActivity
        // removes each intent it returns.
        android.content.Intent[] got = {null};
        waitFor(simpleName, () -> (got[0] = shadowOf(from).getNextStartedActivity()) != null);
        // The match requires a dot before the simple name, so a class whose name merely ends with
        // it does not pass.
        assertTrue(got[0].getComponent().getClassName().endsWith("." + simpleName));
        return got[0];
    }

    /**
     * The user's favourite shops as JSON text, searched by shop name.
     */
    static String favourites() {
        return mine("Api/User/collMList");
    }

    /** Runs the JoinCarService the app started last, as the system would. */
    static void runCartService() {
        // The service must be the last one started, and its own intent is passed on so the service
        // sees the same extras.
        android.content.Intent i = shadowOf((android.app.Application) app()).getNextStartedService();
        assertEquals(JoinCarService.class.getName(), i.getComponent().getClassName());
        // create followed by startCommand is the order the system uses; the flags and start id are
        // both 0.
        Robolectric.buildService(JoinCarService.class, i).create().startCommand(0, 0);
    }

    /** The user's cart lines on the stand-in. */
    static String cart() {
        return mine("Api/Cart/cartList");
    }

    /** One of the user's own lists on the stand-in, as text. */
    static String mine(String path) {
        try {
            // Only page 1 is asked for, and any failure is rethrown unchecked so the helper works
            // inside waitFor lambdas.
            return post(path, "accesstoken", ((App) app()).getUserInfo().getAtn(), "page", "1").toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Clicks the nearest clickable view around the first shown text equal to (or starting with) text. */
    static void click(View root, String text) {
        // Text views usually sit inside a clickable row, so the search climbs parents until one is
        // clickable or the top is reached.
        View v = find(root, text);
        if (v == null) throw new AssertionError("no \"" + text + "\" in\n" + texts(root));
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        // Idling runs what the click posted before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The smallest list row (a RecyclerView's child) showing text. */
    static View row(View root, String text) {
        // The text must be inside a RecyclerView item, since the climb stops only at a child of a
        // RecyclerView.
        View v = find(root, text);
        if (v == null) throw new AssertionError("no \"" + text + "\" in\n" + texts(root));
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /**
     * Depth-first in child order, skipping every view that is not VISIBLE along with its subtree;
     * the match is a prefix match, so "车厘子" finds "车厘子..." but not "智利车厘子".
     */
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
