/*
 * Request fields for a ticket list query: callers choose credential, offset, channel and
 * ticket_type, while the other fields are fixed.
 */
package com.caldavel.unistyleapp.network.requestbody;

import com.caldavel.unistyleapp.network.model.Credential;

public class TicketQueryBody {

    public TicketQueryBody(Credential credential, int offset, int channel, String ticket_type) {
        this.credential = credential;
        this.offset = offset;
        this.channel = channel;
        this.ticket_type = ticket_type;
    }

    /**
     * The constructor never sets these three, so every instance sends this same date range and
     * store_id "1".
     */
    private String query_start_date="0001/01/01";// yyyy/mm/dd
    private String query_end_date="4001/01/01"; // yyyy/mm/dd
    private String store_id="1";
    private Credential credential;
    private int offset;
    private int channel;
    private String ticket_type ;
/*
    request_body:
    credential
    query_start_date
    query_end_date
    store_id
    offset
    channel
    ticket_type
    */
}
