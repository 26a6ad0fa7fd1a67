package com.elnodor.blibrary.listener;

/**
 * Results of {@link com.elnodor.blibrary.LocationHelper}.
 */
public interface LocationCallback {

    /**
     * The fix's city (Geocoder locality).
     */
    void onReceiveAddress(String address);

    /**
     * The fix's place within the city (district, street, feature), for display.
     */
    void onReceiveDescribe(String describe);

    /**
     * A new fix, WGS-84 degrees.
     */
    void onReceiveLocation(double lat, double lng);

    /**
     * A fix came but could not be described (code {@link com.elnodor.blibrary.LocationHelper#CODE_NO_ADDRESS}).
     */
    void onError(int error);

    /**
     * Locating cannot run (codes LocationHelper.CODE_NO_PERMISSION, CODE_NO_PROVIDER).
     */
    void onFailure(int error);
}
