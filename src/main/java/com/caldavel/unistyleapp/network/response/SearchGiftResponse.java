/*
 * Returns a search reply's gift sections, or null when the results block is missing, so callers
 * must check the result before iterating over it.
 */
package com.caldavel.unistyleapp.network.response;

import com.caldavel.unistyleapp.network.model.GiftSectionItem;

import java.util.List;

public class SearchGiftResponse extends RcRm {
    private Results results;

    public List<GiftSectionItem> getGiftSectionList() {
        if (results == null) {
            return null;
        }

        return results.gift_section;
    }

    private class Results {
        List<GiftSectionItem> gift_section;
    }

}
