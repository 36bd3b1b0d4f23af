/*
 * Same fields as MarkMessageHasReadBody: two tokens, a list of integer ids and platform fixed to
 * "android".
 */
package com.caldavel.unistyleapp.network.requestbody;

import java.util.List;

//  刪除 resource id
public class MessageDeleteBody {

    String token;
    List<Integer> id;
    String client_token;
    String platform = "android";
    /**
     * Arguments come client_token first, then token.
     */
    public MessageDeleteBody(String client_token, String token, List<Integer> id){
        this.id = id;
        this.client_token = client_token;
        this.token = token;
    }
}
