/*
 * Holds credential, store_id, reward_event_id and channel, the same four fields as
 * RewardQueryPointsBody, each stored as given.
 */
package com.caldavel.unistyleapp.network.requestbody;

import com.caldavel.unistyleapp.network.model.Credential;

public class RewardSearchGiftBody {
    Credential credential;
    String store_id;
    String reward_event_id;
    int channel;


    public RewardSearchGiftBody(Credential credential, String store_id, String reward_event_id, int channel) {
        this.credential = credential;
        this.store_id = store_id;
        this.reward_event_id = reward_event_id;
        this.channel = channel;
    }
}
