/*
 * Pairs a Credential with an int channel, and toString prints both using Credential's own
 * toString.
 */
package com.caldavel.unistyleapp.network.requestbody;

import com.caldavel.unistyleapp.network.model.Credential;

public class CredentialAndChannelBody {

    private Credential credential;
    private int channel;

    public CredentialAndChannelBody(Credential credential, int channel) {
        this.credential = credential;
        this.channel = channel;
    }

    @Override
    public String toString() {
        // String concatenation turns a null credential into the text "null" instead of throwing.
        return "CredentialAndChannelBody{" +
                "credential=" + credential +
                ", channel=" + channel +
                '}';
    }
}
