/*
 * Identifies a reward event within a store for a points query, with credential and channel.
 */
package com.caldavel.unistyleapp.network.requestbody;

import com.caldavel.unistyleapp.network.model.Credential;

public class RewardQueryPointsBody {
    Credential credential;
    String store_id;
    String reward_event_id;
    int channel;

    /**
     * The arguments map one-to-one onto the fields in their declared order.
     */
    public RewardQueryPointsBody(Credential credential, String store_id, String reward_event_id, int channel) {
        this.credential = credential;
        this.store_id = store_id;
        this.reward_event_id = reward_event_id;
        this.channel = channel;
    }
}
