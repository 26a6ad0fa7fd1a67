/*
 * Finds the device's position through the platform LocationManager and turns each fix into
 * coordinates, a city and a place description via Geocoder, all reported to one LocationCallback.
 * start() checks permission, clears any earlier registration, registers each enabled provider
 * among GPS and network on the main looper and posts the newest cached fix. Each later fix then
 * runs onLocationChanged until stop() unregisters. The started flag is shared by start(), stop()
 * and the posted cached fix, and the callback should be set before start() so failures are not
 * dropped.
 */
package com.elnodor.blibrary;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.elnodor.blibrary.listener.LocationCallback;
import com.elnodor.blibrary.util.LocationPermissions;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * 定位：Android's own LocationManager (GPS and network providers) and Geocoder. After
 * {@link #start()} every fix goes to the callback until {@link #stop()}.
 */
public class LocationHelper implements LocationListener {

    public static final int CODE_NO_PERMISSION = 1;
    public static final int CODE_NO_PROVIDER = 2;
    public static final int CODE_NO_ADDRESS = 3;

    private static LocationHelper instance;

    private final Context context;
    private final LocationManager manager;
    private LocationCallback callback;
    private boolean started;

    private LocationHelper(Context context) {
        this.context = context;
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static LocationHelper getInstance(Context context) {
        if (instance == null) {
            // Keeps the application context, so the shared instance holds no activity; once the
            // instance exists, a later call's context is ignored.
            instance = new LocationHelper(context.getApplicationContext());
        }
        return instance;
    }

    public void setLocationCallback(LocationCallback callback) {
        this.callback = callback;
    }

    public void start() {
        if (!LocationPermissions.hasPermission(context)) {
            fail(CODE_NO_PERMISSION);
            return;
        }
        // Removes any earlier registration first, so calling start() twice does not register this
        // listener twice.
        stop();
        Location last = null;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (manager.isProviderEnabled(provider)) {
                started = true;
                // Updates at most every 2000 ms with no minimum distance, delivered on the main
                // thread.
                manager.requestLocationUpdates(provider, 2000L, 0f, this, Looper.getMainLooper());
                Location known = manager.getLastKnownLocation(provider);
                // Keeps whichever provider's cached fix is newer by time; either may be null.
                if (known != null && (last == null || known.getTime() > last.getTime())) {
                    last = known;
                }
            }
        }
        if (!started) {
            fail(CODE_NO_PROVIDER);
        } else if (last != null) {
            // Delivered like any fix, after start() has returned, so callers finish setting up.
            final Location known = last;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Skips the cached fix when stop() ran before this posted task.
                    if (started) {
                        onLocationChanged(known);
                    }
                }
            });
        }
    }

    public void stop() {
        if (started) {
            started = false;
            manager.removeUpdates(this);
        }
    }

    private void fail(int code) {
        if (callback != null) {
            callback.onFailure(code);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        if (callback == null) {
            return;
        }
        LocationCallback cb = callback;
        cb.onReceiveLocation(location.getLatitude(), location.getLongitude());
        Address address = null;
        try {
            // The lookup runs synchronously on this thread, which is the main thread for
            // registered updates; an IOException leaves address null and ends in
            // onError(CODE_NO_ADDRESS) after the coordinates were already sent.
            List<Address> list = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (list != null && !list.isEmpty()) {
                address = list.get(0);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (address == null) {
            cb.onError(CODE_NO_ADDRESS);
            return;
        }
        // A missing locality is sent as an empty string.
        cb.onReceiveAddress(address.getLocality() == null ? "" : address.getLocality());
        cb.onReceiveDescribe(describe(address));
    }

    /**
     * District, street and feature of the address; its first address line when it has none.
     */
    private static String describe(Address address) {
        StringBuilder sb = new StringBuilder();
        for (String part : new String[]{address.getSubLocality(), address.getThoroughfare(), address.getFeatureName()}) {
            // Drops a part already contained anywhere in the text, and adds no separator:
            // sub-locality A, thoroughfare B Road and feature B Road give AB Road.
            if (part != null && sb.indexOf(part) < 0) {
                sb.append(part);
            }
        }
        // getMaxAddressLineIndex is -1 when the address has no lines, so an address with no parts
        // and no lines gives an empty string.
        if (sb.length() == 0 && address.getMaxAddressLineIndex() >= 0) {
            sb.append(address.getAddressLine(0));
        }
        return sb.toString();
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
