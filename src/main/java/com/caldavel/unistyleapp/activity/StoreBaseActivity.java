/*
 * Fetches the store record from the network and caches it in a static field shared by every
 * subclass instance. loadStoreInfo checks connectivity, shows a progress dialog, enqueues
 * GetStoreRequest and, when the response has a body, passes its RC and RM to RC.handleCommonRC; in
 * the success callback a non-null StoreInfo goes to onStoreItemReturned, which stores it.
 */
package com.caldavel.unistyleapp.activity;

import com.caldavel.unistyleapp.network.RC;
import com.caldavel.unistyleapp.network.model.StoreInfo;
import com.caldavel.unistyleapp.network.request.GetStoreRequest;
import com.caldavel.unistyleapp.network.response.StoreResponse;
import com.caldavel.unistyleapp.utilities.NetworkManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Base of the screens that show the store. The store loaded once is kept for the next screen, so
 * getStoreInfo() is null only until the first successful load.
 */
public class StoreBaseActivity extends BaseActivity {

    /**
     * Static, so it outlives any single activity and is seen by each subclass until the process
     * ends or a later load replaces it.
     */
    private static StoreInfo sStoreInfo;

    protected StoreInfo getStoreInfo() {
        return sStoreInfo;
    }

    /**
     * Loads the store through GetStoreRequest; a successful response reaches onStoreItemReturned.
     */
    protected void loadStoreInfo() {
        if (!NetworkManager.isOnline(this)) {
            NetworkManager.showNetworkNotAvaliable(this);
            return;
        }
        showProgressDialog();
        new GetStoreRequest().loadDataFromNetwork().enqueue(new Callback<StoreResponse>() {
            @Override
            public void onResponse(Call<StoreResponse> call, final Response<StoreResponse> response) {
                dismissProgressDialog();
                // The dialog is dismissed before this check, so an empty body ends the load
                // quietly without leaving it on screen.
                if (response.body() == null) return;
                RC.handleCommonRC(StoreBaseActivity.this, response.body().getRC(), response.body().getRM(), true, new RC.CallBack() {
                    @Override
                    public void onSuccess() {
                        StoreInfo storeInfo = response.body().getStoreInfo();
                        if (storeInfo != null) {
                            onStoreItemReturned(storeInfo);
                        }
                    }

                    @Override
                    public void onFail() {
                    }
                });
            }

            @Override
            public void onFailure(Call<StoreResponse> call, Throwable t) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Subclasses that override this to show the store must call super, or the cache is not
     * updated.
     */
    protected void onStoreItemReturned(StoreInfo storeInfo) {
        sStoreInfo = storeInfo;
    }
}
