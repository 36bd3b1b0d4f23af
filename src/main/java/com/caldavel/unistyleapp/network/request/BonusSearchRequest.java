/*
 * Searches bonus coupons by word and star range index; the body carries credential, type, search
 * word, range index and CHANNEL, and the type is also passed on its own to searchBonusCoupon.
 */
package com.caldavel.unistyleapp.network.request;

import com.caldavel.unistyleapp.network.model.Credential;
import com.caldavel.unistyleapp.network.requestbody.BonusSearchBody;
import com.caldavel.unistyleapp.network.response.BonusSearchResponse;

import retrofit2.Call;

public class BonusSearchRequest extends UniRequest {

    private String mType;
    private BonusSearchBody mRequestBody;

    public BonusSearchRequest(String token, String searchWord, String type, int starRangeIndex) {
        mType = type;
        // getDeviceID comes from the superclass and is read here, during construction.
        Credential credential = new Credential(token, getDeviceID());


        mRequestBody = new BonusSearchBody(credential, type, searchWord, starRangeIndex, CHANNEL);
    }

    @Override
    public Call<BonusSearchResponse> loadDataFromNetwork() {
        return getService().searchBonusCoupon(mType, mRequestBody);
    }
}
