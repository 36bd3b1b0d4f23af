/*
 * Pages through an account's reward history for one event up to a caller-given end date; the start
 * date comes from a fixed field, and loadDataFromNetwork sends the built body to
 * getRewardQueryHistory.
 */
package com.caldavel.unistyleapp.network.request;

import com.caldavel.unistyleapp.network.model.Credential;
import com.caldavel.unistyleapp.network.requestbody.RewardQueryHistoryBody;
import com.caldavel.unistyleapp.network.response.RewardQueryHistoryResponse;

import retrofit2.Call;

public class RewardQueryHistoryRequest extends UniRequest {
    private RewardQueryHistoryBody mRequestBody;
    /**
     * Instance field initializers run before the constructor body, so this value is already set
     * when the constructor reads it; callers have no way to change it.
     */
    private String queryStartDate = "2016/12/01";

    public RewardQueryHistoryRequest(final String account, final String token,
            final String rewardEventId, final String queryEndDate, final int pageCount, int pageSize) {
        Credential credential = new Credential(account, getDeviceID());
        mRequestBody =
                new RewardQueryHistoryBody(credential, token, rewardEventId, queryStartDate,
                        queryEndDate, pageCount, pageSize, CHANNEL);
    }

    @Override
    public Call<RewardQueryHistoryResponse> loadDataFromNetwork() {
        return getService().getRewardQueryHistory(mRequestBody);
    }
}
