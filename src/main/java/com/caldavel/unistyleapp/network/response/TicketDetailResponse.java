/*
 * Converts a ticket detail reply into a TicketItem. A missing results block gives null; otherwise
 * each call builds a new TicketItem and copies all twelve fields of the block into it through its
 * setters.
 */
package com.caldavel.unistyleapp.network.response;

import com.caldavel.unistyleapp.network.model.FeatureImage;
import com.caldavel.unistyleapp.network.model.TicketItem;

public class TicketDetailResponse extends RcRm {
    private Results results;

    public TicketItem getTicketDetailItem() {
        if (results == null) {
            return null;
        }

        // A new item is made on every call, so two calls return distinct TicketItem objects.
        TicketItem item = new TicketItem();
        item.setId(results.id);
        item.setTitle(results.title);
        item.setFeatureImage(results.feature_image);
        item.setSummary(results.summary);
        item.setContent(results.content);
        item.setRedeemStartDatetime(results.redeem_start_datetime);
        item.setRedeemEndDatetime(results.redeem_end_datetime);
        item.setRedeemCode(results.redeem_code);
        item.setRedeemStore(results.redeem_store);
        // The amount and money values stay strings, just as the block holds them; no number
        // parsing happens here.
        item.setTicketAmount(results.ticket_amount);
        item.setTransfer_money_total(results.transfer_money_total);
        item.setTransfer_ticket_amout(results.transfer_ticket_amout);

        return item;
    }

    /**
     * All of the fields are public, but the class itself is private, so only this response reads
     * them.
     */
    private class Results {
        public String id;
        public String title;
        public FeatureImage feature_image;
        public String summary;
        public String content;
        public String redeem_start_datetime;
        public String redeem_end_datetime;
        public String redeem_code;
        public String redeem_store;
        public String ticket_amount;
        public String transfer_money_total;
        public String transfer_ticket_amout;
    }
}
