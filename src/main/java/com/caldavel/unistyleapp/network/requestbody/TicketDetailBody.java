/*
 * Identifies one ticket by an id string together with credential, an int channel and store_id, in
 * the same shape as PurchaseGiftDetailBody.
 */
package com.caldavel.unistyleapp.network.requestbody;

import com.caldavel.unistyleapp.network.model.Credential;

public class TicketDetailBody {
    public TicketDetailBody(Credential credential, String id, int channel, String store_id) {
        this.credential = credential;
        this.id = id;
        this.channel = channel;
        this.store_id = store_id;
    }

    private Credential credential;
    private String id;
    private int channel;
    private String store_id;
/*
    request_body:
    credential
    id
    channel
    store_id
    */
}
