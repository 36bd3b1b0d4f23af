/*
 * Supplies the values that network requests are stamped with: device id, app version, saved user
 * token, local timestamp and the fixed key and system id from Tools. Most methods delegate to
 * other helpers using the application context from UniApplication.
 */
package com.caldavel.unistyleapp.utilities;

import android.provider.Settings;

import com.caldavel.unistyleapp.application.UniApplication;

import java.text.SimpleDateFormat;
import java.util.Date;

public class NetworkUtility {
    public static String deviceID;

    /**
     * Reads ANDROID_ID once and caches it in the public static field; later calls, or any value
     * assigned to the field elsewhere, skip the lookup.
     */
    public static String getDeviceID() {
        if (deviceID == null) {
            deviceID = Settings.Secure.getString(UniApplication.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return deviceID;
    }

    public static String getAppVersion() {
        return UniUtility.getVersionName(UniApplication.getAppContext(), false);
    }

    public static String getUserToken() {
        return MemberHelper.getUserToken(UniApplication.getAppContext());
    }

    public static String getCurrentTime() {
        // A new formatter per call, using the device's default time zone and locale with a 24-hour
        // clock.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        return sdf.format(new Date());
    }

    public static String getHeaderKey() {
        return Tools.getKey();
    }

    public static String getHeaderSysId() {
        return Tools.getSysId();
    }
}
