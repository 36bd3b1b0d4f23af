/*
 * Serializable banner record with a private field per value, each with a setter and a getter. The
 * getter names drop the underscores of the fields, and date-times are kept as plain strings with
 * no parsing.
 */
package com.caldavel.unistyleapp.network.model;

import java.io.Serializable;

public class BannerItem implements Serializable{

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

    public String getId() {
        return id;
    }

    /**
     * When no image is set, returns a new empty FeatureImage that is not stored back, so each call
     * gives a different object and edits to it are lost.
     */
    public FeatureImage getFeatureImage() {
        return (feature_image == null) ? new FeatureImage() : feature_image;
    }

    public boolean isRedirectEnable() {
        return redirect_enable;
    }

    public String getRedirectURL() {
        return redirect_url;
    }

    public String getEditDatetime() {
        return edit_datetime;
    }

    public String getOnlineDatetime() {
        return online_datetime;
    }

    public String getOfflineDatetime() {
        return offline_datetime;
    }

    /**
     * Returns 0 when never set, since CreateBy is a primitive int.
     */
    public int getCreateBy() {
        return CreateBy;
    }
}
