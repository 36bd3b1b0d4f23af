/*
 * Expires a ticket: the body holds a Credential of account and device ID, the ticket ID and
 * CHANNEL, while the type is stored separately and passed to expireTicket beside the body by
 * loadDataFromNetwork.
 */
package com.caldavel.unistyleapp.network.request;

import com.caldavel.unistyleapp.network.model.Credential;
import com.caldavel.unistyleapp.network.model.TicketExpireBody;
import com.caldavel.unistyleapp.network.response.TicketExpireResponse;

import retrofit2.Call;

public class TicketExpireRequest extends UniRequest {
    private TicketExpireBody mRequestBody;
    private String mType;

    public TicketExpireRequest(final String account, final String type, final String ticket_id) {
        Credential credential = new Credential(account, getDeviceID());
        mRequestBody = new TicketExpireBody(credential, ticket_id, CHANNEL);
        mType = type;
    }

    @Override
    public Call<TicketExpireResponse> loadDataFromNetwork() {
        return getService().expireTicket(mType, mRequestBody);
    }
}
