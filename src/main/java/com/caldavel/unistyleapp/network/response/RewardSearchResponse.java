/*
 * Exposes the raw results block along with a page of reward events and the next offset. A missing
 * block gives a null list and an offset of -1.
 */
package com.caldavel.unistyleapp.network.response;

import com.caldavel.unistyleapp.network.model.RewardEventInfoItem;

import java.util.List;

public class RewardSearchResponse extends RcRm {
    private Results results;
    private int next;

    public Results getResults() {
        return results;
    }

    public int getNextOffset() {
        if (results == null) {
            return -1;
        }

        return results.next;
    }

    public List<RewardEventInfoItem> getRewardEventInfoList() {
        if (results == null) {
            return null;
        }

        return results.Reward_Event_Info;
    }

    public class Results {
        int next;
        List<RewardEventInfoItem> Reward_Event_Info;

        /**
         * Because the constructor is private, only code inside this response can create a Results.
         */
        private Results() {}
    }
}
