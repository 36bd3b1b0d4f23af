/*
 * Request base whose service comes from the Retrofit client returned by getRetrofitMIRACL;
 * subclasses implement loadDataFromNetwork and share the lazily cached service and Android ID.
 */
package com.caldavel.unistyleapp.network.request;

import android.provider.Settings;

import com.caldavel.unistyleapp.application.UniApplication;
import com.caldavel.unistyleapp.network.UniAPIService;
import com.caldavel.unistyleapp.network.UniRetrofitClient;

import retrofit2.Call;
import retrofit2.Retrofit;

public abstract class UniMiraclRequest {
    private UniAPIService service;
    private Retrofit client = UniRetrofitClient.getRetrofitMIRACL();

    UniAPIService getService() {
        // The first call builds the service; later calls on this instance reuse it.
        if (service == null) {
            service = client.create(UniAPIService.class);
        }
        return service;
    }

    private String deviceID;

    String getDeviceID() {
        // Cached only when non-null.
        if (deviceID == null) {
            deviceID = Settings.Secure.getString(UniApplication.getAppContext().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        }
        return deviceID;
    }


    public abstract Call<?> loadDataFromNetwork();
}
