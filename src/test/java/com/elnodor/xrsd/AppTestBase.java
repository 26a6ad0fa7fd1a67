package com.elnodor.xrsd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;

import com.elnodor.xrsd.api.account.AccountHelper;

import backend.BackendServer;

/** Runs the app in Robolectric against the backend stand-in, started once on a free port. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        if (server == null) {
            server = BackendServer.start(0);
        }
        System.setProperty("xrsd.baseUrl", server.baseUrl());
        System.setProperty("xrsd.wechatApi", server.baseUrl());
    }

    /** The device is online as the app checks it (NetUtils): INTERNET granted, a connected network. */
    @org.junit.Before
    public void onlineDevice() {
        shadowOf((android.app.Application) app()).grantPermissions(android.Manifest.permission.INTERNET);
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) app().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true,
                android.net.NetworkInfo.State.CONNECTED));
    }

    /**
     * Runs the main looper until cond holds (replies arrive on okhttp's threads), at most 10 s.
     * The looper's clock moves on 100 ms a round: OkHandler delivers replies 100 ms late.
     */
    protected static void waitFor(String what, BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            if (cond.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    /**
     * Runs the main looper until no request of the app is in flight and their replies (and the
     * requests those start) have been handled, at most 10 s.
     */
    protected static void settle() {
        long end = System.currentTimeMillis() + 10000;
        do {
            waitFor("the app's requests in flight", () -> inFlight() == 0);
            // A reply is handed to the main looper 100 ms late (OkHandler).
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        } while (inFlight() > 0 && System.currentTimeMillis() < end);
    }

    /** Requests the app's shared okhttp client still runs (its callback included). */
    private static int inFlight() {
        try {
            java.lang.reflect.Field f = cyw.itwukai.com.clibrary.network.HttpTask.class.getDeclaredField("client");
            f.setAccessible(true);
            okhttp3.OkHttpClient client = (okhttp3.OkHttpClient) f.get(null);
            return client == null ? 0 : client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * A test ends once the requests it started are answered: HttpTask drops a request whose flag is
     * still in flight, and a late reply would reach this test's screens during the next test. The
     * replies left queued on the main looper go when Robolectric resets it.
     */
    @org.junit.After
    public void settleRequests() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (inFlight() > 0 && System.currentTimeMillis() < end) Thread.sleep(10);
    }

    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        return c.get();
    }

    /** The activity the app started last from the given one, created and shown. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null || !cls.getName().equals(intent.getComponent().getClassName()))
            throw new AssertionError("expected " + cls.getSimpleName() + ", got " + intent);
        return open(cls, intent);
    }

    /** The texts of the shown TextViews under v, one a line. */
    public static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
    }

    @SuppressWarnings("unchecked")
    /** The first shown view with the given id under root (lists and pagers repeat ids). */
    public static <V extends View> V shown(View root, int id) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root.getId() == id) return (V) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V v = shown(((ViewGroup) root).getChildAt(i), id);
                if (v != null) return v;
            }
        return null;
    }

    /** POSTs a form to the stand-in, as a second device would, and returns its reply. */
    public static JSONObject post(String path, String... kv) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2)
            body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            return new JSONObject(in.useDelimiter("\\A").next());
        }
    }

    private static int phones = 0;

    /** Registers a new user on the stand-in and logs it in through the app's own login reply handling. */
    protected static String loginNewUser() throws Exception {
        String phone = String.valueOf(13900000000L + (System.nanoTime() % 1000000) * 100 + phones++);
        post("Api/User/sendVCode", "phone", phone, "type", "1");
        post("Api/User/registUser", "phone", phone, "pwd", "secret1", "vcode", BackendServer.lastSmsCode(phone));
        JSONObject reply = post("Api/User/loginUser", "phone", phone, "pwd", "secret1");
        AccountHelper.checkLoginResponse(app(), reply);
        return phone;
    }

    protected static android.content.Context app() {
        return RuntimeEnvironment.getApplication();
    }
}
