/*
 * Carries one page of news items and a next offset that starts at -1 before any value is set.
 */
package com.caldavel.unistyleapp.network.response;

import com.caldavel.unistyleapp.network.model.NewsItem;

import java.util.List;

public class NewsResponse extends RcRm {
    private int next = -1;
    private List<NewsItem> results;

    public int getNext() {
        return next;
    }

    public List<NewsItem> getNewsList() {
        return results;
    }
}
