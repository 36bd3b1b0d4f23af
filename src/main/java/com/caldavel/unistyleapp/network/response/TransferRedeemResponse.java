/*
 * Returns the redeem code from a transfer redeem reply, without checking the results block for
 * null.
 */
package com.caldavel.unistyleapp.network.response;

public class TransferRedeemResponse extends RcRm {
    private Results results;


    public String getRedeemCode() {
        return results.redeem_code;
    }

    private class Results {
        private String redeem_code;

    }
}
