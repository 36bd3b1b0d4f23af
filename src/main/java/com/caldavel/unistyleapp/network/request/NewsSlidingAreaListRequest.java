/*
 * Requests the news sliding area list with no body and no stored state; loadDataFromNetwork just
 * asks the service for newsSlidingAreaList.
 */
package com.caldavel.unistyleapp.network.request;

import com.caldavel.unistyleapp.network.response.NewsSlidingAreaListResponse;

import retrofit2.Call;

public class NewsSlidingAreaListRequest extends UniCMSRequest {

    public NewsSlidingAreaListRequest() {
    }

    @Override
    public Call<NewsSlidingAreaListResponse> loadDataFromNetwork() {
        return getService().newsSlidingAreaList();
    }
}
