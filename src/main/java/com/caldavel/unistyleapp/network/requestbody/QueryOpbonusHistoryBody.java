/*
 * Request fields for a bonus history query limited by start and end date strings, bonus type,
 * store, offset and channel.
 */
package com.caldavel.unistyleapp.network.requestbody;

import com.caldavel.unistyleapp.network.model.Credential;

public class QueryOpbonusHistoryBody {

    private Credential credential;
    private String query_start_date;
    private String query_end_date;
    private int bonus_type;
    private String store_id;
    private int offset;
    private int channel;

    /**
     * The parameters put offset before bonus_type, the reverse of the field order, and both are
     * ints, so (c, s, e, 0, 2, id, 1) sets offset 0 and bonus_type 2.
     */
    public QueryOpbonusHistoryBody(Credential credential, String query_start_date, String query_end_date, int offset,int bonus_type, String store_id, int channel) {
        this.credential = credential;
        this.query_start_date = query_start_date;
        this.query_end_date = query_end_date;
        this.bonus_type = bonus_type;
        this.store_id = store_id;
        this.offset = offset;
        this.channel = channel;
    }


}
