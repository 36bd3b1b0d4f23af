/*
 * Sends only a new password, with no old one: the constructor pairs the account with the device ID
 * in a Credential, wraps it with newPassword and CHANNEL, and loadDataFromNetwork posts that body
 * to updateNoPassword, expecting an RcRm reply.
 */
package com.caldavel.unistyleapp.network.request;

import com.caldavel.unistyleapp.network.model.Credential;
import com.caldavel.unistyleapp.network.requestbody.UpdateNoPasswordBody;
import com.caldavel.unistyleapp.network.response.RcRm;

import retrofit2.Call;

public class UpdateNoPasswordRequest extends UniRequest {

    public UpdateNoPasswordRequest(String account, String newPassword) {
        Credential mCredential = new Credential(account, getDeviceID());
        // newPassword and CHANNEL go in the body. Their values are fixed at construction.
        requestBody = new UpdateNoPasswordBody(mCredential, newPassword, CHANNEL);
    }

    private UpdateNoPasswordBody requestBody;

    @Override
    public Call<RcRm> loadDataFromNetwork() {
        return getService().updateNoPassword(requestBody);
    }

}
