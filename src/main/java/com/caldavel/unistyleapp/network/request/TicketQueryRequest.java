/*
 * Builds one paged ticket query: the constructor packs the account, device ID, page, CHANNEL and
 * ticketType into a body, and loadDataFromNetwork sends that body under pathType, which goes as a
 * separate service argument rather than in the body.
 */
package com.caldavel.unistyleapp.network.request;

import com.caldavel.unistyleapp.network.model.Credential;
import com.caldavel.unistyleapp.network.requestbody.TicketQueryBody;
import com.caldavel.unistyleapp.network.response.TicketQueryResponse;

import retrofit2.Call;

public class TicketQueryRequest extends UniRequest {
    public TicketQueryRequest(String account, String pathType, String ticketType, int currentPage) {
        mRequestBody = new TicketQueryBody(new Credential(account , getDeviceID()), currentPage, CHANNEL, ticketType);
        this.mPathType = pathType;
    }

    private TicketQueryBody mRequestBody;
    private String mPathType;

    @Override
    public Call<TicketQueryResponse> loadDataFromNetwork() {
        return getService().ticketQuery(mPathType, mRequestBody);
    }
}
