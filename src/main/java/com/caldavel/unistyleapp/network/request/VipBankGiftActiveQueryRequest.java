package com.caldavel.unistyleapp.network.request;

import com.caldavel.unistyleapp.network.model.Credential;
import com.caldavel.unistyleapp.network.requestbody.VipBankGiftActiveQueryBody;
import com.caldavel.unistyleapp.network.response.VipBankGiftActiveQueryResponse;

import retrofit2.Call;

public class VipBankGiftActiveQueryRequest extends UniRequest {
    public VipBankGiftActiveQueryRequest(String userToken) {
        String deviceID = getDeviceID();
        // userToken fills the credential's first field, as the account does in the other requests.
        Credential mCredential = new Credential(userToken, deviceID );
        // Every argument except the credential is a constant, so only userToken varies between
        // instances.
        requestBody = new VipBankGiftActiveQueryBody(mCredential, "", "0001/01/01", "4001/01/01", CHANNEL);
    }

    private VipBankGiftActiveQueryBody requestBody;
    @Override
    public Call<VipBankGiftActiveQueryResponse> loadDataFromNetwork() {
        return getService().getVipBankGiftQuery(requestBody);
    }
}
