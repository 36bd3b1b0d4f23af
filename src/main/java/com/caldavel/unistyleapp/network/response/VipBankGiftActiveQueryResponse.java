package com.caldavel.unistyleapp.network.response;

import com.caldavel.unistyleapp.network.model.PurchaseGiftVentInfo;

import java.util.List;

/**
 * The member's bank gift events, one entry per event and card.
 */
public class VipBankGiftActiveQueryResponse extends RcRm {

    private Results results;

    /**
     * May return null when the response has no results.
     */
    public Results getResults() {
        return results;
    }

    public class Results {

        private List<PurchaseGiftVentInfo> purchase_gift_event_info;

        public List<PurchaseGiftVentInfo> getPurchase_gift_event_info() {
            return purchase_gift_event_info;
        }
    }
}
