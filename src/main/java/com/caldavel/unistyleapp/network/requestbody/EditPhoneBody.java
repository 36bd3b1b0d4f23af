/*
 * Carries a Credential, the new mobile number as a string and an int channel for a phone change,
 * with no format check here.
 */
package com.caldavel.unistyleapp.network.requestbody;

import com.caldavel.unistyleapp.network.model.Credential;

public class EditPhoneBody {
    private Credential credential;
    private String new_mobile;
    private int channel;

    public EditPhoneBody(Credential credential, String new_mobile, int channel) {
        this.credential = credential;
        this.new_mobile = new_mobile;
        this.channel = channel;
    }
}
