package com.caldavel.unistyleapp.network.request;

import com.caldavel.unistyleapp.network.model.Credential;
import com.caldavel.unistyleapp.network.requestbody.VipBankGiftSearchBody;
import com.caldavel.unistyleapp.network.response.VipBankGiftSearchResponse;

import retrofit2.Call;

public class VipBankGiftSearchRequest extends UniRequest {
    public VipBankGiftSearchRequest(String userToken) {
        String deviceID = getDeviceID();
        // userToken fills the credential's first field, as the account does in the other requests.
        Credential mCredential = new Credential(userToken, deviceID);
        // Every argument except the credential is a constant, so only userToken varies between
        // instances.
        requestBody = new VipBankGiftSearchBody(mCredential, "", "0001/01/01", "4001/01/01", CHANNEL);
    }

    private VipBankGiftSearchBody requestBody;

    @Override
    public Call<VipBankGiftSearchResponse> loadDataFromNetwork() {
        return getService().getVipBankGiftSearch(requestBody);
    }
}
