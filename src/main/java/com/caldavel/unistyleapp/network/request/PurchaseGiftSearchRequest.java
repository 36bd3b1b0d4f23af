/*
 * Searches purchase gifts page by page: the constructor stores a body of Credential (account plus
 * inherited device ID), query page, CHANNEL and token, and loadDataFromNetwork sends it to
 * getPurchaseGiftSearch, so each page needs a new request object.
 */
package com.caldavel.unistyleapp.network.request;

import com.caldavel.unistyleapp.network.model.Credential;
import com.caldavel.unistyleapp.network.requestbody.PurchaseGiftSearchBody;
import com.caldavel.unistyleapp.network.response.PurchaseGiftSearchResponse;

import retrofit2.Call;

public class PurchaseGiftSearchRequest extends UniRequest {
    PurchaseGiftSearchBody mRequestBody;

    public PurchaseGiftSearchRequest(final String account, final String token, final int queryPage) {
        Credential credential = new Credential(account, getDeviceID());
        mRequestBody = new PurchaseGiftSearchBody(credential, queryPage, CHANNEL, token);
    }

    @Override
    public Call<PurchaseGiftSearchResponse> loadDataFromNetwork() {
        return getService().getPurchaseGiftSearch(mRequestBody);
    }
}
