package com.caldavel.unistyleapp.network.request;

import com.caldavel.unistyleapp.network.model.Credential;
import com.caldavel.unistyleapp.network.requestbody.VipBankGiftSearchBody;
import com.caldavel.unistyleapp.network.response.VipBankGiftSearchResponse;

import retrofit2.Call;

public class VipBankGiftSearchRequest extends UniRequest {
    public VipBankGiftSearchRequest(String gameID) {
        String deviceID = getDeviceID();
        // gameID fills the credential's first field, where the other requests put the account.
        Credential mCredential = new Credential(gameID, deviceID);
        // Every argument except the credential is a constant, so only gameID varies between
        // instances.
        requestBody = new VipBankGiftSearchBody(mCredential, "", "0001/01/01", "4001/01/01", CHANNEL);
    }

    private VipBankGiftSearchBody requestBody;

    @Override
    public Call<VipBankGiftSearchResponse> loadDataFromNetwork() {
        return getService().getVipBankGiftSearch(requestBody);
    }
}
