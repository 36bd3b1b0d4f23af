/*
 * Plain mutable holder that pairs the news kinds used as search fields with a list of news items.
 * Unlike the other replies here it does not extend RcRm, so it has no RC or RM.
 */
package com.caldavel.unistyleapp.network.response;

import com.caldavel.unistyleapp.network.model.MrNewsItem;
import com.caldavel.unistyleapp.network.model.MrNewsKind;

import java.util.List;

public class MrNewsResponse {
    private List<MrNewsKind> searchFields;

    private List<MrNewsItem> list;

    public List<MrNewsKind> getSearchFields() {
        return searchFields;
    }

    public void setSearchFields(List<MrNewsKind> searchFields) {
        this.searchFields = searchFields;
    }

    public List<MrNewsItem> getList() {
        return list;
    }

    public void setList(List<MrNewsItem> list) {
        this.list = list;
    }
}
