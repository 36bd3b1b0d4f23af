/*
 * Returns the maximum exchange number and its description, both as strings. Each is an empty
 * string when the results block is missing.
 */
package com.caldavel.unistyleapp.network.response;

public class PurchaseGiftMaxNumberResponse extends RcRm {
    private Results results;

    public String getExchangeMaxNumber() {
        return results == null ? "" : results.exchange_max_number;
    }
    public String getExchangeDescription() {
        return results == null ? "" : results.exchange_description;
    }

    private class Results {
        String exchange_max_number;
        String exchange_description;
    }
}
