/*
 * Request base using the SysID Retrofit client; like UniRequest it takes the device ID from
 * NetworkUtility, but its VERIFY_SEND and CHANNEL are separate static fields, not the ones in
 * UniRequest.
 */
package com.caldavel.unistyleapp.network.request;

import com.caldavel.unistyleapp.network.UniAPIService;
import com.caldavel.unistyleapp.network.UniRetrofitClient;
import com.caldavel.unistyleapp.utilities.NetworkUtility;

import retrofit2.Call;
import retrofit2.Retrofit;

public abstract class UniSysIDRequest {
    private UniAPIService service;
    private Retrofit client = UniRetrofitClient.getRetrofitSysID();


    UniAPIService getService() {
        // Lazily created, then reused.
        if (service == null) {
            service = client.create(UniAPIService.class);
        }
        return service;
    }

    static int VERIFY_SEND = 2;
    static int CHANNEL = 1;

    String getDeviceID() {
        return NetworkUtility.getDeviceID();
    }


    public abstract Call<?> loadDataFromNetwork();
}
