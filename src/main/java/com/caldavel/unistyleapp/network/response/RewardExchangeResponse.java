/*
 * Gives each field of a reward exchange reply's results block its own getter. Every getter first
 * checks whether the block is present: text values then fall back to an empty string, the two
 * counts to 0 and the image to a new empty FeatureImage.
 */
package com.caldavel.unistyleapp.network.response;

import com.caldavel.unistyleapp.network.model.FeatureImage;

public class RewardExchangeResponse extends RcRm {
    private Results results;

    public String getType() {
        return results == null ? "" : results.type;
    }

    public String getSummary() {
        return results == null ? "" : results.summary;
    }

    public String getContent() {
        return results == null ? "" : results.content;
    }

    public String getRedeemStore() {
        return results == null ? "" : results.redeem_store;
    }

    public int getRedeemCount() {
        // 0 comes back both when the block is missing and when the reply holds 0, so the two cases
        // cannot be told apart here.
        return results == null ? 0 : results.redeem_count;
    }

    public int getReadCount() {
        return results == null ? 0 : results.read_count;
    }

    public String getRedeemStartDatetime() {
        return results == null ? "" : results.redeem_start_datetime;
    }

    public String getRedeemEndDatetime() {
        return results == null ? "" : results.redeem_end_datetime;
    }

    public String getExchangeTime() {
        return results == null ? "" : results.exchange_time;
    }

    public String getId() {
        return results == null ? "" : results.id;
    }

    public String getTitle() {
        return results == null ? "" : results.title;
    }

    public FeatureImage getFeature_image() {
        // Only a missing block produces the empty FeatureImage. A present block with a null image
        // returns null, unlike the image getter in PurchaseGiftDetailResponse.
        return results == null ? new FeatureImage() : results.feature_image;
    }

    /**
     * The fields mix public, package-private and private access, but because this nested class is
     * private, only this response reads them.
     */
    private class Results {
        public String type;
        public String summary;
        public String content;
        public String redeem_store;
        String exchange_time;
        public String redeem_start_datetime;
        public String redeem_end_datetime;
        public int redeem_count;
        public int read_count;
        private FeatureImage feature_image;
        String id;
        public String title;
    }
}
