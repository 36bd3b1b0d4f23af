/*
 * Fetches the member's recommend code: a Credential built from the token and device id is paired
 * with CHANNEL at construction, and the resulting body goes to getRecommendCode.
 */
package com.caldavel.unistyleapp.network.request;

import com.caldavel.unistyleapp.network.model.Credential;
import com.caldavel.unistyleapp.network.requestbody.CredentialAndChannelBody;
import com.caldavel.unistyleapp.network.response.GetRecommendResponse;

import retrofit2.Call;

public class GetRecommendCodeRequest extends UniRequest {

    private CredentialAndChannelBody requestBody;

    public GetRecommendCodeRequest(String token){
        Credential credential = new Credential(token, getDeviceID());
        requestBody = new CredentialAndChannelBody(credential, CHANNEL);
    }

    @Override
    public Call<GetRecommendResponse> loadDataFromNetwork() {
        return getService().getRecommendCode(requestBody);
    }
}
