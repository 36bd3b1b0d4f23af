/*
 * Reads the access token and mobile number from a login reply's results block. Each getter returns
 * an empty string when the block is null, and for the mobile also when the nested user info is
 * null.
 */
package com.caldavel.unistyleapp.network.response;

public class LoginResponse extends RcRm {
    private Results results;

    public String getUserToken() {
        if (results == null) {
            return "";
        }

        return results.user_access_token;
    }

    public String getUserMobile() {
        if (results == null || results.user_info == null) {
            return "";
        }

        return results.user_info.mobile;
    }

    public class Results {
        private String user_access_token;

        private LoginUserInfo user_info;
    }

    public class LoginUserInfo {
        private String mobile;
    }
}
