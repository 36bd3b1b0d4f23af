/*
 * Exchanges a reward event gift: a Credential of account and device ID, the token, the gift ID,
 * the caller's remark and CHANNEL are built into one body, and loadDataFromNetwork posts it to
 * rewardExchange.
 */
package com.caldavel.unistyleapp.network.request;

import com.caldavel.unistyleapp.network.model.Credential;
import com.caldavel.unistyleapp.network.requestbody.RewardExchangeBody;
import com.caldavel.unistyleapp.network.response.RewardExchangeResponse;

import retrofit2.Call;

public class RewardExchangeRequest extends UniRequest {
    private RewardExchangeBody mRequestBody;

    public RewardExchangeRequest(final String account, final String token,
            final String rewardEventGiftId, final String remark) {
        Credential credential = new Credential(account, getDeviceID());
        // Here the token follows the Credential directly, whereas the purchase-gift bodies take
        // the token last.
        mRequestBody =
                new RewardExchangeBody(credential, token, rewardEventGiftId, remark, CHANNEL);
    }

    @Override
    public Call<RewardExchangeResponse> loadDataFromNetwork() {
        return getService().rewardExchange(mRequestBody);
    }
}
