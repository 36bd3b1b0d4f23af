/*
 * Pulls the access token from a retrieve reply and returns an empty string when the results block
 * is absent.
 */
package com.caldavel.unistyleapp.network.response;

public class RetrieveResponse extends RcRm {
    private Results results;

    public String getUserToken() {
        if (results == null) {
            return "";
        }

        return results.user_access_token;
    }

    public class Results {
        private String user_access_token;
    }
}
