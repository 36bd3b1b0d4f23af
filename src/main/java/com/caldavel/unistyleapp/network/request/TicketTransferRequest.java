/*
 * Prepares a ticket transfer: the body holds a credential of account plus device ID, the transfer
 * code and the receiving account, and loadDataFromNetwork passes it with type to transferTicket.
 */
package com.caldavel.unistyleapp.network.request;

import com.caldavel.unistyleapp.network.model.Credential;
import com.caldavel.unistyleapp.network.requestbody.TicketTransferBody;
import com.caldavel.unistyleapp.network.response.TicketTransferResponse;

import retrofit2.Call;

public class TicketTransferRequest extends UniRequest {

    public TicketTransferRequest(String account, String type, String transferCode, String transferAccount) {
        // Unlike the other ticket bodies, this one takes no CHANNEL value.
        mRequestBody = new TicketTransferBody(new Credential(account, getDeviceID()), transferCode, transferAccount);
        this.mType = type;
    }

    private String mType;
    private TicketTransferBody mRequestBody;
    @Override
    public Call<TicketTransferResponse> loadDataFromNetwork() {
        return getService().transferTicket(mType, mRequestBody);
    }
}
