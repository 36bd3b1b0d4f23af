/*
 * Builds a password change body from a Credential of account and device ID, the old and new
 * passwords and CHANNEL; loadDataFromNetwork sends that fixed body to updatePassword and returns
 * the RcRm call.
 */
package com.caldavel.unistyleapp.network.request;

import com.caldavel.unistyleapp.network.model.Credential;
import com.caldavel.unistyleapp.network.requestbody.UpdatePasswordBody;
import com.caldavel.unistyleapp.network.response.RcRm;

import retrofit2.Call;

public class UpdatePasswordRequest extends UniRequest {

    public UpdatePasswordRequest(String account, String oldPassword, String newPassword) {
        Credential mCredential = new Credential(account, getDeviceID());
        requestBody = new UpdatePasswordBody(mCredential, oldPassword, newPassword, CHANNEL);
    }

    private UpdatePasswordBody requestBody;
    @Override
    public Call<RcRm> loadDataFromNetwork() {
        return getService().updatePassword(requestBody);
    }
}
