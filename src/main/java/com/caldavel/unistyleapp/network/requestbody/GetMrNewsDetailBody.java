/*
 * Same four fields as GetMrNewsBody plus an int id, and the constructor sets every field once.
 */
package com.caldavel.unistyleapp.network.requestbody;

public class GetMrNewsDetailBody {

    public GetMrNewsDetailBody(String lang, String action, int tb, String cid, int id) {
        this.lang = lang;
        this.action = action;
        this.tb = tb;
        this.cid = cid;
        this.id = id;
    }
    private String lang;
    private String action;
    private int tb;
    private String cid;
    private int id;

}
