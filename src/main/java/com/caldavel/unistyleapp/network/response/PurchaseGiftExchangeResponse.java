/*
 * Reports a purchase gift exchange's store, time, count and gift list from the results block. With
 * no block, the strings become empty and the count 0, but the gift list comes back null, so
 * callers must check it before using it.
 */
package com.caldavel.unistyleapp.network.response;

import com.caldavel.unistyleapp.network.model.GiftInfoItem;

import java.util.List;

public class PurchaseGiftExchangeResponse extends RcRm {
    private Results results;

    public List<GiftInfoItem> getGiftInfo() {
        if (results == null) {
            return null;
        }

        return results.gift_info_list;
    }

    public String getExchangeStore() {
        return results == null ? "" : results.exchange_store;
    }

    public String getExchangeTime() {
        return results == null ? "" : results.exchange_time;
    }

    public int getExchangeNumber() {
        return results == null ? 0 : results.exchange_number;
    }

    private class Results {
        String exchange_store;
        String exchange_time;
        List<GiftInfoItem> gift_info_list;
        int exchange_number;
    }
}
