/*
 * Holds a page of push messages plus an unread count and next offset, both of which the reply
 * carries as strings.
 */
package com.caldavel.unistyleapp.network.response;

import com.caldavel.unistyleapp.network.model.PushMessageItem;

import java.util.List;

public class PushMessageHistoryResponse extends RcRm {
    private String not_read_count;
    private String next;
    private List<PushMessageItem> results;

    public String getNotReadCount() {
        return not_read_count == null ? "0" : not_read_count;
    }

    public int getNext() {
        // A null next gives -1. Otherwise the string is parsed, so "5" gives 5 and a non-numeric
        // value throws NumberFormatException.
        return next == null ? -1 : Integer.valueOf(next);
    }

    public List<PushMessageItem> getPushMessageList() {
        return results;
    }
}
