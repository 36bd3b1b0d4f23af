/*
 * Logs in with account and password, passed as separate arguments to login with a fixed login type
 * "1".
 */
package com.caldavel.unistyleapp.network.request;

import com.caldavel.unistyleapp.network.response.LoginResponse;

import retrofit2.Call;

public class LoginRequest extends UniRequest {

    private String LOGIN_TYPE = "1";

    private String account;
    private String pw;
    /**
     * This field hides the inherited CHANNEL inside this class, so the login call always sends
     * "1".
     */
    private String CHANNEL = "1";
    public LoginRequest(String account, String pw){
        this.account = account;
        this.pw = pw;
    }

    @Override
    public Call<LoginResponse> loadDataFromNetwork() {
        return getService().login(LOGIN_TYPE, account, pw, CHANNEL);
    }

}
