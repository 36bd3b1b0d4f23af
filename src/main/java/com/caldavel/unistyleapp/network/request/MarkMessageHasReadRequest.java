/*
 * Wraps marking messages as read: the constructor packs account, token and an integer key list
 * into one body, and loadDataFromNetwork passes that stored body to the service's
 * markMessageHasRead, returning an RcRm call.
 */
package com.caldavel.unistyleapp.network.request;

import com.caldavel.unistyleapp.network.requestbody.MarkMessageHasReadBody;
import com.caldavel.unistyleapp.network.response.RcRm;

import java.util.List;

import retrofit2.Call;

public class MarkMessageHasReadRequest extends UniCMSRequest {
    private MarkMessageHasReadBody mRequestBody;

    public MarkMessageHasReadRequest(final String account, final String token,
                                     final List<Integer> key) {
        mRequestBody = new MarkMessageHasReadBody(account, token, key);
    }

    @Override
    public Call<RcRm> loadDataFromNetwork() {
        return getService().markMessageHasRead(mRequestBody);
    }
}
