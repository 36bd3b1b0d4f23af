/*
 * Mutable holder for a page of remaining card history, where a Results block wraps the history
 * list and the next-page marker. None of the getters checks for null.
 */
package com.caldavel.unistyleapp.network.response;

import com.caldavel.unistyleapp.network.model.RemainCardHistory;

import java.util.ArrayList;

public class QueryRemainCardHistoryResponse extends RcRm {

    private Results results;

    public Results getResults() {
        return results;
    }

    public void setResults(Results results) {
        this.results = results;
    }

    /**
     * This is a non-static inner class, so a Results can only be created through an enclosing
     * response instance.
     */
    public class Results {

        /**
         * Kept as a string, unlike the int offsets in most other replies here, so callers must
         * convert it themselves.
         */
        private String next;
        private ArrayList<RemainCardHistory> remain_card_history;

        public ArrayList<RemainCardHistory> getRemain_card_history() {
            return remain_card_history;
        }

        public void setRemain_card_history(ArrayList<RemainCardHistory> remain_card_history) {
            this.remain_card_history = remain_card_history;
        }

        public String getNext() {
            return next;
        }

        public void setNext(String next) {
            this.next = next;
        }

    }

}
