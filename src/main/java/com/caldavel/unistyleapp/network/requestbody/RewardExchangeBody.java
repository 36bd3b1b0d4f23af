/*
 * Names a reward event and a gift to exchange, with credential, store and channel, and its fields
 * are package-private.
 */
package com.caldavel.unistyleapp.network.requestbody;

import com.caldavel.unistyleapp.network.model.Credential;

public class RewardExchangeBody {
    Credential credential;
    String store_id;
    String reward_event_id;
    String reward_gift_id;
    int channel;

    /**
     * store_id, reward_event_id and reward_gift_id are three adjacent strings, so argument order
     * matters.
     */
    public RewardExchangeBody(Credential credential, String store_id, String reward_event_id, String reward_gift_id, int channel) {
        this.credential = credential;
        this.store_id = store_id;
        this.reward_event_id = reward_event_id;
        this.reward_gift_id = reward_gift_id;
        this.channel = channel;
    }
}
