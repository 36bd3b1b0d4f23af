/*
 * Title, image and summary of one exchange item; each getter replaces null with an empty string or
 * a new empty FeatureImage.
 */
package com.caldavel.unistyleapp.network.model;

public class InvoiceExchangeItem {
    public String title;
    private FeatureImage feature_image;
    public String summary;

    public String getTitle() {
        return title == null ? "" : title;
    }

    public FeatureImage getFeatureImage() {
        return feature_image == null ? new FeatureImage() : feature_image;
    }

    public String getSummary() {
        return summary == null ? "" : summary;
    }
}
