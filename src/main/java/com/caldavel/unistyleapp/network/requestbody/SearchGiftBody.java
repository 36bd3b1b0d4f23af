/*
 * Holds credential, purchase_gift_event_id, channel and store_id, exactly the fields of
 * QueryInvoiceBody; the constructor takes credential first but assigns it third.
 */
package com.caldavel.unistyleapp.network.requestbody;

import com.caldavel.unistyleapp.network.model.Credential;

public class SearchGiftBody {

    private Credential credential;
    private String purchase_gift_event_id;
    private int channel;
    private String store_id;

    public SearchGiftBody(Credential credential, String purchase_gift_event_id, int channel, String store_id) {
        this.purchase_gift_event_id = purchase_gift_event_id;
        this.channel = channel;
        this.credential = credential;
        this.store_id = store_id;
    }
}
