/*
 * Carries credential, channel and verify_type, matching the keys in the note above the fields.
 */
package com.caldavel.unistyleapp.network.requestbody;

import com.caldavel.unistyleapp.network.model.Credential;

public class ResendVerifyCodeBody {

    /**
     * {"credential":{"account":"...","identifier":"eyJhbG*****","gid":"12345","identifier_type":1},"channel":1,"verify_type":2}
     * }
     */

    private Credential credential;
    private int channel;
    private int verify_type;

    /**
     * channel and verify_type are both ints, so the call must pass channel first.
     */
    public ResendVerifyCodeBody(Credential credential, int channel, int verify_type) {
        this.credential = credential;
        this.channel = channel;
        this.verify_type = verify_type;
    }
}
