/*
 * Changes the member's phone number: a Credential from token and device id, the new number and
 * CHANNEL form the body sent to editPhone, whose result is an RcRm.
 */
package com.caldavel.unistyleapp.network.request;

import com.caldavel.unistyleapp.network.model.Credential;
import com.caldavel.unistyleapp.network.requestbody.EditPhoneBody;
import com.caldavel.unistyleapp.network.response.RcRm;

import retrofit2.Call;

public class EditPhoneRequest extends UniRequest {
    EditPhoneBody requestBody;

    public EditPhoneRequest(String token, String phoneNo){
        Credential credential = new Credential(token, getDeviceID());
        requestBody = new EditPhoneBody(credential, phoneNo, CHANNEL);
    }

    @Override
    public Call<RcRm> loadDataFromNetwork() {
        return getService().editPhone(requestBody);
    }
}
