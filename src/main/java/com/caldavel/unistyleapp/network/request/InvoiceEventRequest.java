/*
 * Fetches invoice event data: the constructor builds a Credential from the token and device id and
 * wraps only that in the body, which loadDataFromNetwork sends to getInvoiceEvent; no CHANNEL is
 * included.
 */
package com.caldavel.unistyleapp.network.request;

import com.caldavel.unistyleapp.network.model.Credential;
import com.caldavel.unistyleapp.network.requestbody.InvoiceEventRequestBody;
import com.caldavel.unistyleapp.network.response.InvoiceEventResponse;

import retrofit2.Call;

public class InvoiceEventRequest extends UniRequest {

    private InvoiceEventRequestBody mRequestBody;

    public InvoiceEventRequest(String token){
        Credential credential = new Credential(token, getDeviceID());
        mRequestBody = new InvoiceEventRequestBody(credential);
    }

    @Override
    public Call<InvoiceEventResponse> loadDataFromNetwork() {
        return getService().getInvoiceEvent(mRequestBody);
    }
}
