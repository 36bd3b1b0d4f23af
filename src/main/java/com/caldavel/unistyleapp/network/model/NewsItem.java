/*
 * Read-only list entry for a news item, with content as the only settable field. Fields mirror
 * NewsDetailItem, except that storeID is an int and publish_status is a boolean. getFeatureImage
 * returns a new empty FeatureImage when none is set; every other getter returns its field as is
 * and may be null.
 */
package com.caldavel.unistyleapp.network.model;

public class NewsItem {
    private String id;
    private String title;
    /**
     * An int, so it stays 0 when never assigned.
     */
    private int storeID;
    private FeatureImage feature_image;
    private String summary;
    private String content;
    private String event_datetime;
    private String edit_datetime;
    private String online_datetime;
    private String offline_datetime;
    private boolean publish_status;
    private boolean sticky;
    private String event_begin;
    private String event_end;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getStoreID() {
        return storeID;
    }

    public String getContent() {
        return content;
    }

    /**
     * The only mutator; all other fields keep their initial values.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public FeatureImage getFeatureImage() {
        return feature_image == null ? new FeatureImage() : feature_image;
    }

    public String getSummary() {
        return summary;
    }

    public String getEvent_datetime() {
        return event_datetime;
    }

    public String getEdit_datetime() {
        return edit_datetime;
    }

    public String getOnline_datetime() {
        return online_datetime;
    }

    public String getOffline_datetime() {
        return offline_datetime;
    }

    public boolean isPublish_status() {
        return publish_status;
    }

    public String getEvent_begin() {
        return event_begin;
    }

    public String getEvent_end() {
        return event_end;
    }
}
