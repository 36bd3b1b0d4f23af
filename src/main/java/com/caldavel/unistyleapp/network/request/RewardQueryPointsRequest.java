/*
 * Queries reward points for one event: a Credential of account and inherited device ID, the token,
 * the event ID and CHANNEL form the body, which loadDataFromNetwork passes to
 * getRewardQueryPoints. The body is built once, so repeated loads reuse it.
 */
package com.caldavel.unistyleapp.network.request;

import com.caldavel.unistyleapp.network.model.Credential;
import com.caldavel.unistyleapp.network.requestbody.RewardQueryPointsBody;
import com.caldavel.unistyleapp.network.response.RewardQueryPointsResponse;

import retrofit2.Call;

public class RewardQueryPointsRequest extends UniRequest {
    private RewardQueryPointsBody mRequestBody;

    public RewardQueryPointsRequest(final String account, final String token,
            final String rewardEventId) {
        Credential credential = new Credential(account, getDeviceID());
        mRequestBody = new RewardQueryPointsBody(credential, token, rewardEventId, CHANNEL);
    }

    @Override
    public Call<RewardQueryPointsResponse> loadDataFromNetwork() {
        return getService().getRewardQueryPoints(mRequestBody);
    }
}
