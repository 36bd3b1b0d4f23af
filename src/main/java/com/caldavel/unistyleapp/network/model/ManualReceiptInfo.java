/*
 * Mutable holder for manually entered receipt details: year, month, receipt number, amount and
 * rand_code, all kept as strings. Setters and getters pass values through unchanged, with no
 * parsing, range checks or null defaults, so numeric fields such as amount or month must be
 * validated or converted by the caller.
 */
package com.caldavel.unistyleapp.network.model;

public class ManualReceiptInfo {
    private String year;
    private String month;

    private String receipt_number;

    private String amount;

    private String rand_code;

    public void setYear(String year) {
        this.year = year;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setReceipt_number(String receipt_number) {
        this.receipt_number = receipt_number;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setRand_code(String rand_code) {
        this.rand_code = rand_code;
    }

    public String getYear() {
        return year;
    }

    public String getMonth() {
        return month;
    }

    public String getReceipt_number() {
        return receipt_number;
    }

    public String getAmount() {
        return amount;
    }

    public String getRand_code() {
        return rand_code;
    }

}
