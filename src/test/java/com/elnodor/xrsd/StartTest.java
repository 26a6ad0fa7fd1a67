/*
 * Drives the app's start-up paths in Robolectric: the first-run guide, the home tab with banners
 * and location-based shops, the city picker, the tabs and back handling. A shadow geocoder makes
 * every lookup resolve, and the setup before each test resets the location singleton and gives the
 * GPS provider a fixed last-known location. Location permission is granted through the shadow
 * application and the permission result is fed to MainActivity by hand. Tests wait on text found
 * in the view tree or on list adapters filling, because data arrives from the backend
 * asynchronously.
 */
package com.elnodor.xrsd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elnodor.blibrary.LocationHelper;
import com.elnodor.xrsd.activity.ActivityAddr;
import com.elnodor.xrsd.activity.ActivityCommodity;
import com.elnodor.xrsd.activity.ActivityShopDetail;
import com.elnodor.xrsd.activity.ActivitySplash;
import com.elnodor.xrsd.activity.MainActivity;
import com.elnodor.xrsd.fragment.CarFragment;
import com.elnodor.xrsd.fragment.ClassifyFragment;
import com.elnodor.xrsd.fragment.HomeFragment;
import com.elnodor.xrsd.fragment.MineFragment;
import com.elnodor.xrsd.fragment.OftenCarFragment;

import cyw.itwukai.com.clibrary.activity.ActivityWeb;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.robolectric.Shadows.shadowOf;

/** The start: guide, home tab (banners, hot goods, nearby shops by location), city picker, tabs. */
@Config(shadows = StartTest.Places.class)
public class StartTest extends AppTestBase {
    /** The device's geocoder: a place in Tianhe, Guangzhou, near the stand-in's shops; any city name resolves. */
    @Implements(Geocoder.class)
    public static class Places {
        /**
         * Reporting the geocoder present lets reverse geocoding run instead of being skipped.
         */
        @Implementation
        protected static boolean isPresent() { return true; }

        /**
         * Whatever coordinates are asked for, the answer is the same Guangzhou place with district
         * and street, so the shown place is fixed.
         */
        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            Address a = place("广州市", lat, lng);
            a.setSubLocality("天河区");
            a.setThoroughfare("体育西路");
            return Collections.singletonList(a);
        }

        @Implementation
        protected List<Address> getFromLocationName(String name, int max) {
            // Every name resolves to the same coordinates, so any city the picker offers can be
            // geocoded.
            return Collections.singletonList(place(name, 22.543, 114.058));
        }

        private static Address place(String city, double lat, double lng) {
            Address a = new Address(Locale.CHINA);
            a.setLocality(city);
            a.setLatitude(lat);
            a.setLongitude(lng);
            return a;
        }
    }

    @Before
    public void device() throws Exception {
        // The singleton would otherwise keep the previous test's Application and location state.
        java.lang.reflect.Field f = LocationHelper.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null); // a new Application per test
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(23.1316);
        fix.setLongitude(113.3205);
        fix.setTime(System.currentTimeMillis());
        // The fix is stamped with the current time and is what the app reads as the device's
        // location.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    private static void grant() {
        shadowOf((android.app.Application) app()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * A missing adapter counts as 0, so waiting on a list can start before the data arrives.
     */
    private static int count(View list) {
        RecyclerView.Adapter<?> a = ((RecyclerView) list).getAdapter();
        return a == null ? 0 : a.getItemCount();
    }

    /**
     * Depth-first search returning the first TextView whose text equals the argument exactly, or
     * null if none does.
     */
    private static View withText(View v, String text) {
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = withText(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** First run: the guide, then the home tab asks for location; once granted, shops nearby are listed. */
    @Test
    public void startReachesHomeTab() {
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        // First run: the four-page guide; its last page's button goes on.
        ViewPager pager = splash.findViewById(R.id.splash_viewpager);
        assertEquals(View.VISIBLE, pager.getVisibility());
        // Index 3 is the last of the four guide pages, whose button leaves the guide.
        pager.setCurrentItem(3);
        idle();
        shown(pager, R.id.splash_btn).performClick();
        idle();
        MainActivity main = next(splash, MainActivity.class);
        View root = main.getWindow().getDecorView();
        // The home tab's first permission request is checked for fine location.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        grant();
        // grant() changes only the shadow state, so the callback is invoked with the request code
        // the test expects MainActivity to have used.
        main.onRequestPermissionsResult(10010, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // Waits for both text loaded from the backend and the banner adapter, since they arrive on
        // separate requests.
        waitFor("home", () -> texts(root).contains("鲜果坊") && texts(root).contains("今日热卖") && texts(root).contains("绿野菜园")
                && ((ViewPager) main.findViewById(R.id.home_banner)).getAdapter() != null);
        ViewPager banner = main.findViewById(R.id.home_banner);
        assertEquals(3, banner.getAdapter().getCount());
        assertEquals(server.baseUrl(), App.getImagePrefix()); // image prefix, asked for by App.onCreate
        String shown = texts(root);
        assertTrue(shown, shown.contains("天河区体育西路") && shown.contains("绿野菜园") && shown.contains("居家必备"));
        // Prints what the home tab shows, for reading in the test output.
        System.out.println(shown + "(banner: " + banner.getAdapter().getCount() + " images)");
    }

    private MainActivity home() {
        // Granting before the activity opens lets it locate at once, so no manual permission
        // result is needed.
        grant();
        MainActivity main = open(MainActivity.class, null);
        waitFor("home", () -> count(main.findViewById(R.id.home_shops)) > 0
                && ((ViewPager) main.findViewById(R.id.home_banner)).getAdapter() != null);
        return main;
    }

    /** Each seeded banner opens its target by type: goods, web page, shop. */
    @Test
    public void bannerTapOpensTarget() throws Exception {
        MainActivity main = home();
        ViewPager banner = main.findViewById(R.id.home_banner);
        // Without animation, selecting item 1 keeps pages 0, 1 and 2 attached, given the pager's
        // default one-page offscreen limit.
        banner.setCurrentItem(1, false);
        idle();
        // Child order in the pager need not match adapter order, so each page's adapter position
        // is read from its private layout field.
        java.lang.reflect.Field pos = ViewPager.LayoutParams.class.getDeclaredField("position");
        pos.setAccessible(true);
        Class<?>[] want = {ActivityCommodity.class, ActivityWeb.class, ActivityShopDetail.class};
        assertEquals(3, banner.getChildCount());
        for (int i = 0; i < banner.getChildCount(); i++) {
            View page = banner.getChildAt(i);
            page.performClick();
            Intent started = shadowOf(main).getNextStartedActivity();
            // The expected target is looked up by adapter position: 0 goods, 1 web page, 2 shop.
            assertEquals(want[pos.getInt(page.getLayoutParams())].getName(), started.getComponent().getClassName());
        }
    }

    /** The city picker lists the stand-in's cities; picking one sets the city and the home tab reloads. A main screen opened after the fix shows it at once. */
    @Test
    public void cityPickerSetsCity() throws Exception {
        // The controller is kept so the activity can be paused and resumed around the delivered
        // result.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        grant();
        MainActivity main = c.get();
        main.onRequestPermissionsResult(10010, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        waitFor("located", () -> !App.getLocationDescription().isEmpty());
        // A main screen made after the fix shows the located place too.
        View again = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();
        assertTrue(texts(again).contains("天河区体育西路"));
        withText(main.getWindow().getDecorView(), "天河区体育西路").performClick();
        ActivityAddr addr = next(main, ActivityAddr.class);
        RecyclerView cities = addr.findViewById(R.id.addr_list);
        waitFor("cities", () -> count(cities) > 3 && texts(cities).contains("深圳市"));
        assertTrue(texts(cities), texts(cities).contains("广州市天河区体育西路"));
        View city = withText(cities, "深圳市");
        while (!city.hasOnClickListeners()) city = (View) city.getParent();
        city.performClick();
        waitFor("picked", addr::isFinishing);
        assertEquals("深圳市", App.getLocationDescription());
        assertEquals(Activity.RESULT_OK, shadowOf(addr).getResultCode());
        c.pause();
        // The result is delivered between pause and resume, as when returning from the picker, so
        // the home tab reloads with the new city.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        c.resume();
        waitFor("title", () -> texts(main.getWindow().getDecorView()).contains("深圳市"));
    }

    /** The picker locates on opening (title, coordinates, history) and shows the user's default address. */
    @Test
    public void cityPickerLocatesAndShowsDefaultAddress() throws Exception {
        loginNewUser();
        post("Api/User/addEditAddress", "accesstoken", ((App) app()).getUserInfo().getAtn(),
                "link_name", "张三", "link", "13800000000", "address", "体育西路1号");
        grant();
        ActivityAddr addr = open(ActivityAddr.class, null);
        View root = addr.getWindow().getDecorView();
        // Both the located place and the saved address text must appear, showing the picker
        // located and loaded the default address.
        waitFor("located", () -> texts(root).contains("广州市天河区体育西路") && texts(root).contains("体育西路1号"));
        assertEquals("已为您更新最近的位置", ShadowToast.getTextOfLatestToast());
        // The fix's latitude was 23.1316, so a value near 23.137 shows the stored coordinate is
        // converted, not copied.
        assertEquals(23.137, App.getLatitude(), 0.01); // BD-09 of the fix
        // The first history entry is the located city.
        assertEquals("广州市", com.elnodor.xrsd.login.AddrController.loadAll().get(0).getAddress());
    }

    /** Once the guide has been seen, the splash goes on to MainActivity by itself after 2 s. */
    @Test
    public void laterStartsSkipGuide() {
        // The first start runs the guide and records that it was seen, so the second start skips
        // it.
        Robolectric.buildActivity(ActivitySplash.class).setup();
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        assertTrue(splash.findViewById(R.id.splash_viewpager).getVisibility() != View.VISIBLE);
        // Advancing the clock 2000 ms fires the splash's delayed move to MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        next(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    /** A guest's cart tab asks for login; backing out of login brings the home tab back. */
    @Test
    public void guestCartTabAsksLoginThenReturnsHome() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        main.findViewById(R.id.main_car).performClick();
        idle();
        assertEquals("请您先登录", ShadowToast.getTextOfLatestToast());
        Intent login = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(com.elnodor.xrsd.activity.ActivityLogin.class.getName(), login.getComponent().getClassName());
        // Backing out of login is simulated by returning RESULT_CANCELED to the cart tab's login
        // request.
        shadowOf(main).receiveResult(login, Activity.RESULT_CANCELED, null);
        idle();
        assertTrue(((android.widget.RadioButton) main.findViewById(R.id.main_home)).isChecked());
        // Only HomeFragment may be visible; every other fragment must be hidden.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            assertEquals(f.getClass().getSimpleName(), f instanceof HomeFragment, !f.isHidden());
    }

    /** The five tabs switch; back goes from another tab to home, then twice within a second exits. */
    @Test
    public void tabsAndBack() throws Exception {
        loginNewUser();
        MainActivity main = home();
        // The two arrays are parallel: clicking tabs[i] must leave exactly shows[i] visible.
        int[] tabs = {R.id.main_classify, R.id.main_often, R.id.main_car, R.id.main_mine, R.id.main_home};
        Class<?>[] shows = {ClassifyFragment.class, OftenCarFragment.class, CarFragment.class, MineFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            idle();
            List<String> visible = new ArrayList<>();
            for (Fragment f : main.getSupportFragmentManager().getFragments())
                if (!f.isHidden()) visible.add(f.getClass().getSimpleName());
            assertEquals(Collections.singletonList(shows[i].getSimpleName()), visible);
        }
        main.findViewById(R.id.main_mine).performClick();
        idle();
        // Back on a non-home tab switches to home instead of leaving.
        main.onBackPressed();
        idle();
        assertTrue(((android.widget.RadioButton) main.findViewById(R.id.main_home)).isChecked());
        main.onBackPressed();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("再按一次返回键退出"));
        // Waiting 1100 ms lets the one-second window lapse, so the next back only shows the hint
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        main.onBackPressed();
        assertTrue(!main.isFinishing());
        // A second back inside the new window finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
