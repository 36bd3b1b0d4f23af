/*
 * Asks the service how many of a gift can be exchanged for the given point type and invoices; the
 * body is built once in the constructor from a Credential of account and device ID, and
 * loadDataFromNetwork posts it to getExchangeMaxNumber.
 */
package com.caldavel.unistyleapp.network.request;

import com.caldavel.unistyleapp.network.model.Credential;
import com.caldavel.unistyleapp.network.model.Invoice;
import com.caldavel.unistyleapp.network.requestbody.PurchaseGiftExchangeBody;
import com.caldavel.unistyleapp.network.response.PurchaseGiftMaxNumberResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class PurchaseGiftExchangeMaxNumberRequest extends UniRequest {
    private PurchaseGiftExchangeBody mRequestBody;

    public PurchaseGiftExchangeMaxNumberRequest(final String account, final String token,
            final String giftCode, final String pointType, final List<Invoice> invoiceList) {
        Credential credential = new Credential(account, getDeviceID());
        // A null invoiceList is replaced by a new empty ArrayList, so the body never receives null
        // for its invoices; a non-null list is passed on as given.
        List<Invoice> usedInvoices = invoiceList == null ? new ArrayList<Invoice>() : invoiceList;
        mRequestBody = new PurchaseGiftExchangeBody(credential, giftCode, pointType, usedInvoices,
                CHANNEL, token);
    }

    @Override
    public Call<PurchaseGiftMaxNumberResponse> loadDataFromNetwork() {
        return getService().getExchangeMaxNumber(mRequestBody);
    }
}
