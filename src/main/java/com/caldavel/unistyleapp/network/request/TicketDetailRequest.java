/*
 * Loads ticket detail: the type string is kept apart from the body and passed to getTicketDetail
 * as its own argument, while the body holds a Credential, the ticket ID, CHANNEL and a fixed store
 * ID.
 */
package com.caldavel.unistyleapp.network.request;

import com.caldavel.unistyleapp.network.model.Credential;
import com.caldavel.unistyleapp.network.requestbody.TicketDetailBody;
import com.caldavel.unistyleapp.network.response.TicketDetailResponse;

import retrofit2.Call;

public class TicketDetailRequest extends UniRequest {
    /**
     * Its initializer runs before the constructor body, so the body always receives this fixed
     * value.
     */
    private String storeId = "1";
    private TicketDetailBody mRequestBody;
    private String mType;

    public TicketDetailRequest(final String account, final String type, final String ticket_id) {
        Credential credential = new Credential(account, getDeviceID());
        mType = type;
        mRequestBody = new TicketDetailBody(credential, ticket_id, CHANNEL, storeId);
    }

    @Override
    public Call<TicketDetailResponse> loadDataFromNetwork() {
        return getService().getTicketDetail(mType, mRequestBody);
    }
}
