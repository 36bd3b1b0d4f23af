/*
 * Holds a token pair for a request body, with platform always set to "android" by the constructor.
 */
package com.caldavel.unistyleapp.network.requestbody;

public class AddMemberTokenBody {
    private String token;
    private String platform;

    public AddMemberTokenBody(String client_token, String token) {
        this.platform = "android";
        this.client_token = client_token;
        this.token = token;
    }
    private String client_token;


}
