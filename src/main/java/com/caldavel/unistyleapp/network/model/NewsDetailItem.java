/*
 * Mutable record for one news item's detail: id, title, store id, feature image, summary, content,
 * several timestamps as strings, publish status, a sticky flag, and event begin/end. Getters use
 * camelCase names while the fields keep underscores; event begin and end are written through
 * setEvent_begin and setEvent_end but read through getEventBegin and getEventEnd. Apart from the
 * image, getters return fields directly, so any of them may be null.
 */
package com.caldavel.unistyleapp.network.model;

public class NewsDetailItem {
    private String id;
    private String title;
    /**
     * Store id is a String here, while NewsItem holds it as an int storeID.
     */
    private String store_id;
    private FeatureImage feature_image;
    private String summary;
    private String content;
    private String event_datetime;
    private String edit_datetime;
    private String online_datetime;
    private String offline_datetime;
    /**
     * Publish status is a String here but a boolean in NewsItem.
     */
    private String publish_status;
    private boolean sticky;
    private String event_begin;
    private String event_end;

    public String getEventBegin(){
        return event_begin;
    }


    public String getEventEnd() {
        return event_end;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStoreId() {
        return store_id;
    }

    public void setStoreId(String store_id) {
        this.store_id = store_id;
    }

    /**
     * Substitutes a new empty FeatureImage for null on every call without storing it, so edits to
     * the returned object are lost when the field was null.
     */
    public FeatureImage getFeatureImage() {
        return feature_image == null ? new FeatureImage() : feature_image;
    }

    /**
     * Storing null is allowed; getFeatureImage will then return a default object.
     */
    public void setFeatureImage(FeatureImage feature_image) {
        this.feature_image = feature_image;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEventDatetime() {
        return event_datetime;
    }

    public void setEventDatetime(String event_datetime) {
        this.event_datetime = event_datetime;
    }

    public String getEditDatetime() {
        return edit_datetime;
    }

    public void setEditDatetime(String edit_datetime) {
        this.edit_datetime = edit_datetime;
    }

    public String getOnlineDatetime() {
        return online_datetime;
    }

    public void setOnlineDatetime(String online_datetime) {
        this.online_datetime = online_datetime;
    }

    public String getOfflineDatetime() {
        return offline_datetime;
    }

    public void setOfflineDatetime(String offline_datetime) {
        this.offline_datetime = offline_datetime;
    }

    public String getPublishStatus() {
        return publish_status;
    }

    public void setPublishStatus(String publish_status) {
        this.publish_status = publish_status;
    }

    public boolean isSticky() {
        return sticky;
    }

    public void setSticky(boolean sticky) {
        this.sticky = sticky;
    }

    public void setEvent_begin(String event_begin) {
        this.event_begin = event_begin;
    }

    public void setEvent_end(String event_end) {
        this.event_end = event_end;
    }
}
