/*
 * Asks for an account's bonus summary: the constructor pairs the account with the inherited device
 * ID in a Credential and wraps it with the CHANNEL constant, and loadDataFromNetwork sends that
 * body to getOpBonusSummary. No token is included.
 */
package com.caldavel.unistyleapp.network.request;

import com.caldavel.unistyleapp.network.model.Credential;
import com.caldavel.unistyleapp.network.requestbody.CredentialAndChannelBody;
import com.caldavel.unistyleapp.network.response.BonusSummaryResponse;

import retrofit2.Call;

public class OpBonusSummaryRequest extends UniRequest {

    private CredentialAndChannelBody requestBody;

    public OpBonusSummaryRequest(String account) {

        requestBody = new CredentialAndChannelBody(new Credential(account,
                getDeviceID()), CHANNEL);
    }

    @Override
    public Call<BonusSummaryResponse> loadDataFromNetwork() {
        return getService().getOpBonusSummary(requestBody);
    }
}
