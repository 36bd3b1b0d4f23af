/*
 * Returns one page of purchase gift events and the offset of the next page, both read from the
 * nested results block. A missing block gives a null list and an offset of -1.
 */
package com.caldavel.unistyleapp.network.response;

import com.caldavel.unistyleapp.network.model.PurchaseGiftItem;

import java.util.List;

public class PurchaseGiftSearchResponse extends RcRm {
    private int next;
    private Results results;

    public List<PurchaseGiftItem> getPurchaseGiftEventList() {
        if (results == null) {
            return null;
        }

        return results.purchase_gift_event_info;
    }

    public int getNextOffset() {
        if (results == null) {
            return -1;
        }

        return results.next;
    }

    private class Results {
        int next;
        List<PurchaseGiftItem> purchase_gift_event_info;
    }
}
