/*
 * Fetches configuration data from the CMS service with no parameters, typed to ConfigResponse.
 */
package com.caldavel.unistyleapp.network.request;

import com.caldavel.unistyleapp.network.response.ConfigResponse;

import retrofit2.Call;

public class GetConfigCMSRequest extends UniCMSRequest {
    @Override
    public Call<ConfigResponse> loadDataFromNetwork() {
        return getService().getConfig();
    }
}
