/*
 * Wraps a caller's UserInfo together with an account-and-device Credential and CHANNEL into one
 * body; loadDataFromNetwork posts it to updateUserInfo.
 */
package com.caldavel.unistyleapp.network.request;

import com.caldavel.unistyleapp.network.model.Credential;
import com.caldavel.unistyleapp.network.model.UserInfo;
import com.caldavel.unistyleapp.network.requestbody.UpdateUserInfoBody;
import com.caldavel.unistyleapp.network.response.RcRm;

import retrofit2.Call;

/**
 * 更新會員資料
 */

public class UpdateUserInfoRequest extends UniRequest{
    /**
     * The device ID is read here, so the credential reflects the device at construction.
     */
    public UpdateUserInfoRequest(String account, UserInfo userInfo) {
        Credential mCredential = new Credential(account, getDeviceID());
        requestBody = new UpdateUserInfoBody(mCredential, userInfo, CHANNEL);
    }

    private UpdateUserInfoBody requestBody;
    @Override
    public Call<RcRm> loadDataFromNetwork() {
        return getService().updateUserInfo(requestBody);
    }
}
