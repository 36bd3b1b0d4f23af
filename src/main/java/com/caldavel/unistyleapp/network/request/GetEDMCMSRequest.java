/*
 * Fetches the EDM list for one store id from the CMS service, passing the id straight to
 * getEDMList.
 */
package com.caldavel.unistyleapp.network.request;

import com.caldavel.unistyleapp.network.response.EDMResponse;

import retrofit2.Call;

public class GetEDMCMSRequest extends UniCMSRequest {

    private String storeId;

    public GetEDMCMSRequest(String storeId){
        this.storeId = storeId;
    }

    @Override
    public Call<EDMResponse> loadDataFromNetwork() {
        return getService().getEDMList(storeId);
    }
}
