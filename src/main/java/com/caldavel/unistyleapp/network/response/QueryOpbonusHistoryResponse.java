/*
 * Response holding the member's OP bonus history as a list inside results, beside what RcRm holds.
 */
package com.caldavel.unistyleapp.network.response;

import com.caldavel.unistyleapp.network.model.OpbonusHistoryHistory;

import java.util.ArrayList;

public class QueryOpbonusHistoryResponse extends RcRm {

    private Results results;

    /**
     * May return null when the response has no results.
     */
    public Results getResults() {
        return results;
    }

    public class Results {

        private ArrayList<OpbonusHistoryHistory> bonus_history;

        /**
         * Null unless the response filled bonus_history, so check it before iterating.
         */
        public ArrayList<OpbonusHistoryHistory> getBonus_history() {
            return bonus_history;
        }
    }
}
