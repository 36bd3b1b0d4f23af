/*
 * Queries remain-card data for an account using only a Credential (account plus inherited device
 * ID) and CHANNEL, with no token; loadDataFromNetwork sends that body to queryRemainCard.
 */
package com.caldavel.unistyleapp.network.request;

import com.caldavel.unistyleapp.network.model.Credential;
import com.caldavel.unistyleapp.network.requestbody.CredentialAndChannelBody;
import com.caldavel.unistyleapp.network.response.QueryRemainCardResponse;

import retrofit2.Call;

public class QueryRemainCardRequest extends UniRequest {

    private CredentialAndChannelBody requestBody;

    public QueryRemainCardRequest(String account) {

        requestBody = new CredentialAndChannelBody(new Credential(account,
                getDeviceID()), CHANNEL);
    }

    @Override
    public Call<QueryRemainCardResponse> loadDataFromNetwork() {
        return getService().queryRemainCard(requestBody);
    }
}
