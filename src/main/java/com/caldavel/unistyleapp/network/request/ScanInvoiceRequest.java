/*
 * Adds an invoice from a scanned code: the full code string, a Credential of account and device
 * ID, and CHANNEL form the body, which loadDataFromNetwork sends to scanAddInvoice. No token is
 * included.
 */
package com.caldavel.unistyleapp.network.request;

import com.caldavel.unistyleapp.network.model.Credential;
import com.caldavel.unistyleapp.network.requestbody.ScanInvoiceBody;
import com.caldavel.unistyleapp.network.response.InvoiceAddResponse;

import retrofit2.Call;

public class ScanInvoiceRequest extends UniRequest {
    private ScanInvoiceBody mRequestBody;

    public ScanInvoiceRequest(final String account, final String fullCode) {
        Credential credential = new Credential(account, getDeviceID());
        mRequestBody = new ScanInvoiceBody(credential, fullCode, CHANNEL);
    }

    @Override
    public Call<InvoiceAddResponse> loadDataFromNetwork() {
        return getService().scanAddInvoice(mRequestBody);
    }
}
