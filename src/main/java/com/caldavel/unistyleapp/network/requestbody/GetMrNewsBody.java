/*
 * Holds lang, action, an int tb and a cid string; GetMrNewsDetailBody adds an int id to the same
 * fields.
 */
package com.caldavel.unistyleapp.network.requestbody;

public class GetMrNewsBody {
    public GetMrNewsBody(String lang, String action, int tb, String cid) {
        this.lang = lang;
        this.action = action;
        this.tb = tb;
        this.cid = cid;
    }

    private String lang;
    private String action;
    private int tb;
    private String cid;

}
