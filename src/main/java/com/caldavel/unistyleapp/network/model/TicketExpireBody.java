/*
 * Bundles a credential, redeem code and integer channel, set once by the constructor, which takes
 * the code before the channel.
 */
package com.caldavel.unistyleapp.network.model;

public class TicketExpireBody {

    private Credential credential;
    private int channel;
    private String redeem_code;

    public TicketExpireBody(Credential credential, String redeemCode, int channel) {
        this.credential = credential;
        this.channel = channel;
        this.redeem_code = redeemCode;
    }
}
