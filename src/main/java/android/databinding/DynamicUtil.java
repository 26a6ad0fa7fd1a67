/*
 * Turns resource ids into colors, color state lists and drawables for a View, picking the Context
 * getter on newer API levels, and parses strings into primitives, falling back to the caller's
 * default on null or unparsable text.
 */
package android.databinding;

import android.view.View;

// Resource lookups and string parsing with fallback values.
public class DynamicUtil {
    public static int getColorFromResource(View view, int id){
        // From API 23 the Context getter applies the context's theme; older levels use the
        // Resources getter.
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            return view.getContext().getColor(id);
        } else {
            return view.getResources().getColor(id);
        }
    }

    public static android.content.res.ColorStateList getColorStateListFromResource(View view, int id){
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            return view.getContext().getColorStateList(id);
        } else {
            return view.getResources().getColorStateList(id);
        }
    }

    public static android.graphics.drawable.Drawable getDrawableFromResource(View view, int id){
        // Drawables switch getters at API 21, not 23.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            return view.getContext().getDrawable(id);
        } else {
            return view.getResources().getDrawable(id);
        }
    }

    public static boolean parse(String value, boolean defaultValue) {
        // Only null yields the default; any other text except "true", ignoring case, gives false,
        // so "yes" returns false.
        return value != null ? Boolean.parseBoolean(value) : defaultValue;
    }

    public static byte parse(String value, byte defaultValue) {
        // Null needs no check: these integer parsers throw NumberFormatException on null, and
        // out-of-range text such as "200" for a byte also lands in this catch.
        try {
            return Byte.parseByte(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static short parse(String value, short defaultValue) {
        try {
            return Short.parseShort(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static int parse(String value, int defaultValue) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static long parse(String value, long defaultValue) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static float parse(String value, float defaultValue) {
        try {
            // Float.parseFloat throws NullPointerException on null, which the catch would miss.
            return value != null ? Float.parseFloat(value) : defaultValue;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static double parse(String value, double defaultValue) {
        try {
            return value != null ? Double.parseDouble(value) : defaultValue;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static char parse(String value, char defaultValue) {
        // Only the first character counts, so "abc" gives 'a'.
        return value != null && !value.isEmpty() ? value.charAt(0) : defaultValue;
    }
}
