package com.caldavel.unistyleapp.network.response;

import com.caldavel.unistyleapp.network.model.PurchaseGiftVentInfo;

import java.util.List;

/**
 * The bank gifts the member can exchange now, with the day's spending total in total_amount.
 */
public class VipBankGiftSearchResponse extends RcRm {

    private Results results;

    /**
     * May return null when the response has no results.
     */
    public Results getResults() {
        return results;
    }

    public class Results {

        private List<PurchaseGiftVentInfo> purchase_gift_event_info;
        /**
         * A primitive int, so a missing total reads as 0.
         */
        private int total_amount;

        public List<PurchaseGiftVentInfo> getPurchase_gift_event_info() {
            return purchase_gift_event_info;
        }

        public int getTotal_amount() {
            return total_amount;
        }
    }
}
