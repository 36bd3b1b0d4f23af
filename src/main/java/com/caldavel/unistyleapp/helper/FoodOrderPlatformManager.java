/*
 * Gives a listener the food-order platform entries, first from the list GeneralSetting returns
 * and, when that is empty, from the config API. The API path keeps only entries titled "homepage"
 * and calls onDataLoad, while each failure path in this class, offline included, calls onFailure.
 * The single instance holds no state, so calls do not affect each other.
 */
package com.caldavel.unistyleapp.helper;

import android.content.Context;
import android.text.TextUtils;

import com.annimon.stream.Stream;
import com.google.android.gms.common.util.CollectionUtils;
import com.caldavel.unistyleapp.network.RC;
import com.caldavel.unistyleapp.network.model.ConfigInfoItem;
import com.caldavel.unistyleapp.network.request.GetConfigCMSRequest;
import com.caldavel.unistyleapp.network.response.ConfigResponse;
import com.caldavel.unistyleapp.utilities.GeneralSetting;
import com.caldavel.unistyleapp.utilities.NetworkManager;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FoodOrderPlatformManager {

    private static volatile FoodOrderPlatformManager sInstance;

    public static FoodOrderPlatformManager getInstance() {
        if (sInstance == null) {
            synchronized (FoodOrderPlatformManager.class) {
                if (sInstance == null) {
                    sInstance = new FoodOrderPlatformManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * A non-empty stored list reaches the listener before this method returns; otherwise the
     * result comes later from the network callback. Nothing here writes the API result back to the
     * settings, so every call that finds them empty queries again.
     */
    public void getFoodOrderPlatformData(Context context, GetPlatformListener listener) {
        GeneralSetting setting = new GeneralSetting(context);
        List<ConfigInfoItem> foodOrderPlatformInfoItems = setting.getFoodOrderPlatformList();
        if (!CollectionUtils.isEmpty(foodOrderPlatformInfoItems)) {
            listener.onDataLoad(foodOrderPlatformInfoItems);
        } else {
            loadFoodOrderPlatformDataFromConfigAPI(context, listener);
        }
    }

    private void loadFoodOrderPlatformDataFromConfigAPI(Context context, GetPlatformListener listener) {
        if (NetworkManager.isOnline(context)) {
            // Passed to RC.handleCommonRC as its boolean flag; its value is always true here.
            boolean isLoading = true;
            GetConfigCMSRequest configCMSRequest = new GetConfigCMSRequest();
            configCMSRequest.loadDataFromNetwork().enqueue(new Callback<ConfigResponse>() {
                @Override
                public void onResponse(Call<ConfigResponse> call, final Response<ConfigResponse> response) {
                    if (response.body() != null) {
                        RC.handleCommonRC(context, response.body().getRC(), response.body().getRM(), isLoading, new RC.CallBack() {
                            @Override
                            public void onSuccess() {
                                List<ConfigInfoItem> allConfigInfoList = response.body().getConfigInfoList();

                                // TextUtils.equals accepts null, so entries without a title are
                                // dropped, not rejected with an error.
                                listener.onDataLoad(Stream.of(allConfigInfoList).filter(item -> TextUtils.equals(item.getTitle(), "homepage")).toList());
                            }

                            @Override
                            public void onFail() {
                                listener.onFailure();
                            }
                        });
                    } else {
                        listener.onFailure();
                    }
                }

                @Override
                public void onFailure(Call<ConfigResponse> call, Throwable t) {
                    listener.onFailure();
                }
            });
        } else {
            // Offline, the user sees the notice and the listener still gets onFailure, so callers
            // are not left waiting for a result.
            NetworkManager.showNetworkNotAvaliable(context);
            listener.onFailure();
        }
    }

    public interface GetPlatformListener {
        void onDataLoad(List<ConfigInfoItem> configInfoItems);

        void onFailure();
    }

}
