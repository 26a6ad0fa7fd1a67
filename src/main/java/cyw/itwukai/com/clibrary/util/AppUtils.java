package cyw.itwukai.com.clibrary.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ScrollView;
import android.widget.Toast;

import com.androidquery.AQuery;

import cyw.itwukai.com.clibrary.R;
import cyw.itwukai.com.clibrary.bean.SortItem;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

/**
 * 应用级的常用操作：界面跳转、提示、尺寸
 */
public class AppUtils {
    public static final String TAG = "AppUtils";

    /**
     * Opens cls with the bundle as extras; with finish set the calling activity is closed. A
     * context that is not an activity starts it in a new task.
     */
    public static void startActivity(Context context, Class<?> cls, Bundle bundle, boolean finish) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        if (finish && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * The context must be an activity; its onActivityResult receives requestCode. Every caller
     * passes finish false.
     */
    public static void startActivityForResult(Context context, Class<?> cls, Bundle bundle, int requestCode, boolean finish) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    public static void finishActivity(Context context) {
        ((Activity) context).finish();
    }

    /**
     * Opens the app's login screen (ActivityLogin in the app's activity package).
     */
    public static void navigateToLogin(Context context) {
        Intent intent = new Intent();
        intent.setClassName(context, context.getPackageName() + ".activity.ActivityLogin");
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * An intent carrying only the bundle, for setResult.
     */
    public static Intent createIntent(Bundle bundle) {
        Intent intent = new Intent();
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    /**
     * For activities that do not extend BaseActivity: portrait and a translucent status bar, as
     * BaseActivity sets up.
     */
    public static void setupActivity(Activity activity) {
        activity.setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (Build.VERSION.SDK_INT >= 19) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Scrolls the ScrollView so that the button at its end is in sight.
     */
    public static void setupScrollButton(AQuery query, int scrollId, int buttonId) {
        final ScrollView scrollView = (ScrollView) query.id(scrollId).getView();
        final View button = query.id(buttonId).getView();
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.smoothScrollTo(0, button.getBottom());
            }
        });
    }

    public static void showToast(Context context, String text) {
        ToastUtils.show(context, text);
    }

    public static void showLongToast(Context context, String text) {
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_LONG).show();
    }

    public static void log(String tag, String message) {
        LogUtils.logDebug(tag, message);
    }

    public static Point getScreenSize(Context context) {
        Point point = new Point();
        point.x = context.getResources().getDisplayMetrics().widthPixels;
        point.y = context.getResources().getDisplayMetrics().heightPixels;
        return point;
    }

    /**
     * Title bar height in px (R.dimen.titleBarHeight).
     */
    public static int getTitleBarHeight(Context context) {
        return context.getResources().getDimensionPixelSize(R.dimen.titleBarHeight);
    }

    /**
     * Default text size in sp (R.dimen.textNormal), for TextView.setTextSize(float).
     */
    public static float getDefaultTextSize(Context context) {
        return context.getResources().getDimension(R.dimen.textNormal)
                / context.getResources().getDisplayMetrics().scaledDensity;
    }

    /**
     * The largest power of two that keeps the decoded image at least reqWidth x reqHeight.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, float reqWidth, float reqHeight) {
        int inSampleSize = 1;
        int halfWidth = options.outWidth / 2;
        int halfHeight = options.outHeight / 2;
        while (halfWidth / inSampleSize >= reqWidth && halfHeight / inSampleSize >= reqHeight) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    /**
     * Names to sort items with their initial (A-Z, Chinese by pinyin, others "#"), sorted by it.
     */
    public static ArrayList<SortItem> toSortItems(ArrayList<String> names) {
        ArrayList<SortItem> list = new ArrayList<>();
        for (String name : names) {
            SortItem item = new SortItem();
            String initial = getInitial(name);
            item.name.set(name);
            item.initial.set(initial);
            item.sortKey.set(("#".equals(initial) ? "{" : initial) + name);
            list.add(item);
        }
        Collections.sort(list, new ItemComparator());
        return list;
    }

    // Chinese collation order puts each of these characters first among its pinyin initial.
    private static final String INITIAL_BOUNDS = "阿八嚓哒妸发旮哈讥咔垃痳拏噢妑七呥扨它穵夕丫帀";
    private static final String INITIALS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    private static boolean isHanBlock(char ch) {
        Character.UnicodeBlock block = Character.UnicodeBlock.of(ch);
        return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS;
    }

    private static String getInitial(String name) {
        if (name == null || name.isEmpty()) {
            return "#";
        }
        String first = name.substring(0, 1);
        char c = Character.toUpperCase(first.charAt(0));
        if (c >= 'A' && c <= 'Z') {
            return String.valueOf(c);
        }
        if (Build.VERSION.SDK_INT >= 24
                ? !Character.UnicodeScript.HAN.equals(Character.UnicodeScript.of(first.charAt(0)))
                : !isHanBlock(first.charAt(0))) {
            return "#";
        }
        // On Android java.text.Collator is backed by ICU as well; android.icu is the same from API 24.
        Comparator<Object> collator = Build.VERSION.SDK_INT >= 24
                ? android.icu.text.Collator.getInstance(Locale.CHINA) : Collator.getInstance(Locale.CHINA);
        for (int i = INITIAL_BOUNDS.length() - 1; i >= 0; i--) {
            if (collator.compare(first, INITIAL_BOUNDS.substring(i, i + 1)) >= 0) {
                return INITIALS.substring(i, i + 1);
            }
        }
        return "#";
    }
}
