/*
 * Returns a page of reward history entries and the next-page offset. The list getter gives null
 * for a missing results block, while the offset getter reads the block directly.
 */
package com.caldavel.unistyleapp.network.response;

import com.caldavel.unistyleapp.network.model.RewardHistoryInfo;

import java.util.List;

public class RewardQueryHistoryResponse extends RcRm {
    private Results results;

    public List<RewardHistoryInfo> getRewardHistoryList() {
        if (results == null) {
            return null;
        }

        return results.rewards_history;
    }

    public int getNextOffset() {
        return results.next;
    }

    private class Results {
        int next;//Integer Y / Null:取後台排序的下一個offset值
        List<RewardHistoryInfo> rewards_history;
    }
}
