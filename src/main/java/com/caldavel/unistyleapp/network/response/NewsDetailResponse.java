/*
 * Returns a news detail reply's results object as it is, with no null check.
 */
package com.caldavel.unistyleapp.network.response;

import com.caldavel.unistyleapp.network.model.NewsDetailItem;

public class NewsDetailResponse extends RcRm {
    private NewsDetailItem results;

    public NewsDetailItem getResults() {
        return results;
    }
}
