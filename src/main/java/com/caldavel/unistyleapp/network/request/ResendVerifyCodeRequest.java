/*
 * Asks the service to resend a verify code: the account with the inherited device ID, CHANNEL and
 * the caller's int type form the body, which loadDataFromNetwork sends to resendVerifyCode for an
 * RcRm call.
 */
package com.caldavel.unistyleapp.network.request;

import com.caldavel.unistyleapp.network.model.Credential;
import com.caldavel.unistyleapp.network.requestbody.ResendVerifyCodeBody;
import com.caldavel.unistyleapp.network.response.RcRm;

import retrofit2.Call;

public class ResendVerifyCodeRequest extends UniRequest {
    private ResendVerifyCodeBody requestBody;

    public ResendVerifyCodeRequest(String account, int type) {
        requestBody = new ResendVerifyCodeBody(new Credential(account,
                getDeviceID()), CHANNEL, type);
    }

    @Override
    public Call<RcRm> loadDataFromNetwork() {
        return getService().resendVerifyCode(requestBody);
    }
}
