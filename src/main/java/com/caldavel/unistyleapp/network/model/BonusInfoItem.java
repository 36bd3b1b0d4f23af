/*
 * Record of one redeemable bonus offer. Its string getters turn null into an empty string, and a
 * missing image becomes a new empty FeatureImage.
 */
package com.caldavel.unistyleapp.network.model;

public class BonusInfoItem {

    /**
     * Fields can be read or written directly because they are public, and doing so bypasses the
     * null defaults the getters apply.
     */
    public String id;
    public String title;
    private FeatureImage feature_image;
    public String summary;
    public String content;
    public String redeem_start_datetime;
    public String redeem_end_datetime;
    public boolean sticky;
    /**
     * The int counters default to 0 when absent, whereas redeem_point is a string whose getter
     * yields "" when unset.
     */
    public int redeem_count;
    public boolean redeem_button_enable;
    public String redeem_button_title;
    public String unmatch_discription;
    public int read_count;
    public String redeem_point;

    public String getRedeemPoint() {
        return (redeem_point == null) ? "" : redeem_point;
    }

    public String getId() {
        return (id == null) ? "" : id;
    }

    public String getTitle() {
        return (title == null) ? "" : title;
    }

    /**
     * Creates a fresh empty instance on each call when none is set and does not store it back.
     */
    public FeatureImage getFeatureImage() {
        return (feature_image == null) ? new FeatureImage() : feature_image;
    }

    public String getSummary() {
        return (summary == null) ? "" : summary;
    }

    public String getContent() {
        return (content == null) ? "" : content;
    }

    public String getRedeemStartDatetime() {
        return (redeem_start_datetime == null) ? "" : redeem_start_datetime;
    }

    public String getRedeemEndDatetime() {
        return (redeem_end_datetime == null) ? "" : redeem_end_datetime;
    }

    public boolean isSticky() {
        return sticky;
    }

    public int getRedeemCount() {
        return redeem_count;
    }

    public boolean isRedeemButtonEnable() {
        return redeem_button_enable;
    }

    public String getRedeemButtonTitle() {
        return (redeem_button_title == null) ? "" : redeem_button_title;
    }

    public String getUnmatchDiscription() {
        return (unmatch_discription == null) ? "" : unmatch_discription;
    }

    public int getReadCount() {
        return read_count;
    }

    public String redeem_store;//目前兌換商品的商家領取地點

    /**
     * Unlike the other string getters here, this returns null when the field is unset.
     */
    public String getRedeemStore() {
        return redeem_store;
    }
}
