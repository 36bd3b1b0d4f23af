/*
 * Serializable latitude/longitude pair, with a helper that measures the distance to an Android
 * platform Location.
 */
package com.caldavel.unistyleapp.network.model;

import java.io.Serializable;

public class Location implements Serializable {
    public double latitude;
    public double longitude;

    public Location() {

    }

    public Location(double lat, double lon) {
        latitude = lat;
        longitude = lon;
    }

    /**
     * Returns 0 when either argument is null; otherwise copies loc into a temporary Android
     * Location and returns its distanceTo result in meters.
     */
    public static float distanceBetween(Location loc, android.location.Location loc2) {
        float distance = 0;
        if (loc != null && loc2 != null) {
            android.location.Location loc1 = new android.location.Location("A_LOCATION");
            loc1.setLatitude(loc.latitude);
            loc1.setLongitude(loc.longitude);

            distance = loc1.distanceTo(loc2);
        }
        return distance;
    }

}
