/*
 * Performs the gift exchange itself, using the same body type as the max-number request: a
 * Credential of account and device ID, gift code, point type, invoices, CHANNEL and token.
 * loadDataFromNetwork posts it to exchangePurchaseGift.
 */
package com.caldavel.unistyleapp.network.request;

import com.caldavel.unistyleapp.network.model.Credential;
import com.caldavel.unistyleapp.network.model.Invoice;
import com.caldavel.unistyleapp.network.requestbody.PurchaseGiftExchangeBody;
import com.caldavel.unistyleapp.network.response.PurchaseGiftExchangeResponse;

import java.util.List;

import retrofit2.Call;

public class PurchaseGiftExchangeRequest extends UniRequest {
    private PurchaseGiftExchangeBody mRequestBody;

    public PurchaseGiftExchangeRequest(final String account, final String token,
            final String giftCode, final String pointType, final List<Invoice> invoiceList) {
        Credential credential = new Credential(account, getDeviceID());
        // invoiceList goes into the body as given; unlike the max-number request, null is not
        // swapped for an empty list here.
        mRequestBody =
                new PurchaseGiftExchangeBody(credential, giftCode, pointType, invoiceList, CHANNEL,
                        token);
    }

    @Override
    public Call<PurchaseGiftExchangeResponse> loadDataFromNetwork() {
        return getService().exchangePurchaseGift(mRequestBody);
    }
}
