/*
 * Builds a transfer-redeem call whose body carries the credential, note, CHANNEL, ticket code and
 * creditsLevel; type stays outside the body and is passed to transferRedeemTicket when
 * loadDataFromNetwork runs.
 */
package com.caldavel.unistyleapp.network.request;

import com.caldavel.unistyleapp.network.model.Credential;
import com.caldavel.unistyleapp.network.requestbody.TransferRedeemBody;
import com.caldavel.unistyleapp.network.response.TransferRedeemResponse;

import retrofit2.Call;

public class TransferRedeemRequest extends UniRequest {

    public TransferRedeemRequest(String account, String ticketCode, String type, String note, String creditsLevel) {
        // Body order differs from the parameter order: note comes before ticketCode.
        mRequestBody = new TransferRedeemBody(new Credential(account, getDeviceID()), note, CHANNEL, ticketCode, creditsLevel);
        this.mType = type;
    }

    private String mType;
    private TransferRedeemBody mRequestBody;

    @Override
    public Call<TransferRedeemResponse> loadDataFromNetwork() {
        return getService().transferRedeemTicket(mType, mRequestBody);
    }
}
