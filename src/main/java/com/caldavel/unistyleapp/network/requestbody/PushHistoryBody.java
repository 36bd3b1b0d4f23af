/*
 * Holds both tokens and an int offset; unlike the message bodies, it has no platform field.
 */
package com.caldavel.unistyleapp.network.requestbody;

public class PushHistoryBody {

    private String client_token;
    private String token;
    private int offset;

    public PushHistoryBody(String client_token,String token ,int offset){
        this.client_token = client_token;
        this.token = token;
        this.offset = offset;
    }

}
