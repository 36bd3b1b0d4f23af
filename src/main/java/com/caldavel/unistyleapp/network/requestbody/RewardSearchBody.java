/*
 * Request fields for a reward search, with two constructors: one takes an offset and the other
 * leaves it out.
 */
package com.caldavel.unistyleapp.network.requestbody;

import com.caldavel.unistyleapp.network.model.Credential;

public class RewardSearchBody {
    Credential credential;
    String store_id;
    int channel;
    int offset;



/*
* request_body
credential
store_id
offset
channel
* */

    public RewardSearchBody(Credential credential, String store_id, int offset, int channel) {
        this.credential = credential;
        this.store_id = store_id;
        this.offset = offset;
        this.channel = channel;
    }
    /**
     * Without an offset argument, offset keeps the int default of 0, the same as calling the other
     * constructor with 0.
     */
    public RewardSearchBody(Credential credential, String store_id, int channel) {
        this.credential = credential;
        this.store_id = store_id;
        this.channel = channel;
    }

}
