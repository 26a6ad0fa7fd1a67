/*
 * Drives the app's account screens in Robolectric against BackendServer and checks toasts,
 * finishing activities, the user held by App and the user rows in the DAO. Users a test needs
 * already registered are created by direct POSTs, as from a second device, with SMS codes read
 * back through BackendServer.lastSmsCode. Each screen action is a click followed by idling the
 * main looper. Anything that depends on a network reply goes through waitFor.
 */
package com.elnodor.xrsd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.elnodor.xrsd.activity.ActivityFeedBack;
import com.elnodor.xrsd.activity.ActivityLogin;
import com.elnodor.xrsd.activity.ActivityRegister;
import com.elnodor.xrsd.activity.ActivityRegular;
import com.elnodor.xrsd.activity.ActivitySetting;
import com.elnodor.xrsd.activity.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import backend.BackendServer;

/** Register, log in (password, SMS code), forgot password, log out, feedback, version check. */
public class AccountTest extends AppTestBase {

    /**
     * Builds 136 followed by eight digits taken from System.nanoTime, so each test very likely
     * gets an unused number. For example, a remainder of 23456789 gives 13623456789. The 136
     * prefix keeps these apart from the 137 numbers in BackendTest and the 139 numbers from
     * loginNewUser.
     */
    private static String newPhone() {
        return String.valueOf(13600000000L + System.nanoTime() % 100000000L);
    }

    /** Registers a user on the stand-in, as done earlier on another device. */
    private static String registered(String pwd) throws Exception {
        String phone = newPhone();
        // The code has to be requested first, so that lastSmsCode has one to hand to registUser.
        post("Api/User/sendVCode", "phone", phone, "type", "1");
        post("Api/User/registUser", "phone", phone, "pwd", pwd, "vcode", BackendServer.lastSmsCode(phone));
        return phone;
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Runs what the click posted to the main looper; replies from the network still need
        // waitFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void toastSays(String text) {
        // Polls, because the toast appears only once the server's reply has been handled.
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static App app2() {
        return (App) app();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Fills phone, asks for the SMS code (its countdown starts), then fills code and password. */
    private static void fillWithCode(ActivityRegister reg, String phone, String pwd) {
        type(reg, R.id.register_phone, phone);
        click(reg, R.id.register_get_vcode);
        toastSays("验证码已发送");
        // Checks that the countdown text has replaced the button label before the code is filled
        // in.
        assertTrue(text(reg, R.id.register_get_vcode).endsWith("秒后可重新发送"));
        type(reg, R.id.register_vcode, BackendServer.lastSmsCode(phone));
        type(reg, R.id.register_pwd, pwd);
    }

    @Test
    public void registerFromTheLoginScreen() throws Exception {
        ActivityLogin login = open(ActivityLogin.class, null);
        click(login, R.id.login_register);
        ActivityRegister reg = next(login, ActivityRegister.class);
        click(reg, R.id.register_tip2);
        // Tapping the terms tip opens ActivityRegular, whose shown text must contain the agreement
        // line.
        assertTrue(texts(next(reg, ActivityRegular.class).getWindow().getDecorView()).contains("注册或登录即表示您同意"));
        String phone = newPhone();
        fillWithCode(reg, phone, "secret1");
        click(reg, R.id.register_btn);
        // Registration goes over the network, so the test waits for the screen to finish rather
        // than checking at once.
        waitFor("registered", reg::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // A direct login with the same password that returns errorCode 0 proves the account exists
        // on the server.
        assertEquals(0, post("Api/User/loginUser", "phone", phone, "pwd", "secret1").getInt("errorCode"));
    }

    @Test
    public void registerFormChecksItsFields() {
        ActivityRegister reg = open(ActivityRegister.class, new Intent().putExtra("mode", 20043));
        type(reg, R.id.register_phone, "1360000");
        click(reg, R.id.register_get_vcode);
        // Read right after the click with no waitFor, so this toast comes from a check made on the
        // device.
        assertEquals("请输入正确的手机格式", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.register_phone, newPhone());
        type(reg, R.id.register_pwd, "secret1");
        click(reg, R.id.register_btn);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.register_vcode, "123456");
        type(reg, R.id.register_pwd, "12345");
        click(reg, R.id.register_btn);
        // Refused forms send nothing and leave the submit gate open.
        assertEquals("密码不能少于6位数", ShadowToast.getTextOfLatestToast());
        assertTrue(reg.isImmersiveMode());
        assertFalse(reg.isFinishing());
    }

    @Test
    public void passwordLoginRefusesAWrongPasswordThenLogsIn() throws Exception {
        String phone = registered("secret1");
        ActivityLogin login = open(ActivityLogin.class, null);
        type(login, R.id.login_account, phone);
        type(login, R.id.login_pwd, "secret2");
        click(login, R.id.login_btn);
        toastSays("账号或密码错误");
        assertFalse(login.isFinishing());
        // A refused login leaves the app's token empty.
        assertTrue(app2().getUserInfo().getAtn().isEmpty());

        type(login, R.id.login_pwd, "secret1");
        click(login, R.id.login_btn);
        waitFor("logged in", login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals(phone, app2().getUserInfo().getPhone());
        // The token in memory must match the first stored user row, showing the login was also
        // written through the DAO.
        assertEquals(app2().getUserInfo().getAtn(), App.getDaoSession().getUserDao().loadAll().get(0).getAtn());
        assertFalse(app2().getUserInfo().getAtn().isEmpty());
    }

    @Test
    public void smsLoginWithItsCountdown() throws Exception {
        String phone = registered("secret1");
        ActivityLogin login = open(ActivityLogin.class, null);
        // Switches to SMS-code login; shown() finds the visible view with that id.
        shown(login.getWindow().getDecorView(), R.id.login_dynamic).performClick(); // as the screen opens
        type(login, R.id.login_account, phone);
        click(login, R.id.login_get_vcode);
        toastSays("验证码已发送");
        TextView getCode = login.findViewById(R.id.login_get_vcode);
        assertTrue(getCode.getText().toString().endsWith("秒后重新获取"));
        assertFalse(getCode.isEnabled());
        // In this mode the SMS code goes into the password field.
        type(login, R.id.login_pwd, BackendServer.lastSmsCode(phone));
        click(login, R.id.login_btn);
        waitFor("logged in", login::isFinishing);
        assertEquals(phone, app2().getUserInfo().getPhone());
        assertFalse(app2().getUserInfo().getAtn().isEmpty());

        // Advances the looper clock by 61 s, so every countdown step scheduled on it runs without
        // real waiting. After that the button must show its idle text and be enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", getCode.getText().toString());
        assertTrue(getCode.isEnabled());
    }

    @Test
    public void loginScreenShowsCloseWechatAndQq() {
        ActivityLogin login = open(ActivityLogin.class, null);
        // A width and height above zero show that each button was laid out and shown.
        for (int id : new int[]{R.id.login_close, R.id.login_wechat, R.id.login_qq})
            assertTrue(login.findViewById(id).getWidth() > 0 && login.findViewById(id).getHeight() > 0);
        click(login, R.id.login_close);
        assertTrue(login.isFinishing());
    }

    @Test
    public void forgotPasswordSetsANewOne() throws Exception {
        String phone = registered("secret1");
        ActivityLogin login = open(ActivityLogin.class, null);
        click(login, R.id.login_forgot);
        ActivityRegister reg = next(login, ActivityRegister.class);
        // The same register screen, opened from forgot password, must contain the reset-flow text;
        // fillWithCode drives it the same way as registration.
        assertTrue(texts(reg.getWindow().getDecorView()).contains("忘记密码"));
        fillWithCode(reg, phone, "newpass1");
        click(reg, R.id.register_btn);
        waitFor("reset", reg::isFinishing);
        assertEquals("密码已重置，请重新登录", ShadowToast.getTextOfLatestToast());
        // Logging in directly with the new password confirms the reset reached the server.
        assertEquals(0, post("Api/User/loginUser", "phone", phone, "pwd", "newpass1").getInt("errorCode"));
    }

    @Test
    public void logoutFromSettings() throws Exception {
        // Logs in without the UI, through AccountHelper's own handling of the login reply.
        String phone = loginNewUser();
        MainActivity main = open(MainActivity.class, new Intent(app(), MainActivity.class));
        click(main, R.id.main_mine);
        // The mine tab shows the user's phone once its data has loaded.
        waitFor("mine tab", () -> texts(main.getWindow().getDecorView()).contains(phone));
        click(main, R.id.mine_setting);
        // The intent is peeked rather than taken, so next() can still take it. The same intent is
        // needed later to hand the settings result back.
        Intent started = shadowOf(main).peekNextStartedActivity();
        ActivitySetting setting = next(main, ActivitySetting.class);
        click(setting, R.id.setting_logout);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("是否退出登录？"));
        // Confirming logs out at once, so the checks below run without waiting.
        dialog.findViewById(R.id.alter_confirm).performClick();
        assertTrue(setting.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(setting).getResultCode());
        assertTrue(app2().getUserInfo().getAtn().isEmpty());
        assertTrue(App.getDaoSession().getUserDao().loadAll().isEmpty());
        // Hands RESULT_OK back to MainActivity for the settings intent, as returning from settings
        // would.
        shadowOf(main).receiveResult(started, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        // The assertion message is the whole screen text, printed if the phone is still shown.
        assertFalse(texts(main.getWindow().getDecorView()), texts(main.getWindow().getDecorView()).contains(phone)); // the mine tab shows no user
    }

    @Test
    public void feedbackFromSettingsIsSent() throws Exception {
        loginNewUser();
        ActivitySetting setting = open(ActivitySetting.class, null);
        click(setting, R.id.setting_block_feedback);
        ActivityFeedBack feedback = next(setting, ActivityFeedBack.class);
        click(feedback, R.id.feedback_btn);
        assertEquals("请您写下宝贵的意见", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.feedback_edit, "送货很快");
        click(feedback, R.id.feedback_btn);
        waitFor("sent", feedback::isFinishing);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsFindANewerVersionAndTheServicePhone() throws Exception {
        // Changes the version object in place so the settings screen's check finds a newer
        // version. The old JSON is kept as text so it can be put back.
        JSONObject version = seed().getJSONObject("version");
        String old = version.toString();
        version.put("version_code", 11).put("version", "1.10").put("url", server.baseUrl() + "app.apk").put("note", "修复问题");
        try {
            ActivitySetting setting = open(ActivitySetting.class, null);
            waitFor("version", () -> texts(setting.getWindow().getDecorView()).contains("获取到新版本:1.10"));
            waitFor("phone", () -> texts(setting.getWindow().getDecorView()).contains("400-800-6677"));
            click(setting, R.id.setting_block_update);
            assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("是否更新版本？"));
        } finally {
            // Restored in finally, so later tests see the original version even if an assertion
            // failed.
            seed().put("version", new JSONObject(old));
        }
    }

    /** The stand-in's seed data, to offer a newer app version. */
    private static JSONObject seed() throws Exception {
        // Reads the server's private st field, then that object's seed field, by reflection. It
        // returns the field's own JSONObject, so edits to it change the seed the server holds.
        Field st = BackendServer.class.getDeclaredField("st");
        st.setAccessible(true);
        Object store = st.get(server);
        Field seed = store.getClass().getDeclaredField("seed");
        seed.setAccessible(true);
        return (JSONObject) seed.get(store);
    }

    @Test
    public void feedbackWithNobodyLoggedInOpensLogin() {
        // Nobody is logged in, so sending is refused and the app starts ActivityLogin, which
        // next() asserts.
        ActivityFeedBack feedback = open(ActivityFeedBack.class, null);
        type(feedback, R.id.feedback_edit, "送货很快");
        click(feedback, R.id.feedback_btn);
        assertEquals("请您先登录", ShadowToast.getTextOfLatestToast());
        next(feedback, ActivityLogin.class);
    }

    @Test
    public void lostSessionShowsTheLogoutDialogAndClearsIt() throws Exception {
        String phone = loginNewUser();
        // The password is reset on another device: the stand-in drops this device's token.
        post("Api/User/sendVCode", "phone", phone, "type", "2");
        // The code is requested with type 2 before forgetPassword, whereas registration uses type
        // 1.
        post("Api/User/forgetPassword", "phone", phone, "pwd", "newpass1", "vcode", BackendServer.lastSmsCode(phone));
        ActivityFeedBack feedback = open(ActivityFeedBack.class, null);
        type(feedback, R.id.feedback_edit, "送货很快");
        click(feedback, R.id.feedback_btn);
        // The dialog appears only after the feedback request returns. The test waits until the
        // latest dialog is showing and holds the tips text view.
        waitFor("logout dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tips_txt) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定要退出登录吗？", ((TextView) dialog.findViewById(R.id.tips_txt)).getText().toString());
        assertTrue(app2().getUserInfo().getAtn().isEmpty());
        // The token is cleared both in memory and in the stored row, but the row itself stays
        // until the dialog button is tapped.
        assertTrue(App.getDaoSession().getUserDao().loadAll().get(0).getAtn().isEmpty());
        assertFalse(feedback.isFinishing());
        dialog.findViewById(R.id.tips_btn).performClick();
        assertTrue(App.getDaoSession().getUserDao().loadAll().isEmpty());
    }
}
