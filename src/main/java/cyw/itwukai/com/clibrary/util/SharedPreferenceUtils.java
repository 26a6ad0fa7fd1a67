/*
 * Reads and writes string, boolean and int values, either in the app's default SharedPreferences
 * or in a named private preferences file. Every write goes through edit() and commit(). commit
 * writes to disk on the calling thread and returns whether it succeeded; that result is logged on
 * failure and returned. Reads return fixed defaults for missing keys: an empty string, false or 0.
 * A missing key therefore looks the same as a stored default unless hasDefaultKey or
 * hasPreferenceKey is checked first.
 */
package cyw.itwukai.com.clibrary.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

/**
 * @描述 存储数据的工具类
 */
public class SharedPreferenceUtils {

    public static final String TAG = "SharedPreferenceUtils";

    /**
     * 获取preferences
     */
    private static final SharedPreferences getDefaultPreferences(final Context context) {
        // The framework caches the instance per file, so repeated calls are cheap and every method
        // here sees the same data.
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * 移除相应的key值对应的value
     */
    public static final boolean removeDefaultValue(final Context context, final String key) {
        final SharedPreferences settings = getDefaultPreferences(context);
        final SharedPreferences.Editor editor = settings.edit();
        // Removing a key that does not exist is not an error; commit still runs.
        editor.remove(key);
        // commit blocks until the write finishes, which is what makes a success result available.
        final boolean result = editor.commit();
        if (!result) {
            Log.e(TAG, "removeValue: " + key + "失败");
        }
        return result;
    }

    /**
     * 获得String类型key对应的value
     */
    public static final String getDefaultString(final Context context, final String key) {
        // If the key holds a non-String value, getString throws ClassCastException.
        return getDefaultPreferences(context).getString(key, "");
    }


    /**
     * 存储String类型key对应的value
     */
    public static final boolean putDefaultString(Context context, String key, String value) {
        final SharedPreferences settings = getDefaultPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        // On failure this log line omits the key, unlike the other setters.
        boolean result = editor.commit();
        if (!result) {
            Log.e(TAG, "putValue: 失败");
        }
        return result;
    }

    /**
     * 获取Boolean类型key对应的value
     */
    public static final boolean getDefaultBoolean(Context context, String key) {
        // A missing key gives false, the same as a stored false.
        return getDefaultPreferences(context).getBoolean(key, false);
    }


    /**
     * 存储Boolean类型key对应的value
     */
    public static final boolean putDefaultBoolean(Context context, String key, boolean value) {
        final SharedPreferences settings = getDefaultPreferences(context);
        final SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(key, value);
        final boolean result = editor.commit();
        if (!result) {
            Log.e(TAG, "putBooleanValue: " + key + "失败");
        }
        return result;
    }

    /**
     * 获得Int类型key对应的value
     */
    public static final int getDefaultInt(Context context, String key) {
        // A missing key gives 0; a key stored with another type throws ClassCastException.
        return getDefaultPreferences(context).getInt(key, 0);
    }


    /**
     * 存储Int类型key对应的value
     */
    public static final boolean putDefaultInt(Context context, String key, int value) {
        final SharedPreferences settings = getDefaultPreferences(context);
        final SharedPreferences.Editor editor = settings.edit();
        editor.putInt(key, value);
        final boolean result = editor.commit();
        if (!result) {
            Log.e(TAG, "putIntValue: " + "添加" + key + "失败");
        }
        return result;
    }

    /**
     * 查看是否存在这个key对应的value
     */
    public static final Boolean hasDefaultKey(Context context, String key) {
        // The boxed result is never null, because it wraps the primitive result of contains.
        return getDefaultPreferences(context).contains(key);
    }


    private static final SharedPreferences getNamedPreferences(Context context, String name) {
        // MODE_PRIVATE limits the file to this app. A named file is separate from the default one,
        // so the same key in each holds independent values.
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }


    /**
     * 移除相应的key值对应的value
     */
    public static final boolean removePreferenceValue(final Context context, String prefName, final String key) {
        // prefName selects the file; a name not used before starts out empty.
        final SharedPreferences settings = getNamedPreferences(context, prefName);
        final SharedPreferences.Editor editor = settings.edit();
        editor.remove(key);
        final boolean result = editor.commit();
        if (!result) {
            Log.e(TAG, "removeValue: 移除" + key + "失败");
        }
        return result;
    }

    /**
     * 获得String类型key对应的value
     */
    public static final String getPreferenceString(final Context context, String prefName, final String key) {
        // Same defaults as the default-file getters: an empty string when the key is missing in
        // this named file.
        return getNamedPreferences(context, prefName).getString(key, "");
    }

    /**
     * 存储String类型key对应的value
     */
    public static final boolean putPreferenceString(Context context, String prefName, String key, String value) {
        // Each call commits its own edit, so writing several keys costs one disk write per key.
        final SharedPreferences settings = getNamedPreferences(context, prefName);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        boolean result = editor.commit();
        if (!result) {
            Log.e(TAG, "putValue: 失败");
        }
        return result;
    }


    /**
     * 获取Boolean类型key对应的value
     */
    public static final boolean getPreferenceBoolean(Context context, String prefName, String key) {
        // Returns false both for a missing key and for a stored false.
        return getNamedPreferences(context, prefName).getBoolean(key, false);
    }


    /**
     * 存储Boolean类型key对应的value
     */
    public static final boolean putPreferenceBoolean(Context context, String prefName, String key, boolean value) {
        // The key is logged on failure, together with the word for adding.
        final SharedPreferences settings = getNamedPreferences(context, prefName);
        final SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(key, value);
        final boolean result = editor.commit();
        if (!result) {
            Log.e(TAG, "putBooleanValue: 添加" + key + "失败");
        }
        return result;
    }


    /**
     * 获得Int类型key对应的value
     */
    public static final int getPreferenceInt(Context context, String prefName, String key) {
        // A missing key gives 0, as in getDefaultInt.
        return getNamedPreferences(context, prefName).getInt(key, 0);
    }


    /**
     * 存储Int类型key对应的value
     */
    public static final boolean putPreferenceInt(Context context, String prefName, String key, int value) {
        // Overwrites any existing value for the key, whatever its previous type.
        final SharedPreferences settings = getNamedPreferences(context, prefName);
        final SharedPreferences.Editor editor = settings.edit();
        editor.putInt(key, value);
        final boolean result = editor.commit();
        if (!result) {
            Log.e(TAG, "putIntValue: 添加" + key + "失败");
        }
        return result;
    }

    /**
     * 查看是否存在这个key对应的value
     */
    public static final Boolean hasPreferenceKey(Context context, String prefName, String key) {
        // Checks only the named file, not the default preferences.
        return getNamedPreferences(context, prefName).contains(key);
    }
}
