/*
 * Holds a reply's list of sliding-area news entries, and the setter lets the whole list be
 * replaced after the reply is built.
 */
package com.caldavel.unistyleapp.network.response;

import com.caldavel.unistyleapp.network.model.NewsSlidingArea;

import java.util.List;

public class NewsSlidingAreaListResponse extends RcRm {
    private List<NewsSlidingArea> results;

    public List<NewsSlidingArea> getResults() {
        return results;
    }

    public void setResults(List<NewsSlidingArea> results) {
        this.results = results;
    }
}
