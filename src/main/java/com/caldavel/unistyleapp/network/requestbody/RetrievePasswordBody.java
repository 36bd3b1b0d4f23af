/*
 * Holds an identifier string and an int channel, with no credential.
 */
package com.caldavel.unistyleapp.network.requestbody;

public class RetrievePasswordBody {
    private String identifier;
    private int channel;

    public RetrievePasswordBody(String identifier, int channel) {
        this.identifier = identifier;
        this.channel = channel;
    }
}
