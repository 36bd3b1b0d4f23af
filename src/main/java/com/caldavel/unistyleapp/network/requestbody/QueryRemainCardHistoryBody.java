/*
 * Request fields for a card history query over a date range, with credential, offset and channel.
 */
package com.caldavel.unistyleapp.network.requestbody;

import com.caldavel.unistyleapp.network.model.Credential;

public class QueryRemainCardHistoryBody {

    /*{"request_body":
        {
        "credential":{"account":"...","identifier":"eyJhbG*****","gid":"12345",identifier_type":1},
        "query_start_date":"2018-01-01","query_end_date":"2017-02-28","offset":"0","channel":1}}*/

    private Credential credential;
    /**
     * Both dates stay unparsed strings, so their format and order are up to the caller.
     */
    private String query_start_date;
    private String query_end_date;
    /**
     * offset and channel are ints, set in the same order the constructor takes them.
     */
    private int offset;
    private int channel;

    public QueryRemainCardHistoryBody(Credential credential, String query_start_date, String query_end_date, int offset, int channel) {
        this.credential = credential;
        this.query_start_date = query_start_date;
        this.query_end_date = query_end_date;
        this.offset = offset;
        this.channel = channel;
    }
}
