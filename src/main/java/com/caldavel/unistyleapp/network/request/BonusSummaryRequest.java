/*
 * Fetches the bonus summary: the constructor turns the token into a Credential with the device id
 * and pairs it with CHANNEL, and loadDataFromNetwork sends that body to getBonusSummary.
 */
package com.caldavel.unistyleapp.network.request;

import com.caldavel.unistyleapp.network.model.Credential;
import com.caldavel.unistyleapp.network.requestbody.CredentialAndChannelBody;
import com.caldavel.unistyleapp.network.response.BonusSummaryResponse;

import retrofit2.Call;

public class BonusSummaryRequest extends UniRequest {

    private CredentialAndChannelBody requestBody;

    public BonusSummaryRequest(String token){
        Credential credential = new Credential(token, getDeviceID());
        requestBody = new CredentialAndChannelBody(credential, CHANNEL);
    }

    @Override
    public Call<BonusSummaryResponse> loadDataFromNetwork() {
        return getService().getBonusSummary(requestBody);
    }
}
