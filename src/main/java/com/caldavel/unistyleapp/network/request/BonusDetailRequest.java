/*
 * Builds a Credential from the caller's token plus the device id, wraps it with the type and
 * serial number into one body, and sends that body to getBonusDetail.
 */
package com.caldavel.unistyleapp.network.request;

import com.caldavel.unistyleapp.network.model.Credential;
import com.caldavel.unistyleapp.network.requestbody.BonusDetailBody;
import com.caldavel.unistyleapp.network.response.BonusDetailResponse;

import retrofit2.Call;

public class BonusDetailRequest extends UniRequest {


    private BonusDetailBody mRequestBody;
    private String mType;

    public BonusDetailRequest(String token, String type, String serialNumber){
        Credential credential = new Credential(token, getDeviceID());
        // The type is kept in a field because getBonusDetail takes it as its own argument as well
        // as inside the body.
        mType = type;


        mRequestBody = new BonusDetailBody(credential, type, serialNumber);
    }


    @Override
    public Call<BonusDetailResponse> loadDataFromNetwork() {
        return getService().getBonusDetail(mType, mRequestBody);
    }
}
