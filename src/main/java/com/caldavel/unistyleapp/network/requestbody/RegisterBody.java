/*
 * Pairs a UserInfo with an int verify_send, both stored as given.
 */
package com.caldavel.unistyleapp.network.requestbody;

import com.caldavel.unistyleapp.network.model.UserInfo;

public class RegisterBody {

    private UserInfo user_info;
    private int verify_send;

    public RegisterBody(UserInfo user_info, int verify_send) {
        this.user_info = user_info;
        this.verify_send = verify_send;
    }
}
