/*
 * Request body for searching VIP Bank transaction records, with the same five fields as the
 * activity query body: credential, activity kind, start date, end date and channel. Each field is
 * set by the constructor and has a plain getter and setter.
 */
package com.caldavel.unistyleapp.network.requestbody;

import com.caldavel.unistyleapp.network.model.Credential;

/**
 * 查詢 VIP Bank 交易訊息 Request body
 */
public class VipBankGiftSearchBody {

    private Credential credential;
    private String active_kind;
    private String start_date;
    private String end_date;
    private int channel;

    /**
     * start_date and end_date are strings stored as given; this class checks neither their format
     * nor that the start comes before the end.
     */
    public VipBankGiftSearchBody(Credential credential, String active_kind, String start_date, String end_date, int channel) {
        this.credential = credential;
        this.active_kind = active_kind;
        this.start_date = start_date;
        this.end_date = end_date;
        this.channel = channel;
    }

    public Credential getCredential() {
        return credential;
    }

    public void setCredential(Credential credential) {
        this.credential = credential;
    }

    public String getActive_kind() {
        return active_kind;
    }

    public void setActive_kind(String active_kind) {
        this.active_kind = active_kind;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }
}
