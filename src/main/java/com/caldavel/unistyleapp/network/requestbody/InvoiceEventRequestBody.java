/*
 * Carries only a Credential, and a null credential is stored as is.
 */
package com.caldavel.unistyleapp.network.requestbody;

import com.caldavel.unistyleapp.network.model.Credential;

public class InvoiceEventRequestBody {

    private Credential credential;

    public InvoiceEventRequestBody(Credential credential) {
        this.credential = credential;
    }
}
