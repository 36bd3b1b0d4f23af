/*
 * Fetches one page of public push history: account, token and page number go into a
 * PushHistoryBody at construction, and loadDataFromNetwork sends it to getPublicPushHistory.
 */
package com.caldavel.unistyleapp.network.request;

import com.caldavel.unistyleapp.network.requestbody.PushHistoryBody;
import com.caldavel.unistyleapp.network.response.PushMessageHistoryResponse;

import retrofit2.Call;

public class PublicPushHistoryRequest extends UniCMSRequest {
    private PushHistoryBody mRequestBody;

    /**
     * The page number is stored as given, with no range check here.
     */
    public PublicPushHistoryRequest(final String account, final String token, final int page) {
        mRequestBody = new PushHistoryBody(account, token, page);
    }

    @Override
    public Call<PushMessageHistoryResponse> loadDataFromNetwork() {
        return getService().getPublicPushHistory(mRequestBody);
    }
}
