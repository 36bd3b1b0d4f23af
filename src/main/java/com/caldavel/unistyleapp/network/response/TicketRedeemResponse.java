/*
 * Reads the redeem code, redeem time, current datetime and title from a ticket redeem reply. Each
 * getter reads the results block directly, with no null check.
 */
package com.caldavel.unistyleapp.network.response;

public class TicketRedeemResponse extends RcRm {
    private Results results;


    public String getRedeemCode() {
        return results.redeem_code;
    }

    public String getRedeemDateTime() {
        return results.redeem_datetime;
    }

    public String getRedeemCurrentDateTime() {
        return results.current_datetime;
    }

    public String getTitle() {
        return results.title;
    }


    private class Results {
        private String redeem_code;
        private String redeem_datetime;
        private String current_datetime;
        private String title;

    }
}
