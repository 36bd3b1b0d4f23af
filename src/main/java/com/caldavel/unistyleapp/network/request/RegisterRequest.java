/*
 * Registers a user: the constructor wraps the given UserInfo with the inherited VERIFY_SEND
 * constant, and loadDataFromNetwork posts that body to register. No device ID is added here.
 */
package com.caldavel.unistyleapp.network.request;

import com.caldavel.unistyleapp.network.model.UserInfo;
import com.caldavel.unistyleapp.network.requestbody.RegisterBody;
import com.caldavel.unistyleapp.network.response.RegisterResponse;

import retrofit2.Call;

public class RegisterRequest extends UniRequest {

    private RegisterBody requestBody;

    public RegisterRequest(UserInfo userInfo) {
        requestBody = new RegisterBody(userInfo, VERIFY_SEND);
    }

    @Override
    public Call<RegisterResponse> loadDataFromNetwork() {
        return getService().register(requestBody);
    }
}
