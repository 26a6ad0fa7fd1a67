/*
 * Checks and requests the fine and coarse location permissions and converts GPS coordinates to
 * BD-09. hasPermission needs both permissions granted; requestAllLocationPermissions asks for them
 * with REQUEST_LOCATION, and onRequestResult reads the matching reply. convertCoordinate first
 * offsets the point with transformLat and transformLng, scaled to degrees at its latitude, then
 * rotates and shifts the result.
 */
package com.elnodor.blibrary.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * 定位权限与坐标转换
 */
public class LocationPermissions {

    /**
     * Request code of the location permission request.
     */
    public static final int REQUEST_LOCATION = 10010;

    private static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    public static boolean hasPermission(Context context) {
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when the location permissions are held; otherwise asks for them (the answer arrives in
     * the activity's onRequestPermissionsResult) and returns false.
     */
    public static boolean requestAllLocationPermissions(Context context) {
        if (hasPermission(context)) {
            return true;
        }
        // A plain Context cannot show the permission dialog, so nothing is asked and the caller
        // only gets false.
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, PERMISSIONS, REQUEST_LOCATION);
        }
        return false;
    }

    /**
     * Same as {@link #requestAllLocationPermissions(Context)}.
     */
    public static boolean checkPermission(Activity activity) {
        return requestAllLocationPermissions(activity);
    }

    /**
     * True when requestCode is this class's request and every permission was granted.
     */
    public static boolean onRequestResult(Context context, int requestCode, int[] grantResults) {
        // A cancelled request delivers empty results and yields false; results of granted then
        // denied also yield false.
        if (requestCode != REQUEST_LOCATION || grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    /**
     * Converts a GPS (WGS-84) coordinate to the BD-09 coordinates the map and the server use,
     * through GCJ-02; outside China it is returned unchanged. Longitude first, in and out.
     */
    public static double[] convertCoordinate(double lng, double lat) {
        // Checks a plain rectangle: (2.35, 48.85) lies west of 72.004 and is returned as given.
        if (lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271) {
            return new double[]{lng, lat};
        }
        // WGS-84 -> GCJ-02
        double dLat = transformLat(lng - 105.0, lat - 35.0);
        double dLng = transformLng(lng - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * Math.PI;
        double magic = Math.sin(radLat);
        magic = 1 - EE * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
        // The latitude offset is divided by a latitude-dependent meridian term and the longitude
        // offset by one carrying cos(radLat), turning both into degrees at this latitude.
        dLng = (dLng * 180.0) / (A / sqrtMagic * Math.cos(radLat) * Math.PI);
        double gLat = lat + dLat;
        double gLng = lng + dLng;
        // GCJ-02 -> BD-09
        double z = Math.sqrt(gLng * gLng + gLat * gLat) + 0.00002 * Math.sin(gLat * X_PI);
        double theta = Math.atan2(gLat, gLng) + 0.000003 * Math.cos(gLng * X_PI);
        return new double[]{z * Math.cos(theta) + 0.0065, z * Math.sin(theta) + 0.006};
    }

    private static double transformLat(double x, double y) {
        // Math.abs keeps the square root defined for points west of longitude 105, where x is
        // negative.
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLng(double x, double y) {
        // Same shape as transformLat with other weights; the periodic terms here use x alone.
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        return ret;
    }
}
