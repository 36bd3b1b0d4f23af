/*
 * Request fields to redeem a ticket record by id with credential, channel and store_id, where
 * ticket_amount is a string, not a number.
 */
package com.caldavel.unistyleapp.network.requestbody;

import com.caldavel.unistyleapp.network.model.Credential;

public class TicketRedeemBody {

    /**
     * Four of the five arguments are strings, so ticket_record_id, store_id and ticket_amount must
     * be passed in their declared positions.
     */
    public TicketRedeemBody(Credential credential, String ticket_record_id, int channel, String store_id, String ticket_amount) {
        this.credential = credential;
        this.ticket_record_id = ticket_record_id;
        this.channel = channel;
        this.store_id = store_id;
        this.ticket_amount = ticket_amount;
    }

    private Credential credential;
    private String ticket_record_id;
    private int channel;
    private String store_id;
    private String ticket_amount;

/*
    ticket_record_id
    credential
    channel
    store_id
    ticket_amount
    */
}
