/*
 * Returns a page of ticket redemption history and the next-page offset. When the results block is
 * absent they fall back to a null list and -1.
 */
package com.caldavel.unistyleapp.network.response;

import com.caldavel.unistyleapp.network.model.TicketHistoryItem;

import java.util.List;

public class TicketRedeemHistoryResponse extends RcRm {
    private Results results;

    public List<TicketHistoryItem> getTicketHistoryList() {
        if (results == null) {
            return null;
        }
        
        return results.ticket_history;
    }

    public int getNext() {
        if (results == null) {
            return -1;
        }

        return results.next;
    }

    private class Results {
        int next;//Integer 	N / Null:取後台排序的下一個offset值
        List<TicketHistoryItem> ticket_history;
    }
}
