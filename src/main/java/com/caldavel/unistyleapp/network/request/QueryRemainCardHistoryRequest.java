/*
 * Fetches one page of history for a given card code: the card code, page, token and a Credential
 * of account and device ID form the body, which loadDataFromNetwork sends to
 * queryRemainCardHistory.
 */
package com.caldavel.unistyleapp.network.request;

import com.caldavel.unistyleapp.network.model.Credential;
import com.caldavel.unistyleapp.network.requestbody.QueryRemainCardHistoryBody;
import com.caldavel.unistyleapp.network.response.QueryRemainCardHistoryResponse;

import retrofit2.Call;

public class QueryRemainCardHistoryRequest extends UniRequest {

    private QueryRemainCardHistoryBody queryRemainCardHistoryBody;

    public QueryRemainCardHistoryRequest(final String account, final String token,
                                         final String cardCode, final int page) {

        // The body is created only here, so moving to another page means building a new request.
        queryRemainCardHistoryBody = new QueryRemainCardHistoryBody(
                new Credential(account, getDeviceID()), token, cardCode, page,
                CHANNEL);
    }

    @Override
    public Call<QueryRemainCardHistoryResponse> loadDataFromNetwork() {

        return getService().queryRemainCardHistory(queryRemainCardHistoryBody);
    }
}
