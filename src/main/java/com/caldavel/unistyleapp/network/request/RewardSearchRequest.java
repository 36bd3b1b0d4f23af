/*
 * Searches rewards with one of two bodies: the three-argument constructor includes a page number,
 * while the two-argument one omits it. Both add a Credential of account and device ID plus
 * CHANNEL, and loadDataFromNetwork sends whichever body was built to getRewardSearch.
 */
package com.caldavel.unistyleapp.network.request;

import com.caldavel.unistyleapp.network.model.Credential;
import com.caldavel.unistyleapp.network.requestbody.RewardSearchBody;
import com.caldavel.unistyleapp.network.response.RewardSearchResponse;

import retrofit2.Call;

public class RewardSearchRequest extends UniRequest {
    private RewardSearchBody mRequestBody;

    public RewardSearchRequest(final String account, final String token, final int page) {
        Credential credential = new Credential(account, getDeviceID());
        mRequestBody = new RewardSearchBody(credential, token, page, CHANNEL);
    }

    public RewardSearchRequest(final String account, final String token) {
        Credential credential = new Credential(account, getDeviceID());
        mRequestBody = new RewardSearchBody(credential, token, CHANNEL);
    }

    @Override
    public Call<RewardSearchResponse> loadDataFromNetwork() {
        return getService().getRewardSearch(mRequestBody);
    }
}
