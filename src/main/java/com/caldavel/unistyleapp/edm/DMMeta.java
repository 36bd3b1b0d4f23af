/*
 * Holds one DM's download status, which starts at STATUS_NOT_DOWNLOAD, plus its names, month
 * range, id and image URL. dm and pb_progress are transient, so serializers skip them.
 */
package com.caldavel.unistyleapp.edm;

public class DMMeta {
    public static final transient int STATUS_NOT_DOWNLOAD = 0;
    public static final transient int STATUS_DOWNLOADING = 1;
    public static final transient int STATUS_FINISHED = 2;


    public int status = STATUS_NOT_DOWNLOAD;
    public String APP_Main_Name;
    public String APP_Month_Start;
    public String APP_Month_End;
    public String Dm_ID;

    public String Image_Url;

    public transient DM dm = null;
    public transient int pb_progress = 0;
}
