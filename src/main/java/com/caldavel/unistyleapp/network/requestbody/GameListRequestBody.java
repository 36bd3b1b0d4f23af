/*
 * Holds only a cardno string, stored as passed.
 */
package com.caldavel.unistyleapp.network.requestbody;

public class GameListRequestBody {

    private String cardno;

    public GameListRequestBody(String cardno) {
        this.cardno = cardno;
    }
}
