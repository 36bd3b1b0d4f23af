/*
 * Request fields for a bonus search; here type is a string, while BonusHistoryQueryBody uses an
 * int bonus_type.
 */
package com.caldavel.unistyleapp.network.requestbody;

import com.caldavel.unistyleapp.network.model.Credential;

public class BonusSearchBody {
    /**
     * Arguments go credential, type, store_id, offset, channel, and since offset and channel are
     * both ints, swapping them still compiles.
     */
    public BonusSearchBody(Credential credential, String type, String store_id, int offset, int channel) {
        this.credential = credential;
        this.type = type;
        this.store_id = store_id;
        this.offset = offset;
        this.channel = channel;
    }

    private Credential credential;
    private String type;
    private String store_id;
    private int offset;
    private int channel;
/*
    request_body:
    credential
    type
    store_id
    offset
    channel
    */


}
