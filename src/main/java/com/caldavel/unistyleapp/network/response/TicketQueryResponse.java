/*
 * Returns a page of ticket records and the next-page offset. Without a results block, the list is
 * null and the offset is -1.
 */
package com.caldavel.unistyleapp.network.response;

import com.caldavel.unistyleapp.network.model.TicketItem;

import java.util.List;

public class TicketQueryResponse extends RcRm {
    private Results results;

    public int getNext() {
        if (results == null) {
            return -1;
        }

        return results.next;
    }

    public List<TicketItem> getTicketList() {
        if (results == null) {
            return null;
        }

        return results.ticket_record;
    }

    private class Results {
        int next;//Integer N / Null:取後台排序的下一個offset值
        List<TicketItem> ticket_record;
    }
}
