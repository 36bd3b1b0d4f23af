/*
 * Request body for a VIP activity query, holding the credential, the activity kind, a start and
 * end date, and the channel. All five values come from the constructor and can be read or replaced
 * through plain getters and setters, so one instance can be reused by changing fields between
 * requests.
 */
package com.caldavel.unistyleapp.network.requestbody;

import com.caldavel.unistyleapp.network.model.Credential;

/**
 * 取得所有以可參與的 VIP 活動或已結束的 VIP 活動 Request body
 */
public class VipBankGiftActiveQueryBody {

    private Credential credential;
    private String active_kind;
    private String start_date;
    private String end_date;
    private int channel;

    /**
     * Dates are passed as strings and stored as given; this class does not check their format.
     */
    public VipBankGiftActiveQueryBody(Credential credential, String active_kind, String start_date, String end_date, int channel) {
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
