/*
 * Requests consumption history for a time window: the constructor joins a token-and-device
 * Credential, the start and end times as strings, and CHANNEL into one body, sent later to
 * getConsumptionHistory.
 */
package com.caldavel.unistyleapp.network.request;

import com.caldavel.unistyleapp.network.model.Credential;
import com.caldavel.unistyleapp.network.requestbody.GetConsumptionHistoryBody;
import com.caldavel.unistyleapp.network.response.ConsumptionHistoryResponse;

import retrofit2.Call;

public class GetConsumptionHistoryRequest extends UniRequest {


    private GetConsumptionHistoryBody mRequestBody;

    public GetConsumptionHistoryRequest(String token, String startTime, String endTime){
        Credential credential = new Credential(token, getDeviceID());
       // The time strings are passed through unparsed, so their format must match what the service
       // expects.
       mRequestBody = new GetConsumptionHistoryBody(credential, startTime, endTime, CHANNEL);
    }

    @Override
    public Call<ConsumptionHistoryResponse> loadDataFromNetwork() {
        return getService().getConsumptionHistory(mRequestBody);
    }
}
