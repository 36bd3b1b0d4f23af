/*
 * Fetches member information: the token and device id form a Credential, which with CHANNEL makes
 * the same body shape used by the summary, recommend-code and logout requests, sent here to
 * getMemberInfo.
 */
package com.caldavel.unistyleapp.network.request;

import com.caldavel.unistyleapp.network.model.Credential;
import com.caldavel.unistyleapp.network.requestbody.CredentialAndChannelBody;
import com.caldavel.unistyleapp.network.response.GetMemberInfoResponse;

import retrofit2.Call;

public class GetMemberInfoRequest extends UniRequest {

    private CredentialAndChannelBody requestBody;

    public GetMemberInfoRequest(String token){
        Credential credential = new Credential(token, getDeviceID());
        requestBody = new CredentialAndChannelBody(credential, CHANNEL);
    }

    @Override
    public Call<GetMemberInfoResponse> loadDataFromNetwork() {
        return getService().getMemberInfo(requestBody);
    }
}
