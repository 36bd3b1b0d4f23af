/*
 * Response holding one remaining-card record inside results, beside what RcRm holds.
 */
package com.caldavel.unistyleapp.network.response;

import com.caldavel.unistyleapp.network.model.RemainCardInfo;

public class QueryRemainCardResponse extends RcRm {

    private Results results;

    /**
     * May return null when the response has no results.
     */
    public Results getResults() {
        return results;
    }

    public class Results {

        private RemainCardInfo remain_card_info;

        /**
         * Null unless the response filled remain_card_info.
         */
        public RemainCardInfo getRemain_card_info() {
            return remain_card_info;
        }
    }
}
