/*
 * Checks whether a network can be used, and downloads an image from a URL with optional
 * downsampling. When scaling, the URL is opened twice: once to read only the image bounds, then
 * again to decode with the computed sample size.
 */
package cyw.itwukai.com.clibrary.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.io.InputStream;
import java.net.URL;

/**
 * @描述 netWork
 */
public class NetUtils {
    public static final String TAG = "NetUtils";

    /**
     * 判定当前网络是否可用
     */
    public static boolean isNetworkAvailable(Context ctx) {
        // Returns false at once if the app lacks the INTERNET permission, before
        // ConnectivityManager is queried.
        if (ctx.checkCallingOrSelfPermission("android.permission.INTERNET")
                != PackageManager.PERMISSION_GRANTED) {
            return false;
        } else {
            ConnectivityManager cwjManager = (ConnectivityManager) ctx
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // A null result means there is no active network and is treated as unavailable.
            NetworkInfo info = cwjManager.getActiveNetworkInfo();
            // A network that is still connecting also counts as available.
            if (info != null && info.isConnectedOrConnecting()) {
                Log.v(TAG, "网络可用");
                return true;
            } else {
                Log.v(TAG, "网络不可用");
                return false;
            }
        }
    }

    /**
     * Returns null on any exception, such as a malformed URL or a failed connection.
     */
    public static Bitmap loadBitmapFromUrl(Context context, String localName, int appType, String urlStr, float targetSize, float scaleSize) {
        InputStream is = null;
        Bitmap bitmap = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            URL url = new URL(urlStr);
            is = url.openStream();
            if (targetSize != 0) {
                //避免OOM
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                options.inJustDecodeBounds = true;

                bitmap = BitmapFactory.decodeStream(is, null, options);
                // The bounds pass consumes the stream, so it is closed and the URL opened again
                // for the real decode; the image is therefore downloaded twice.
                is.close();
                is = url.openStream();
                options.inSampleSize = AppUtils.calculateInSampleSize(options, targetSize, scaleSize);

            }
            // Must be reset, because the bounds pass left it true and a decode with it true
            // returns no bitmap.
            options.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeStream(is, null, options);
            is.close();


        } catch (Exception e) {
            e.printStackTrace();
            // Closes whichever stream was open when the exception was thrown.
            if (is != null) {
                try {
                    is.close();
                } catch (Exception ignored) {
                }
            }
            bitmap = null;
        }
        return bitmap;
    }
}
