/*
 * Logs the member out: the token and device id form a Credential, paired with CHANNEL in a body
 * that loadDataFromNetwork sends to logout, whose result is an RcRm.
 */
package com.caldavel.unistyleapp.network.request;

import com.caldavel.unistyleapp.network.model.Credential;
import com.caldavel.unistyleapp.network.requestbody.CredentialAndChannelBody;
import com.caldavel.unistyleapp.network.response.RcRm;

import retrofit2.Call;

public class LogoutRequest extends UniRequest {


    private CredentialAndChannelBody requestBody;

    public LogoutRequest(String token){
        Credential credential = new Credential(token, getDeviceID());
        requestBody = new CredentialAndChannelBody(credential, CHANNEL);
    }

    @Override
    public Call<RcRm> loadDataFromNetwork() {
        return getService().logout(requestBody);
    }
}
