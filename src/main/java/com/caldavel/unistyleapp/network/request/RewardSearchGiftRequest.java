/*
 * Searches reward gifts by keyword code: the account with its device ID, the token, the keyword
 * code and CHANNEL go into the body, and loadDataFromNetwork sends it to getRewardSearchGift. The
 * body is built once, so each keyword needs a new request.
 */
package com.caldavel.unistyleapp.network.request;

import com.caldavel.unistyleapp.network.model.Credential;
import com.caldavel.unistyleapp.network.requestbody.RewardSearchGiftBody;
import com.caldavel.unistyleapp.network.requestbody.RewardSearchGiftResponse;

import retrofit2.Call;

public class RewardSearchGiftRequest extends UniRequest {
    private RewardSearchGiftBody mRequestBody;

    public RewardSearchGiftRequest(final String account,
                                   final String token,
                                   final String keywordCode) {
        Credential credential = new Credential(account, getDeviceID());
        mRequestBody = new RewardSearchGiftBody(credential, token, keywordCode, CHANNEL);
    }

    @Override
    public Call<RewardSearchGiftResponse> loadDataFromNetwork() {
        return getService().getRewardSearchGift(mRequestBody);
    }
}
