package com.caldavel.unistyleapp.utilities;

import android.location.Location;

/**
 * Receives the locations GPSUtil.locate finds.
 */
public interface LocationResult {
    /**
     * Return true to keep receiving later fixes (when locate was asked to listen), false to stop.
     */
    boolean gotLocation(Location location);
}
