/*
 * Request fields for a bonus history query: a credential, a numeric bonus_type, offset and
 * channel, and a store_id string.
 */
package com.caldavel.unistyleapp.network.requestbody;

import com.caldavel.unistyleapp.network.model.Credential;

public class BonusHistoryQueryBody {
    public BonusHistoryQueryBody(Credential credential, int bonus_type, int offset, int channel, String store_id) {
        this.credential = credential;
        this.bonus_type = bonus_type;
        this.offset = offset;
        this.channel = channel;
        this.store_id = store_id;
    }

    /**
     * Field names match the request_body note below, so keep them identical when renaming.
     */
    private Credential credential;
    private int bonus_type;
    private int offset;
    private int channel;
    private String store_id;

/*
request_body:
credential
bonus_type
offset
channel
store_id
*/

}
