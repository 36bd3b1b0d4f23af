/*
 * Reports the rewards available now and the maximum reward as ints. Each falls back to 0 when the
 * results block is missing.
 */
package com.caldavel.unistyleapp.network.response;

public class RewardQueryPointsResponse extends RcRm {
    private Results results;

    public int getAvailableReward() {
        if (results == null) {
            return 0;
        }

        return results.available_reward;
    }

    public int getMaxReward() {
        if (results == null) {
            return 0;
        }

        return results.max_reward;
    }

    private class Results {
        int available_reward;//integer
        int max_reward;//本月可換取至多rewards
    }
}
