/*
 * Starts password retrieval from the account alone: the constructor pairs the raw account string
 * with CHANNEL, without a Credential or device ID, and loadDataFromNetwork sends it to
 * retrievePassword.
 */
package com.caldavel.unistyleapp.network.request;

import com.caldavel.unistyleapp.network.requestbody.RetrievePasswordBody;
import com.caldavel.unistyleapp.network.response.RetrieveResponse;

import retrofit2.Call;

public class RetrievePasswordRequest extends UniRequest {

    private RetrievePasswordBody requestBody;

    public RetrievePasswordRequest(String account) {
        requestBody = new RetrievePasswordBody(account, CHANNEL);
    }

    @Override
    public Call<RetrieveResponse> loadDataFromNetwork() {
        return getService().retrievePassword(requestBody);
    }
}
