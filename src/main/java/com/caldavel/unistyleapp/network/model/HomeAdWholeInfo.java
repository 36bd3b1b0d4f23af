/*
 * Holds one home-screen advertisement record: identifier, feature image, redirect switch and
 * target, edit/online/offline timestamps as strings, and a creator number. Setters store whatever
 * they are given, including null, while the getters substitute defaults, so code reading through
 * the getters never receives null.
 */
package com.caldavel.unistyleapp.network.model;

public class HomeAdWholeInfo {
    private String id;
    private FeatureImage feature_image;
    private boolean redirect_enable;
    private String redirect_url;
    private String edit_datetime;
    private String online_datetime;
    private String offline_datetime;
    private int CreateBy;

    public void setId(String id) {
        this.id = id;
    }

    public void setFeature_image(FeatureImage feature_image) {
        this.feature_image = feature_image;
    }

    public void setRedirect_enable(boolean redirect_enable) {
        this.redirect_enable = redirect_enable;
    }

    public void setRedirect_url(String redirect_url) {
        this.redirect_url = redirect_url;
    }

    public void setEdit_datetime(String edit_datetime) {
        this.edit_datetime = edit_datetime;
    }

    public void setOnline_datetime(String online_datetime) {
        this.online_datetime = online_datetime;
    }

    public void setOffline_datetime(String offline_datetime) {
        this.offline_datetime = offline_datetime;
    }

    public void setCreateBy(int createBy) {
        CreateBy = createBy;
    }

    /**
     * Null becomes an empty string here and in the other String getters below, so callers can
     * compare or display the value without null checks.
     */
    public String getId() {
        return id == null ? "" : id;
    }

    /**
     * While the field is null, each call builds a fresh empty FeatureImage that is not stored, so
     * two calls return different objects.
     */
    public FeatureImage getFeatureImage() {
        return feature_image == null ? new FeatureImage() : feature_image;
    }

    public boolean isRedirectEnable() {
        return redirect_enable;
    }

    public String getRedirectURL() {
        return redirect_url == null ? "" : redirect_url;
    }

    public String getEditDatetime() {
        return edit_datetime == null ? "" : edit_datetime;
    }

    public String getOnlineDatetime() {
        return online_datetime == null ? "" : online_datetime;
    }

    public String getOfflineDatetime() {
        return offline_datetime == null ? "" : offline_datetime;
    }

    public int getCreateBy() {
        return CreateBy;
    }
}
