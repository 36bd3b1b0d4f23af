package com.caldavel.unistyleapp.network.request;

import com.caldavel.unistyleapp.network.model.Credential;
import com.caldavel.unistyleapp.network.requestbody.TicketRedeemHistoryBody;
import com.caldavel.unistyleapp.network.response.TicketRedeemHistoryResponse;

import retrofit2.Call;

/**
 * Same shape as TicketQueryRequest: page and ticketType go in the body, and pathType is a separate
 * service-call argument.
 */
public class TicketRedeemHistoryRequest extends UniRequest {
    public TicketRedeemHistoryRequest(String account, String pathType, String ticketType, int page) {
        // The body is built once here, so a later change to CHANNEL does not affect this request.
        mRequestBody = new TicketRedeemHistoryBody(new Credential(account, getDeviceID()), page, CHANNEL, ticketType);
        this.mPathType = pathType;
    }
    private TicketRedeemHistoryBody mRequestBody;
    private String mPathType;
    @Override
    public Call<TicketRedeemHistoryResponse> loadDataFromNetwork() {
        return getService().getTicketRedeemHistory(mPathType, mRequestBody);
    }
}
