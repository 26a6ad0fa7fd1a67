/*
 * Static helpers that read device and package facts, ask for and check the call permission, start
 * call, browser and download intents, and measure or empty the cache folder. hasCallPermission and
 * isPermissionGranted work as a pair through REQUEST_CALL_PHONE: the first asks, and the activity
 * passes the arguments of its onRequestPermissionsResult to the second. getCacheSize sums the
 * cache tree through the recursive folderSize and scales the total to the largest unit it reaches.
 */
package cyw.itwukai.com.clibrary.util;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.io.File;
import java.util.Locale;

/**
 * 设备相关：版本、权限、电话、缓存、下载
 */
public class DeviceUtils {
    /**
     * Request code of the call permission asked by hasCallPermission.
     */
    public static final int REQUEST_CALL_PHONE = 20003;

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static int getStatusBarHeight(Context context) {
        // getIdentifier looks up the system's status_bar_height dimen when the method runs; 0
        // means it was not found, and the method then returns 0 instead of reading a resource.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * Both version getters read the PackageInfo of this app's own package and pass
     * NameNotFoundException on to the caller.
     */
    public static int getVersionCode(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
    }

    public static String getVersionName(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    }

    /**
     * True when the call permission is held; otherwise asks for it (the context must be an
     * activity) and returns false, and the answer arrives in onRequestPermissionsResult.
     */
    public static boolean hasCallPermission(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // requestPermissions only starts the system prompt and returns before the user answers,
        // which is why this call reports false.
        ActivityCompat.requestPermissions((Activity) context,
                new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL_PHONE);
        return false;
    }

    /**
     * Whether the answer to hasCallPermission's request grants it.
     */
    public static boolean isPermissionGranted(Context context, int requestCode, int[] grantResults) {
        // Only the first result is checked because the request names one permission; an empty
        // array, as delivered for a cancelled request, counts as denied.
        return requestCode == REQUEST_CALL_PHONE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED;
    }

    public static void callPhone(Context context, String phone) {
        // ACTION_CALL dials at once instead of opening the dialer, so CALL_PHONE must already be
        // granted; NEW_TASK lets a non-activity context start it.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Size of the app's cache folder, e.g. "1.25 MB" or "0.00 B".
     */
    public static String getCacheSize(Context context) {
        double size = folderSize(context.getCacheDir());
        String[] units = {"B", "KB", "MB", "GB"};
        int unit = 0;
        // Example: 1,310,720 bytes becomes 1280 KB and then 1.25 MB; the unit < 3 bound stops at
        // GB, so anything larger is shown as a count of GB.
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        // Locale.US keeps the decimal point a dot whatever the device locale.
        return String.format(Locale.US, "%.2f %s", size, units[unit]);
    }

    private static long folderSize(File file) {
        // A null or missing file counts 0, a plain file its length, and a folder the sum of its
        // children.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        // listFiles gives null on an I/O error, and the folder then adds nothing.
        if (files != null) {
            for (File child : files) {
                size += folderSize(child);
            }
        }
        return size;
    }

    /**
     * Deletes everything inside dir; dir itself stays.
     */
    public static void clearCache(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File child : files) {
                // A subfolder is emptied first because File.delete removes only empty directories;
                // a delete that fails is ignored.
                if (child.isDirectory()) {
                    clearCache(child);
                }
                child.delete();
            }
        }
    }

    /**
     * Hands the apk to the system download manager, into the public downloads folder.
     */
    public static void downloadApk(Context context, String url) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The saved file is named after the url's last path segment, so a url ending in
        // /files/app.apk is stored as app.apk.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                Uri.parse(url).getLastPathSegment());
        request.setMimeType("application/vnd.android.package-archive");
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }

    /**
     * Opens the url in the browser.
     */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets the browser be started from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
