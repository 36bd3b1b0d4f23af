/*
 * Holds app-wide constants, a connection timeout and mutable static store settings (id, code,
 * name) that any code can overwrite at runtime.
 */
package com.caldavel.unistyleapp.edm.common;

public class EDMConstant {
    public static final int SDCARD_REMAIND_BUFFER_FACTOR = 10;
    public static final int MAGIC_FIX_UPPER_BTN_GROUP_LAYOUT_NUMBER = 1;
    public static final double TOP_TAB_V_PDDING_RATIO = 0.0390625;

    /**
     * These are not final, so a change made anywhere is seen by every later reader.
     */
    public static int gStoreId = 1;
    public static String gStoreCode = "1";
    public static String gStoreName = "taipei";

    public static long Dialog_Dismiss_time = 100;

    // connection timeout in milliseconds
    public static final int connect_timeout = 45000;


    public static final String TRANS_API_URL = "";
}
