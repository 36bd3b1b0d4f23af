/*
 * Obtains a reward for one event: the constructor stores a body of Credential (account plus
 * inherited device ID), token, event ID and CHANNEL, and loadDataFromNetwork sends it to
 * obtainReward, returning a call for RewardObtainResponse.
 */
package com.caldavel.unistyleapp.network.request;

import com.caldavel.unistyleapp.network.model.Credential;
import com.caldavel.unistyleapp.network.requestbody.RewardObtainBody;
import com.caldavel.unistyleapp.network.response.RewardObtainResponse;

import retrofit2.Call;

public class RewardObtainRequest extends UniRequest {
    private RewardObtainBody mRequsetBody;

    public RewardObtainRequest(final String account, final String token,
            final String rewardEventId) {
        Credential credential = new Credential(account, getDeviceID());
        mRequsetBody = new RewardObtainBody(credential, token, rewardEventId, CHANNEL);
    }

    @Override
    public Call<RewardObtainResponse> loadDataFromNetwork() {
        return getService().obtainReward(mRequsetBody);
    }
}
