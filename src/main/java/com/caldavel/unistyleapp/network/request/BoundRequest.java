/*
 * Sends the given UserInfo together with the inherited CHANNEL in one body to the service's bound
 * endpoint; unlike most requests here, no token or device id is added.
 */
package com.caldavel.unistyleapp.network.request;

import com.caldavel.unistyleapp.network.model.UserInfo;
import com.caldavel.unistyleapp.network.requestbody.BoundBody;
import com.caldavel.unistyleapp.network.response.BoundResponse;

import retrofit2.Call;

public class BoundRequest extends UniRequest {

    private BoundBody requestBody;

    public BoundRequest(UserInfo userInfo){

        requestBody = new BoundBody(userInfo, CHANNEL);
    }


    @Override
    public Call<BoundResponse> loadDataFromNetwork() {
        return getService().bound(requestBody);
    }
}
