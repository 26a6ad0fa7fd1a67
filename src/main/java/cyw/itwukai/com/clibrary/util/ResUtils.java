/*
 * Loads drawables, colors and dimensions from resources. It picks the newer Context methods or the
 * older Resources methods according to DeviceUtils.getSdkVersion.
 */
package cyw.itwukai.com.clibrary.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * 资源处理辅助类
 */
public class ResUtils {
    private static final String TAG = "ResUtils";

    /**
     * getDrawable()在android api版本>=21时使用,否则使用过时的方法,达到兼容
     */
    public static Drawable getDrawableCompat(Context context, int resId) {
        // Context.getDrawable exists from API 21; below that, the deprecated Resources.getDrawable
        // is used.
        if (DeviceUtils.getSdkVersion() >= 21) {
            return context.getDrawable(resId);
        } else {
            return context.getResources().getDrawable(resId);
        }
    }

    /**
     * getColor()在android api版本>=23时使用,否则使用过时的方法,达到兼容
     */
    public static int getColorCompat(Context context, int resId) {
        // Context.getColor exists from API 23; below that, the deprecated Resources.getColor is
        // used.
        if (DeviceUtils.getSdkVersion() >= 23) {
            return context.getColor(resId);
        } else {
            return context.getResources().getColor(resId);
        }
    }

    /**
     * 得到尺寸大小
     */
    public static float getDimensionSize(Context context, int resId) {
        // getDimension returns the value converted to pixels as a float, without rounding.
        return context.getResources().getDimension(resId);
    }
}
