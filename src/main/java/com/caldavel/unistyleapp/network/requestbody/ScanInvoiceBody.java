/*
 * Adds an invoice from a scanned barcode string, with credential and channel.
 */
package com.caldavel.unistyleapp.network.requestbody;

import com.caldavel.unistyleapp.network.model.Credential;

public class ScanInvoiceBody {

    private Credential credential;
    private String barCode;
    private int channel;
    /**
     * Fixed at 0 and not settable, whereas ManualAddInvoiceBody uses 1.
     */
    private int addmethod = 0;

    public ScanInvoiceBody(Credential credential, String barCode, int channel) {
        this.credential = credential;
        this.barCode = barCode;
        this.channel = channel;
    }
}
