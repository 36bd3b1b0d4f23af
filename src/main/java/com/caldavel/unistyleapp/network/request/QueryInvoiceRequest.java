/*
 * Queries one invoice by code: the constructor combines a Credential of account and inherited
 * device ID, the inquired invoice code, CHANNEL and token into a QueryInvoiceBody, and
 * loadDataFromNetwork passes it to getQueryInvoice.
 */
package com.caldavel.unistyleapp.network.request;

import com.caldavel.unistyleapp.network.model.Credential;
import com.caldavel.unistyleapp.network.requestbody.QueryInvoiceBody;
import com.caldavel.unistyleapp.network.response.QueryInvoiceResponse;

import retrofit2.Call;

public class QueryInvoiceRequest extends UniRequest {
    QueryInvoiceBody mRequestBody;

    public QueryInvoiceRequest(final String account,
                               final String token,
                               final String inquired_invoiceCode) {
        mRequestBody =
                new QueryInvoiceBody(new Credential(account, getDeviceID()), inquired_invoiceCode,
                        CHANNEL, token);
    }

    @Override
    public Call<QueryInvoiceResponse> loadDataFromNetwork() {
        return getService().getQueryInvoice(mRequestBody);
    }
}
