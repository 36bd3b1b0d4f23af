/*
 * Lists message ids to mark, along with both tokens and a platform preset to "android".
 */
package com.caldavel.unistyleapp.network.requestbody;

import java.util.List;

//  請求 resource 要被標記的 id
public class MarkMessageHasReadBody {

    String token;
    List<Integer> id;
    String client_token;
    String platform = "android";
    /**
     * The id list is stored by reference, not copied.
     */
    public MarkMessageHasReadBody(String client_token, String token, List<Integer> id){
        this.id = id;
        this.client_token = client_token;
        this.token = token;
    }
}
