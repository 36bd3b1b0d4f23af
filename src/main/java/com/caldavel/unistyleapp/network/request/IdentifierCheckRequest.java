/*
 * Checks an identifier with the service: the string is wrapped in a body at construction and sent
 * to getIdentifierCheck, with no token, device id or CHANNEL attached.
 */
package com.caldavel.unistyleapp.network.request;

import com.caldavel.unistyleapp.network.requestbody.IdentifierCheckBody;
import com.caldavel.unistyleapp.network.response.IdentifierCheckResponse;

import retrofit2.Call;

public class IdentifierCheckRequest extends UniRequest {

    private IdentifierCheckBody requestBody;

    public IdentifierCheckRequest(String identifier){
        this.requestBody = new IdentifierCheckBody(identifier);
    }

    @Override
    public Call<IdentifierCheckResponse> loadDataFromNetwork() {
        return getService().getIdentifierCheck(requestBody);
    }
}
