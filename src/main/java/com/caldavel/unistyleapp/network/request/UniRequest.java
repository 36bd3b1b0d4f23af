/*
 * Default request base: the service is built lazily from the main Retrofit client, and the device
 * ID comes from NetworkUtility on every call, with no caching here.
 */
package com.caldavel.unistyleapp.network.request;

import com.caldavel.unistyleapp.network.UniAPIService;
import com.caldavel.unistyleapp.network.UniRetrofitClient;
import com.caldavel.unistyleapp.utilities.NetworkUtility;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * 繼承這個類別, 將request方法customize.
 *
 */
public abstract class UniRequest {
    private UniAPIService service;
    private Retrofit client = UniRetrofitClient.getRetrofit();

    UniAPIService getService() {
        if (service == null) {
            service = client.create(UniAPIService.class);
        }
        return service;
    }

    /**
     * Static and not final, so these package-visible values are shared by every subclass.
     */
    static int VERIFY_SEND = 2;
    static int CHANNEL = 1;

    String getDeviceID() {
        return NetworkUtility.getDeviceID();
    }


    public abstract Call<?> loadDataFromNetwork();
}
