/*
 * Request base bound to the test VIP Retrofit client, caching the service and the Android ID per
 * instance; its CHANNEL is its own static field, separate from the one in UniRequest.
 */
package com.caldavel.unistyleapp.network.request;

import android.provider.Settings;

import com.caldavel.unistyleapp.application.UniApplication;
import com.caldavel.unistyleapp.network.UniAPIService;
import com.caldavel.unistyleapp.network.UniRetrofitClient;

import retrofit2.Call;
import retrofit2.Retrofit;

public abstract class UniTestVipRequest {
    private UniAPIService service;
    private Retrofit client = UniRetrofitClient.getRetrofitTestVip();

    UniAPIService getService() {
        // Built on first use from the client fetched at construction.
        if (service == null) {
            service = client.create(UniAPIService.class);
        }
        return service;
    }

    private String deviceID;


    static int CHANNEL = 1;

    String getDeviceID() {
        // A null Android ID is not stored, so it is read again next time.
        if (deviceID == null) {
            deviceID = Settings.Secure.getString(UniApplication.getAppContext().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        }
        return deviceID;
    }


    public abstract Call<?> loadDataFromNetwork();
}
