/*
 * Sends a verification code: the body combines a Credential of userName and device ID with code,
 * CHANNEL and mode, and goes to verifyCode.
 */
package com.caldavel.unistyleapp.network.request;

import com.caldavel.unistyleapp.network.model.Credential;
import com.caldavel.unistyleapp.network.requestbody.VerifyBody;
import com.caldavel.unistyleapp.network.response.VerifyResponse;

import retrofit2.Call;

public class VerifyRequest extends UniRequest {
    public VerifyRequest(String userName, String code, int mode) {
        Credential mCredential = new Credential(userName, getDeviceID());

        requestBody = new VerifyBody(mCredential, code, CHANNEL, mode);

    }

    /**
     * Package-private, unlike the private bodies in the sibling requests.
     */
    VerifyBody requestBody;

    @Override
    public Call<VerifyResponse> loadDataFromNetwork() {
        return getService().verifyCode(requestBody);
    }
}
