/*
 * Builds an exchange request naming a purchase gift event and a gift, with a list of Invoice
 * objects, credential, channel and store_id.
 */
package com.caldavel.unistyleapp.network.requestbody;

import com.caldavel.unistyleapp.network.model.Credential;
import com.caldavel.unistyleapp.network.model.Invoice;

import java.util.List;

public class PurchaseGiftExchangeBody {
    /**
     * The two id strings sit next to each other and are both Strings, so passing them in the wrong
     * order compiles but sends swapped ids.
     */
    public PurchaseGiftExchangeBody(Credential credential, String purchase_gift_event_id, String purchase_gift_id, List<Invoice> invoice, int channel, String store_id) {
        this.credential = credential;
        this.purchase_gift_event_id = purchase_gift_event_id;
        this.purchase_gift_id = purchase_gift_id;
        // The invoice list is kept by reference, so changing it before sending changes what this
        // body holds.
        this.invoice = invoice;
        this.channel = channel;
        this.store_id = store_id;
    }

    private Credential credential;
    private String purchase_gift_event_id;
    private String purchase_gift_id;
    private List<Invoice> invoice;
    private int channel;
    private String store_id;
/*
    request_body:
    credential
    purchase_gift_event_id
    purchase_gift_id
    invoice
    channel
    store_id
    */
}
