package com.caldavel.unistyleapp.network.model;

/**
 * Only getFeatureImage guards against null, returning a new empty FeatureImage on each call. The
 * other getters and the public fields may return null.
 */
public class PurchaseGiftItem {
    public String id;
    public String title;
    private FeatureImage feature_image;
    public String summary;
    public String content;
    public String redeem_start_datetime;
    public String redeem_end_datetime;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public FeatureImage getFeatureImage() {
        return feature_image == null ? new FeatureImage() : feature_image;
    }

    public String getSummary() {
        return summary;
    }

    public String getContent() {
        return content;
    }

    public String getRedeem_start_datetime() {
        return redeem_start_datetime;
    }

    public String getRedeem_end_datetime() {
        return redeem_end_datetime;
    }
}
