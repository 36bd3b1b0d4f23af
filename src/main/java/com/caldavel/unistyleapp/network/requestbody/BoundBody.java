/*
 * Wraps a UserInfo with an int channel, and the constructor stores both as given with no checks.
 */
package com.caldavel.unistyleapp.network.requestbody;

import com.caldavel.unistyleapp.network.model.UserInfo;

public class BoundBody {

    private UserInfo user_info;
    private int channel;

    public BoundBody(UserInfo user_info, int channel) {
        this.user_info = user_info;
        this.channel = channel;
    }

}
