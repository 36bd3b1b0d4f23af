/*
 * Adds an invoice entered by hand: the constructor copies the values of getYear, getMonth,
 * getReceipt_number, getAmount and getRand_code from a ManualReceiptInfo into a body with a
 * token-and-device Credential and CHANNEL, sent to mannualAddInvoice.
 */
package com.caldavel.unistyleapp.network.request;

import com.caldavel.unistyleapp.network.model.Credential;
import com.caldavel.unistyleapp.network.model.ManualReceiptInfo;
import com.caldavel.unistyleapp.network.requestbody.ManualAddInvoiceBody;
import com.caldavel.unistyleapp.network.response.InvoiceAddResponse;

import retrofit2.Call;

public class ManualAddInvoiceRequest extends UniRequest {

    private ManualAddInvoiceBody mRequestBody;

    public ManualAddInvoiceRequest(String token, ManualReceiptInfo manualReceiptInfo){
        Credential credential = new Credential(token, getDeviceID());
        // The getters are called once here, so later changes to the info object's fields are not
        // read again; a null manualReceiptInfo throws NullPointerException.
        mRequestBody = new ManualAddInvoiceBody(credential, manualReceiptInfo.getYear(),
                manualReceiptInfo.getMonth(),
                manualReceiptInfo.getReceipt_number(),
                manualReceiptInfo.getAmount(),
                manualReceiptInfo.getRand_code(), CHANNEL);
    }

    @Override
    public Call<InvoiceAddResponse> loadDataFromNetwork() {
        return getService().mannualAddInvoice(mRequestBody);
    }
}
