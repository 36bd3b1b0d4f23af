/*
 * Flattens a purchase gift detail reply into simple getters, and each one first checks whether the
 * results block is present. With no block, the text getters return an empty string and the image
 * getter returns a new empty FeatureImage. The image getter also returns an empty FeatureImage
 * when the block is present but its image is null.
 */
package com.caldavel.unistyleapp.network.response;

import com.caldavel.unistyleapp.network.model.FeatureImage;

public class PurchaseGiftDetailResponse extends RcRm {
    public Results results;

    public FeatureImage getFeatureImage() {
        if (results == null || (results != null && results.feature_image == null)) {
            return new FeatureImage();
        }

        return results.feature_image;
    }

    public String getId() {
        // Only a missing block turns into an empty string. A present block whose id is null passes
        // that null through, and the other text getters behave the same way.
        return results != null ? results.id : "";
    }

    public String getTitle() {
        return results != null ? results.title : "";
    }

    public String getSummary() {
        return results != null ? results.summary : "";
    }

    public String getContent() {
        return results != null ? results.content : "";
    }

    public String getRedeem_start_datetime() {
        return results != null ? results.redeem_start_datetime : "";
    }

    public String getRedeem_end_datetime() {
        return results != null ? results.redeem_end_datetime : "";
    }

    private class Results {
        String id;
        String title;
        String redeem_start_datetime;
        String redeem_end_datetime;
        String summary;
        String content;
        FeatureImage feature_image;
    }
}
