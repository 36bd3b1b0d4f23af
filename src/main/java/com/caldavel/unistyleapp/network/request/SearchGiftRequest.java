/*
 * Looks up gifts for one promotion: a Credential of account and device ID, the promotion ID,
 * CHANNEL and the token form the body, and loadDataFromNetwork sends it to
 * getPurchaseGiftSearchGift for a SearchGiftResponse call.
 */
package com.caldavel.unistyleapp.network.request;

import com.caldavel.unistyleapp.network.model.Credential;
import com.caldavel.unistyleapp.network.requestbody.SearchGiftBody;
import com.caldavel.unistyleapp.network.response.SearchGiftResponse;

import retrofit2.Call;

public class SearchGiftRequest extends UniRequest {
    SearchGiftBody mRequestBody;

    public SearchGiftRequest(final String account,
                             final String token,
                             final String promotionId) {
        Credential credential = new Credential(account, getDeviceID());
        mRequestBody = new SearchGiftBody(credential, promotionId, CHANNEL, token);
    }

    @Override
    public Call<SearchGiftResponse> loadDataFromNetwork() {
        return getService().getPurchaseGiftSearchGift(mRequestBody);
    }
}
