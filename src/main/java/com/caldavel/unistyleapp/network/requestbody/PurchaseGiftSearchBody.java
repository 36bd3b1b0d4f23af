/*
 * Request fields for listing purchase gifts: credential, int offset and channel, and a store_id
 * string.
 */
package com.caldavel.unistyleapp.network.requestbody;

import com.caldavel.unistyleapp.network.model.Credential;

public class PurchaseGiftSearchBody {
    /**
     * offset and channel are neighbouring ints, so their order at the call site must be right.
     */
    public PurchaseGiftSearchBody(Credential credential, int offset, int channel, String store_id) {
        this.credential = credential;
        this.offset = offset;
        this.channel = channel;
        this.store_id = store_id;
    }

    private Credential credential;
    private int offset;
    private int channel;
    private String store_id;

/*
    request_body:
    credential
    offset
    channel
    store_id
    */


}
