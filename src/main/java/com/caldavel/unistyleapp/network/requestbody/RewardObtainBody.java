/*
 * Holds credential, store_id, an event_id string and channel; the key is event_id, not
 * reward_event_id as in the other reward bodies.
 */
package com.caldavel.unistyleapp.network.requestbody;

import com.caldavel.unistyleapp.network.model.Credential;

public class RewardObtainBody {
    Credential credential;
    String store_id;
    String event_id;
    int channel;



    public RewardObtainBody(Credential credential, String store_id, String event_id, int channel) {
        this.credential = credential;
        this.store_id = store_id;
        this.event_id = event_id;
        this.channel = channel;
    }
}
