/*
 * Fetches one page of push history with the same PushHistoryBody as the public variant, but
 * loadDataFromNetwork calls getPushHistory instead of getPublicPushHistory.
 */
package com.caldavel.unistyleapp.network.request;

import com.caldavel.unistyleapp.network.requestbody.PushHistoryBody;
import com.caldavel.unistyleapp.network.response.PushMessageHistoryResponse;

import retrofit2.Call;

public class PushHistoryRequest extends UniCMSRequest {
    private PushHistoryBody mRequestBody;

    public PushHistoryRequest(final String account, final String token, final int page) {
        mRequestBody = new PushHistoryBody(account, token, page);
    }

    @Override
    public Call<PushMessageHistoryResponse> loadDataFromNetwork() {
        return getService().getPushHistory(mRequestBody);
    }
}
