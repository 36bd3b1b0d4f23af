/*
 * Loads the detail of one purchase gift: a Credential built from the account and the inherited
 * device ID, the gift ID, CHANNEL and the token form the body, which loadDataFromNetwork sends to
 * getPurchaseGiftDetail.
 */
package com.caldavel.unistyleapp.network.request;

import com.caldavel.unistyleapp.network.model.Credential;
import com.caldavel.unistyleapp.network.requestbody.PurchaseGiftDetailBody;
import com.caldavel.unistyleapp.network.response.PurchaseGiftDetailResponse;

import retrofit2.Call;

public class PurchaseGiftDetailRequest extends UniRequest {
    private PurchaseGiftDetailBody mRequestBody;

    public PurchaseGiftDetailRequest(final String account, final String token, final String giftId) {
        Credential credential = new Credential(account, getDeviceID());
        mRequestBody = new PurchaseGiftDetailBody(credential, giftId, CHANNEL, token);
    }

    @Override
    public Call<PurchaseGiftDetailResponse> loadDataFromNetwork() {
        return getService().getPurchaseGiftDetail(mRequestBody);
    }
}
