/*
 * Calls the app's request classes AccountHelper and MerchantApi directly, without screens, and
 * checks the JSON that BackendServer sends back. Reply keeps each delivered body with its request
 * flag. await runs the main looper until the reply for the expected flag arrives, and any failure
 * callback fails the test.
 */
package com.elnodor.xrsd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.elnodor.xrsd.api.account.AccountHelper;
import com.elnodor.xrsd.api.request.MerchantApi;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import backend.BackendServer;
import cyw.itwukai.com.clibrary.bean.ResponseBean;
import cyw.itwukai.com.clibrary.listener.HttpCallback;

/** The backend stand-in answers the app's own account and cart requests. */
public class BackendTest extends AppTestBase {

    /** Keeps the last reply the app's request classes delivered. */
    private static class Reply implements HttpCallback {
        /**
         * Body and flag of the latest successful reply.
         */
        JSONObject json;
        int flag;

        public void onSuccess(ResponseBean bean, int flag) {
            try {
                json = new JSONObject(bean.getBody());
                this.flag = flag;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        /**
         * Failure, no network and timeout all end the test at once, since every request here must
         * be answered.
         */
        public void onRequestFailure(int flag) { throw new AssertionError("request failed: " + flag); }

        public void onNoNetwork(int flag) { throw new AssertionError("no network: " + flag); }

        public void onTimeout(int flag) { throw new AssertionError("timed out: " + flag); }

        JSONObject await(int flag) {
            // Cleared first, so an earlier reply with the same flag cannot end the wait.
            json = null;
            waitFor("reply " + flag, () -> json != null && this.flag == flag);
            return json;
        }
    }

    /**
     * AccountHelper reads its inputs from EditTexts, so each value is wrapped in one.
     */
    private static EditText field(String text) {
        EditText e = new EditText(app());
        e.setText(text);
        return e;
    }

    private static String newPhone() {
        // The 137 prefix keeps these numbers apart from AccountTest's 136 numbers.
        return String.valueOf(13700000000L + System.nanoTime() % 100000000L);
    }

    /** Registers through AccountHelper with the SMS code the stand-in printed. */
    private static EditText register(Reply r, String phone, String pwd) {
        EditText phoneField = field(phone);
        AccountHelper.sendVerifyCode(app(), r, phoneField, 20043);
        // The code has to be sent before lastSmsCode can supply it to register.
        assertEquals(0, r.await(20045).optInt("errorCode", -1));
        AccountHelper.register(app(), r, phoneField, field(pwd), field(BackendServer.lastSmsCode(phone)), field(""));
        assertEquals(0, r.await(20043).optInt("errorCode", -1));
        return phoneField;
    }

    @Test
    public void registeredUserLogsInAndItsTokenReadsItsCart() {
        Reply r = new Reply();
        String phone = newPhone();
        EditText phoneField = register(r, phone, "secret1");

        AccountHelper.loginWithPassword(app(), r, phoneField, field("secret1"));
        // checkLoginResponse returns false for an accepted login, and the user is then stored in
        // App.
        assertFalse(AccountHelper.checkLoginResponse(app(), r.await(20013)));
        assertEquals(phone, ((App) app()).getUserInfo().getPhone());

        // Adds two of spec 1001 under the saved token, then loads the cart to read them back.
        MerchantApi.addGoodsToCart(app(), r, 1001, 2);
        assertEquals(0, r.await(20071).optInt("errorCode", -1));
        MerchantApi.loadCart(app(), r, 1);
        JSONObject cart = r.await(20072);
        assertEquals(0, cart.optInt("errorCode", -1));
        JSONArray shops = cart.optJSONArray("data");
        // One shop holding a goods line with that spec and count shows the cart belongs to this
        // user's token.
        assertEquals(1, shops.length());
        JSONObject line = shops.optJSONObject(0).optJSONArray("goods_list").optJSONObject(0);
        assertEquals(1001, line.optLong("mg_spec_id"));
        assertEquals(2, line.optInt("num"));
    }

    @Test
    public void wrongPasswordIsRefusedWithItsMessage() {
        Reply r = new Reply();
        EditText phoneField = register(r, newPhone(), "secret1");

        AccountHelper.loginWithPassword(app(), r, phoneField, field("secret2"));
        JSONObject reply = r.await(20013);
        assertEquals("账号或密码错误", reply.optString("message"));
        // For a refused login checkLoginResponse returns true and leaves the token empty.
        assertTrue(AccountHelper.checkLoginResponse(app(), reply));
        assertTrue(((App) app()).getUserInfo().getAtn().isEmpty());
    }
}
