/*
 * Fetches a single news item by id from the CMS service, passing the id unchanged to
 * getNewsDetail.
 */
package com.caldavel.unistyleapp.network.request;

import com.caldavel.unistyleapp.network.response.NewsDetailResponse;

import retrofit2.Call;

public class GetNewsDetailCMSRequest extends UniCMSRequest {

    private String id;

    public GetNewsDetailCMSRequest(String id){
        this.id = id;
    }

    @Override
    public Call<NewsDetailResponse> loadDataFromNetwork() {
        return getService().getNewsDetail(id);
    }
}
