/*
 * Mutable gift record whose public fields also have getter and setter pairs. No getter replaces
 * null with a default, getFeatureImage included.
 */
package com.caldavel.unistyleapp.network.model;

public class GiftInfoItem {

    public String id;
    public String title;
    private FeatureImage feature_image;
    public String summary;
    public String content;
    public int redeem_count;
    public boolean redeem_button_enable;
    public String redeem_button_title;
    public String unmatch_discription;
    public String redeem_limit_time;
    public String sectionTitle;
    public String subtitle;
    public String redeem_start_datetime;

    /**
     * redeem_start_datetime and subtitle have getters but no setters, so they are written only
     * through their public fields.
     */
    public String getRedeemStartDatetime() {
        return redeem_start_datetime;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }

    public void setSectionTitle(String sectionTitle) {
        this.sectionTitle = sectionTitle;
    }

    /**
     * Leaves every field at its default: null strings and image, 0 count and false for the button
     * flag.
     */
    public GiftInfoItem() {
        super();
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

    /**
     * Returns null when unset, unlike the getFeatureImage of the other models, so callers must
     * check before use.
     */
    public FeatureImage getFeatureImage() {
        return feature_image;
    }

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

    /**
     * Returns 0 when never set, since redeem_count is a primitive int.
     */
    public int getRedeemCount() {
        return redeem_count;
    }

    public void setRedeemCount(int redeem_count) {
        this.redeem_count = redeem_count;
    }

    public boolean isRedeemButtonEnable() {
        return redeem_button_enable;
    }

    public void setRedeemButtonEnable(boolean redeem_button_enable) {
        this.redeem_button_enable = redeem_button_enable;
    }

    public String getRedeemButtonTitle() {
        return redeem_button_title;
    }

    public void setRedeemButtonTitle(String redeem_button_title) {
        this.redeem_button_title = redeem_button_title;
    }

    public String getUnmatchDiscription() {
        return unmatch_discription;
    }

    public void setUnmatchDiscription(String unmatch_discription) {
        this.unmatch_discription = unmatch_discription;
    }

    public String getRedeemLimitTime() {
        return redeem_limit_time;
    }

    public void setRedeemLimitTime(String redeem_limit_time) {
        this.redeem_limit_time = redeem_limit_time;
    }

    public String getSubtitle() {
        return subtitle;
    }

}
