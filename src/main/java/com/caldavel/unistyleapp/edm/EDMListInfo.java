/*
 * Holds one DM list entry: display texts, image URL, id, code, store name and download status,
 * with a detail record, a progress value and a request attached.
 */
package com.caldavel.unistyleapp.edm;

import com.caldavel.unistyleapp.edm.edmnetwork.EDMDetailInfo;

public class EDMListInfo {

    public String title;
    public String subtitle;
    public String image_url;
    public int edm_id;
    public String code;
    public String store_name;
    public static final transient int STATUS_NOT_DOWNLOAD = 0;
    public static final transient int STATUS_DOWNLOADING = 1;
    public static final transient int STATUS_FINISHED = 2;
    /**
     * Holds one of the three STATUS_ constants and starts at STATUS_NOT_DOWNLOAD, which is 0.
     */
    public int status = STATUS_NOT_DOWNLOAD;

    /**
     * transient keeps dm and pb_progress out of Java serialization; request is not marked
     * transient.
     */
    public transient EDMDetailInfo dm = null;
    public transient int pb_progress = 0;
    public MyBinaryRequest request;

    /**
     * These getters turn a null field into an empty string, so callers can show the text without
     * checking.
     */
    public String getTitle() {
        return title==null ? "":title;
    }

    public String getSubtitle() {
        return subtitle==null ? "":subtitle;
    }

    public String getImageUrl() {
        return image_url==null ? "":image_url;
    }

    public String getStoreName() {
        return store_name==null ? "":store_name;
    }

    public EDMDetailInfo getDM() {
        return dm==null ? null:dm;
    }
}
