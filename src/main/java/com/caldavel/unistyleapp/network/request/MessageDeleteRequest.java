/*
 * Wraps message deletion the same way: account, token and integer keys go into a MessageDeleteBody
 * at construction, and loadDataFromNetwork sends that stored body through the service's
 * messageDelete, returning an RcRm call.
 */
package com.caldavel.unistyleapp.network.request;

import com.caldavel.unistyleapp.network.requestbody.MessageDeleteBody;
import com.caldavel.unistyleapp.network.response.RcRm;

import java.util.List;

import retrofit2.Call;

public class MessageDeleteRequest extends UniCMSRequest {
    private MessageDeleteBody mRequestBody;

    public MessageDeleteRequest(final String account,
                                final String token,
                                final List<Integer> key) {
        mRequestBody = new MessageDeleteBody(account, token, key);
    }

    @Override
    public Call<RcRm> loadDataFromNetwork() {
        return getService().messageDelete(mRequestBody);
    }
}
