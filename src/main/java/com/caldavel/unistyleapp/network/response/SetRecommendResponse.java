/*
 * Returns the bonus history entry from a set-recommend reply, reading the results block with no
 * null check.
 */
package com.caldavel.unistyleapp.network.response;

import com.caldavel.unistyleapp.network.model.BonusHistoryInfo;

public class SetRecommendResponse extends RcRm {
    private Results results;

    public BonusHistoryInfo getBonusHistoryInfo() {
        return results.bonus_history_info;
    }

    private class Results {
        BonusHistoryInfo bonus_history_info;
    }
}
