/*
 * Here channel is a String, not an int as in most bodies.
 */
package com.caldavel.unistyleapp.network.requestbody;

import com.caldavel.unistyleapp.network.model.Credential;

public class InvoiceExchageRequestBody {

    private Credential credential;
    private String channel;
    private String Active_ID;

    /**
     * The second argument, s, becomes Active_ID, and the third is channel.
     */
    public InvoiceExchageRequestBody(Credential credential, String s, String channel) {
        this.credential = credential;
        this.channel = channel;
        this.Active_ID = s;
    }
}
