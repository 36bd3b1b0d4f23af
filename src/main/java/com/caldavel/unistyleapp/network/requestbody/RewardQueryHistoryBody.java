/*
 * Request fields for reward history: store, reward event, date range, rewards_type, offset and
 * channel, all package-private.
 */
package com.caldavel.unistyleapp.network.requestbody;

import com.caldavel.unistyleapp.network.model.Credential;

public class RewardQueryHistoryBody {
    Credential credential;
    String store_id;
    String reward_event_id;
    String query_start_date;
    String query_end_date;
    int rewards_type;
    int offset;
    int channel;

    /**
     * Four strings come before three ints, in the order store_id, reward_event_id, start date, end
     * date, then rewards_type, offset, channel, so swapping arguments of the same type still
     * compiles.
     */
    public RewardQueryHistoryBody(Credential credential, String store_id, String reward_event_id, String query_start_date, String query_end_date, int rewards_type, int offset, int channel) {
        this.credential = credential;
        this.store_id = store_id;
        this.reward_event_id = reward_event_id;
        this.query_start_date = query_start_date;
        this.query_end_date = query_end_date;
        this.rewards_type = rewards_type;
        this.offset = offset;
        this.channel = channel;
    }
}
