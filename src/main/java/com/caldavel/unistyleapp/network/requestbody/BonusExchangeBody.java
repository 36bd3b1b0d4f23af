/*
 * Pairs a Credential with the bonus_id to exchange, and both values are stored as given, nulls
 * included.
 */
package com.caldavel.unistyleapp.network.requestbody;

import com.caldavel.unistyleapp.network.model.Credential;

public class BonusExchangeBody {

    private Credential credential;
    private String bonus_id;

    public BonusExchangeBody(Credential credential, String bonus_id) {
        this.credential = credential;
        this.bonus_id = bonus_id;
    }
}
