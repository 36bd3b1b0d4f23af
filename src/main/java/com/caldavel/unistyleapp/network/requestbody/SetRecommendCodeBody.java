/*
 * Carries a recommended_code string with the credential and an int channel, and the code is not
 * checked or trimmed here.
 */
package com.caldavel.unistyleapp.network.requestbody;

import com.caldavel.unistyleapp.network.model.Credential;

public class SetRecommendCodeBody {

    private Credential credential;
    private String recommended_code;
    private int channel;

    public SetRecommendCodeBody(Credential credential, String recommended_code, int channel) {
        this.credential = credential;
        this.recommended_code = recommended_code;
        this.channel = channel;
    }



}
