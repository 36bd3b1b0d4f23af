/*
 * Fetches store data from the CMS service with no parameters, typed to StoreResponse.
 */
package com.caldavel.unistyleapp.network.request;

import com.caldavel.unistyleapp.network.response.StoreResponse;

import retrofit2.Call;

public class GetStoreRequest extends UniCMSRequest {


    @Override
    public Call<StoreResponse> loadDataFromNetwork() {
        return getService().getStore();
    }
}
