/*
 * Sends the VIP gift search through the test VIP Retrofit client from UniTestVipRequest;
 * getVipBankGiftSearchTest is called with no arguments and returns a VipBankGiftSearchResponse
 * call.
 */
package com.caldavel.unistyleapp.network.request;

import com.caldavel.unistyleapp.network.requestbody.VipBankGiftSearchBody;
import com.caldavel.unistyleapp.network.response.VipBankGiftSearchResponse;

import retrofit2.Call;

public class VipBankGiftSearchTestRequest extends UniTestVipRequest {
    public VipBankGiftSearchTestRequest(String userToken) {
    }

    private VipBankGiftSearchBody requestBody;

    @Override
    public Call<VipBankGiftSearchResponse> loadDataFromNetwork() {
        return getService().getVipBankGiftSearchTest();
    }
}
