/*
 * Packs a member id and a device token into one body at construction, then sends it to the CMS
 * service's addMemberToken endpoint, returning a Call typed to RcRm.
 */
package com.caldavel.unistyleapp.network.request;

import com.caldavel.unistyleapp.network.requestbody.AddMemberTokenBody;
import com.caldavel.unistyleapp.network.response.RcRm;

import retrofit2.Call;

public class AddMemberTokenForPushRequest extends UniCMSRequest {


    private AddMemberTokenBody mRequestBody;

    public AddMemberTokenForPushRequest(String memberId, String deviceTokenId){
        mRequestBody = new AddMemberTokenBody(memberId, deviceTokenId);
    }

    @Override
    public Call<RcRm> loadDataFromNetwork() {
        return getService().addMemberToken(mRequestBody);
    }
}
