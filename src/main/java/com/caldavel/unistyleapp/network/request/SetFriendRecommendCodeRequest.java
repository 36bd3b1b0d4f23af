/*
 * Sets a friend recommend code for an account: a Credential of account and device ID, the
 * recommend code and CHANNEL make the body, with no token, and loadDataFromNetwork sends it to
 * setRecommendCode.
 */
package com.caldavel.unistyleapp.network.request;

import com.caldavel.unistyleapp.network.model.Credential;
import com.caldavel.unistyleapp.network.requestbody.SetRecommendCodeBody;
import com.caldavel.unistyleapp.network.response.SetRecommendResponse;

import retrofit2.Call;

public class SetFriendRecommendCodeRequest extends UniRequest {
    private SetRecommendCodeBody mRequestBody;

    public SetFriendRecommendCodeRequest(final String account, final String recommendCode) {
        Credential credential = new Credential(account, getDeviceID());
        mRequestBody = new SetRecommendCodeBody(credential, recommendCode, CHANNEL);
    }

    @Override
    public Call<SetRecommendResponse> loadDataFromNetwork() {
        return getService().setRecommendCode(mRequestBody);
    }
}
