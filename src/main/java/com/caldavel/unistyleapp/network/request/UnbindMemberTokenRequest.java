/*
 * Sends the unbind call through the CMS client from UniCMSRequest rather than the main client; the
 * body wraps only the token, with no credential, device ID or CHANNEL.
 */
package com.caldavel.unistyleapp.network.request;

import com.caldavel.unistyleapp.network.requestbody.UnBindMemberTokenBody;
import com.caldavel.unistyleapp.network.response.RcRm;

import retrofit2.Call;

/**
 * 解除 Token 與會員的綁定
 */

public class UnbindMemberTokenRequest extends UniCMSRequest {

    private UnBindMemberTokenBody mRequestBody;

    public UnbindMemberTokenRequest(String token) {
        mRequestBody = new UnBindMemberTokenBody(token);
    }

    @Override
    public Call<RcRm> loadDataFromNetwork() {
        return getService().unbindMemberToken(mRequestBody);
    }
}
