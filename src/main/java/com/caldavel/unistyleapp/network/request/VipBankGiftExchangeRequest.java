/*
 * Fills a caller-built exchange body with a Credential of userToken and device ID and sends that
 * object to vipBankGiftExchange.
 */
package com.caldavel.unistyleapp.network.request;

import com.caldavel.unistyleapp.network.model.Credential;
import com.caldavel.unistyleapp.network.requestbody.VipBankGiftExchangelBody;
import com.caldavel.unistyleapp.network.response.VipBankGiftExchangeResponse;

import retrofit2.Call;

public class VipBankGiftExchangeRequest extends UniRequest{
    public VipBankGiftExchangeRequest(String userToken, VipBankGiftExchangelBody body) {
        // userToken fills the credential's first field, as the account does in the other requests.
        String deviceID = getDeviceID();
        Credential mCredential = new Credential(userToken, deviceID);
        // body must be non-null or this throws NullPointerException; the same object, not a copy,
        // is stored, so edits made to it afterwards can change what is sent.
        body.setCredential(mCredential);
        this.vipBankGiftExchangelBody = body;
    }
    private VipBankGiftExchangelBody vipBankGiftExchangelBody;

    @Override
    public Call<VipBankGiftExchangeResponse> loadDataFromNetwork() {
        return getService().vipBankGiftExchange(vipBankGiftExchangelBody);
    }
}
