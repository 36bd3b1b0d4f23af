/*
 * Bundles a Credential with a type string and an id string as request fields, and the constructor
 * stores each argument unchanged.
 */
package com.caldavel.unistyleapp.network.requestbody;

import com.caldavel.unistyleapp.network.model.Credential;

public class BonusDetailBody {
    public BonusDetailBody(Credential credential, String type, String id) {
        this.credential = credential;
        this.type = type;
        this.id = id;
    }
    private Credential credential;
    private String type;
    private String id;


}
