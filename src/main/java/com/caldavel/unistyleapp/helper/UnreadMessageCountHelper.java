package com.caldavel.unistyleapp.helper;

import android.content.Context;
import android.text.TextUtils;

import com.caldavel.unistyleapp.network.RC;
import com.caldavel.unistyleapp.network.request.PublicPushHistoryRequest;
import com.caldavel.unistyleapp.network.request.PushHistoryRequest;
import com.caldavel.unistyleapp.network.response.PushMessageHistoryResponse;
import com.caldavel.unistyleapp.utilities.GeneralSetting;
import com.caldavel.unistyleapp.utilities.MemberHelper;
import com.caldavel.unistyleapp.utilities.NetworkManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The unread count of the message inbox: the not_read_count of its private tab (push_history)
 * plus that of its public tab (push_public_history), both asked for from offset 0.
 */
public class UnreadMessageCountHelper {

    private static volatile UnreadMessageCountHelper instance;

    public static UnreadMessageCountHelper getInstance() {
        if (instance == null) {
            synchronized (UnreadMessageCountHelper.class) {
                if (instance == null) {
                    instance = new UnreadMessageCountHelper();
                }
            }
        }
        return instance;
    }

    public interface OnCalledCallback {
        void onSuccess(int unreadCount);
    }

    /**
     * Offline, logged out, or when a request gets no answer, the callback is not called and the badge
     * keeps what it shows. A tab answered without a body or with an RC other than "1" counts as 0.
     */
    public void getUnreadMessageCount(final Context context, final OnCalledCallback callback) {
        if (context == null || !NetworkManager.isOnline(context)) {
            return;
        }
        final String userToken = MemberHelper.getUserToken(context);
        if (TextUtils.isEmpty(userToken)) {
            return;
        }
        final String deviceToken = new GeneralSetting(context).getDeviceToken();
        new PushHistoryRequest(userToken, deviceToken, 0).loadDataFromNetwork().enqueue(new Callback<PushMessageHistoryResponse>() {
            @Override
            public void onResponse(Call<PushMessageHistoryResponse> call, Response<PushMessageHistoryResponse> response) {
                final int privateCount = getCount(response);
                new PublicPushHistoryRequest(userToken, deviceToken, 0).loadDataFromNetwork().enqueue(new Callback<PushMessageHistoryResponse>() {
                    @Override
                    public void onResponse(Call<PushMessageHistoryResponse> call, Response<PushMessageHistoryResponse> response) {
                        callback.onSuccess(privateCount + getCount(response));
                    }

                    @Override
                    public void onFailure(Call<PushMessageHistoryResponse> call, Throwable t) {
                    }
                });
            }

            @Override
            public void onFailure(Call<PushMessageHistoryResponse> call, Throwable t) {
            }
        });
    }

    private static int getCount(Response<PushMessageHistoryResponse> response) {
        if (response.body() == null || !RC.isSuccess(response.body().getRC())) {
            return 0;
        }
        return Integer.parseInt(response.body().getNotReadCount());
    }
}
