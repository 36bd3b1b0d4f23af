/*
 * Fetches the banner list from the CMS service; the call takes no arguments and no credential.
 */
package com.caldavel.unistyleapp.network.request;

import com.caldavel.unistyleapp.network.response.BannerResponse;

import retrofit2.Call;

public class GetBannerCMSRequest extends UniCMSRequest {

    @Override
    public Call<BannerResponse> loadDataFromNetwork() {
        return getService().getBanners();
    }
}
