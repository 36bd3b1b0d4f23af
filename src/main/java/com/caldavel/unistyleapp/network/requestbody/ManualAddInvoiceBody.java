/*
 * Fields for entering an invoice by hand: year, month, receipt number, amount and random code, all
 * as strings, plus credential and channel.
 */
package com.caldavel.unistyleapp.network.requestbody;

import com.caldavel.unistyleapp.network.model.Credential;

public class ManualAddInvoiceBody {

    private Credential credential;
    private String year;
    private String month;
    private String receipt_number;
    private String amount;
    private String rand_code;
    private int channel;
    /**
     * Fixed at 1 and not settable, whereas ScanInvoiceBody fixes its addmethod at 0.
     */
    private int addmethod = 1;


    public ManualAddInvoiceBody(Credential credential, String year, String month, String receipt_number, String amount, String rand_code, int channel) {
        this.credential = credential;
        this.year = year;
        this.month = month;
        this.receipt_number = receipt_number;
        this.amount = amount;
        this.rand_code = rand_code;
        this.channel = channel;
    }

}
