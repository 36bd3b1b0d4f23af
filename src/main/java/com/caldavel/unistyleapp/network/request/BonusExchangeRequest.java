/*
 * Sends a bonus exchange: the constructor combines token and device id into a Credential and puts
 * it with the exchange id in the body, while the type travels only as a separate argument to
 * bonusExchange.
 */
package com.caldavel.unistyleapp.network.request;

import com.caldavel.unistyleapp.network.model.Credential;
import com.caldavel.unistyleapp.network.requestbody.BonusExchangeBody;
import com.caldavel.unistyleapp.network.response.BonusExchangeResponse;

import retrofit2.Call;

public class BonusExchangeRequest extends UniRequest {


    private BonusExchangeBody mRequestBody;
    private String mType;

    public BonusExchangeRequest(String token, String type, String exchangeId){
        Credential credential = new Credential(token, getDeviceID());
        mRequestBody = new BonusExchangeBody(credential, exchangeId);
        mType = type;
    }


    @Override
    public Call<BonusExchangeResponse> loadDataFromNetwork() {
        return getService().bonusExchange(mType, mRequestBody);
    }
}
