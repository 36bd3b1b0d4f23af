/*
 * Wraps a single identifier string, matching the one-key shape in the note below.
 */
package com.caldavel.unistyleapp.network.requestbody;

public class IdentifierCheckBody {

    private String identifier;

    /*{"request_body":
        {
        "identifier":"..."
        }
        }*/

    public IdentifierCheckBody(String identifier) {
        this.identifier = identifier;
    }
}
