/*
 * Request fields for a consumption history query over a date range, sent with a credential and a
 * channel.
 */
package com.caldavel.unistyleapp.network.requestbody;

import com.caldavel.unistyleapp.network.model.Credential;

public class GetConsumptionHistoryBody {

    /*{
        "request_body":
        "credential":{"account":"...","identifier":"eyJhbG*****","gid":"12345",identifier_type":1},
        "query_start_date":"2018-01-01","query_end_date":"2017-02-28","channel":1}}*/

    private Credential credential;

    /**
     * The dates are plain strings, and nothing here parses them or checks that the start comes
     * before the end.
     */
    private String query_start_date;
    private String query_end_date;
    private int channel;

    public GetConsumptionHistoryBody(Credential credential, String query_start_date, String query_end_date, int channel) {
        this.credential = credential;
        this.query_start_date = query_start_date;
        this.query_end_date = query_end_date;
        this.channel = channel;
    }
}
