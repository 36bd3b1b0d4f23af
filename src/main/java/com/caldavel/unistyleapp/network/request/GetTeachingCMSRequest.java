/*
 * Fetches teaching content from the CMS; the body always carries the fixed string "teaching", and
 * the reply is read as a BannerResponse, the same type as banners.
 */
package com.caldavel.unistyleapp.network.request;

import com.caldavel.unistyleapp.network.requestbody.TeachingBody;
import com.caldavel.unistyleapp.network.response.BannerResponse;

import retrofit2.Call;

public class GetTeachingCMSRequest extends UniCMSRequest {

    private TeachingBody requestBody;


    public GetTeachingCMSRequest(){
        requestBody = new TeachingBody("teaching");
    }

    @Override
    public Call<BannerResponse> loadDataFromNetwork() {
        return getService().getTeaching(requestBody);
    }
}
