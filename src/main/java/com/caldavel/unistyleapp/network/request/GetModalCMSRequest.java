/*
 * Fetches the modal list from the CMS service with no parameters, typed to ModalResponse.
 */
package com.caldavel.unistyleapp.network.request;

import com.caldavel.unistyleapp.network.response.ModalResponse;

import retrofit2.Call;

public class GetModalCMSRequest extends UniCMSRequest {
    @Override
    public Call<ModalResponse> loadDataFromNetwork() {
        return getService().getModals();
    }
}
