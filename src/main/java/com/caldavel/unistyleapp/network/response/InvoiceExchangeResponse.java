/*
 * Wraps an invoice exchange reply whose results block holds a state and a list of exchange items.
 * Both getters check for a missing block first and then return state 1 or a null list.
 */
package com.caldavel.unistyleapp.network.response;

import com.caldavel.unistyleapp.network.model.InvoiceExchangeItem;

import java.util.List;

public class InvoiceExchangeResponse extends RcRm {
    private Results results;

    public int getState() {
        if (results == null) {
            return 1;
        }
        return results.state;
    }

    public List<InvoiceExchangeItem> getExchangeItems() {
        if (results == null) {
            return null;
        }

        return results.exchange_result;
    }

    private class Results {
        int state;
        List<InvoiceExchangeItem> exchange_result;

    }
}
