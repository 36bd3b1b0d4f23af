/*
 * A CMS request whose loadDataFromNetwork returns null instead of a Call.
 */
package com.caldavel.unistyleapp.network.request;

import retrofit2.Call;

public class GetPublicPushHistoryRequest extends UniCMSRequest {

    @Override
    public Call<?> loadDataFromNetwork() {
        return null;
    }
}
