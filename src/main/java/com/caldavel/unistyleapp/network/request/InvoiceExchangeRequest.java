/*
 * Exchanges an invoice by id: a token-and-device Credential, the invoice id and the channel are
 * packed into one body at construction and sent to invoiceExchange.
 */
package com.caldavel.unistyleapp.network.request;

import com.caldavel.unistyleapp.network.model.Credential;
import com.caldavel.unistyleapp.network.requestbody.InvoiceExchageRequestBody;
import com.caldavel.unistyleapp.network.response.InvoiceExchangeResponse;

import retrofit2.Call;

public class InvoiceExchangeRequest extends UniRequest {

    private InvoiceExchageRequestBody mExchageRequestBody;

    public InvoiceExchangeRequest(String token, String invoiceId){
        Credential credential = new Credential(token, getDeviceID());
        // Appending "" turns CHANNEL into its String form, which this body takes, whatever
        // CHANNEL's declared type.
        mExchageRequestBody = new InvoiceExchageRequestBody(credential, invoiceId, CHANNEL + "");

    }

    @Override
    public Call<InvoiceExchangeResponse> loadDataFromNetwork() {
        return getService().invoiceExchange(mExchageRequestBody);
    }
}
