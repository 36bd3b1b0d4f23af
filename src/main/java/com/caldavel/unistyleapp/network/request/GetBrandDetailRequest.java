/*
 * Fetches one brand's details from the CMS by id.
 */
package com.caldavel.unistyleapp.network.request;

import com.caldavel.unistyleapp.network.response.BrandDetailResponse;

import retrofit2.Call;

public class GetBrandDetailRequest extends UniCMSRequest {

    /**
     * The "" default is always replaced by the constructor argument, which may itself be null.
     */
    private String id = "";

    public GetBrandDetailRequest(String id){
        this.id = id;
    }


    @Override
    public Call<BrandDetailResponse> loadDataFromNetwork() {
        return getService().getBrandDetail(id);
    }
}
