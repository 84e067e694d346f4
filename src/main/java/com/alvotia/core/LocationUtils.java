/*
 * Checks an Android Address for coordinates: true only when it has both a latitude and a
 * longitude; a null address throws NullPointerException.
 */
package com.alvotia.core;

import android.location.Address;

public final class LocationUtils {

    public final static int initialValue = 0;

    public static boolean hasCoordinates(final Address address) {
        return address.hasLatitude() && address.hasLongitude();
    }

    static {
        CoreUtils.buildTag(LocationUtils.class);
    }
}
