/*
 * Queries bonus history for a date range, query type and page: the arguments, a device-ID
 * Credential and CHANNEL are fixed into one body in the constructor, and loadDataFromNetwork sends
 * it to queryOpbonusHistory.
 */
package com.caldavel.unistyleapp.network.request;

import com.caldavel.unistyleapp.network.model.Credential;
import com.caldavel.unistyleapp.network.requestbody.QueryOpbonusHistoryBody;
import com.caldavel.unistyleapp.network.response.QueryOpbonusHistoryResponse;

import retrofit2.Call;

public class QueryOpbonusHistoryRequest extends UniRequest {

    private QueryOpbonusHistoryBody requestBody;

    public QueryOpbonusHistoryRequest(final String account, final String token,
                                      final String queryStartDate, int queryType,
                                      int queryPage, final String queryEndDate) {

        // The body's argument order differs from this constructor's: token comes right after the
        // Credential, and the end date follows the page, before CHANNEL.
        requestBody = new QueryOpbonusHistoryBody(
                new Credential(account, getDeviceID()), token, queryStartDate,
                queryType, queryPage, queryEndDate, CHANNEL);
    }

    @Override
    public Call<QueryOpbonusHistoryResponse> loadDataFromNetwork() {
        return getService().queryOpbonusHistory(requestBody);
    }
}
