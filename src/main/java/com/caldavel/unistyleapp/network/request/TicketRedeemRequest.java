package com.caldavel.unistyleapp.network.request;

import com.caldavel.unistyleapp.network.model.Credential;
import com.caldavel.unistyleapp.network.requestbody.TicketRedeemBody;
import com.caldavel.unistyleapp.network.response.TicketRedeemResponse;

import retrofit2.Call;

public class TicketRedeemRequest extends UniRequest {
    public TicketRedeemRequest(String account, String storeId, String type, String ticketRecordId, String ticketAmount) {
        // Body order differs from the parameter order: ticketRecordId comes before CHANNEL and
        // storeId. type never goes into the body.
        mRequestBody = new TicketRedeemBody(new Credential(account, getDeviceID()), ticketRecordId, CHANNEL, storeId, ticketAmount);
        this.mType = type;
    }
    private String mType;
    private TicketRedeemBody mRequestBody;
    @Override
    public Call<TicketRedeemResponse> loadDataFromNetwork() {
        // mType is passed as the first argument of the service call.
        return getService().redeemTicket(mType, mRequestBody);
    }
}
