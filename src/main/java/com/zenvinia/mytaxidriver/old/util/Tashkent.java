/*
 * Gives out a shared Location built lazily from the fixed LATITUDE and LONGITUDE constants.
 */
package com.zenvinia.mytaxidriver.old.util;

import android.location.Location;

public class Tashkent {

    public static final double LATITUDE = 41.31114623;
    public static final double LONGITUDE = 69.27969933;

    public static Location location;

    public static Location getLocation() {
        if (location == null) {
            // The provider name is only a label and does not come from any location provider.
            location = new Location("FAKE");
            location.setLatitude(LATITUDE);
            location.setLongitude(LONGITUDE);
        }
        return location;
    }
}
