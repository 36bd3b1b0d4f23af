/*
 * Queries paged bonus history: the constructor wraps a token-and-device Credential, page index,
 * page size, the inherited CHANNEL and the type into one body, which loadDataFromNetwork hands to
 * bonusHsitoryQuery.
 */
package com.caldavel.unistyleapp.network.request;

import com.caldavel.unistyleapp.network.model.Credential;
import com.caldavel.unistyleapp.network.requestbody.BonusHistoryQueryBody;
import com.caldavel.unistyleapp.network.response.BonusHistoryQueryResponse;

import retrofit2.Call;

public class BonusHistoryQueryRequest extends UniRequest {


    /**
     * Package-private, so other classes in this package can read or replace it before the call is
     * built.
     */
    BonusHistoryQueryBody mRequestBody;

    public BonusHistoryQueryRequest(String token, String type, int pageIndex, int pageSize) {
        Credential credential = new Credential(token, getDeviceID());

        mRequestBody = new BonusHistoryQueryBody(credential, pageIndex, pageSize, CHANNEL, type);
    }



    @Override
    public Call<BonusHistoryQueryResponse> loadDataFromNetwork() {
        return getService().bonusHsitoryQuery(mRequestBody);
    }
}
