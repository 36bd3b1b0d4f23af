/*
 * Sets up the app process. It stores the application context in a static field for getAppContext,
 * configures Batch push display and icons, and registers Batch's activity lifecycle helper. It
 * then sets Batch's config from an API key resource and, on Android 8.0 and above, creates a
 * notification channel.
 */
package com.caldavel.unistyleapp.application;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.batch.android.Batch;
import com.batch.android.BatchActivityLifecycleHelper;
import com.batch.android.Config;
import com.caldavel.unistyleapp.R;

public class UniApplication extends Application {

    private static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();

        // getAppContext returns null until this assignment runs.
        mContext = getApplicationContext();

        // Batch SDK setting.
        Batch.Push.setManualDisplay(true);
        // The small and large push icons both come from the push_icon drawable.
        Batch.Push.setSmallIconResourceId(R.drawable.push_icon);
        Batch.Push.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.push_icon));
        registerActivityLifecycleCallbacks(new BatchActivityLifecycleHelper());
        Batch.setConfig(new Config(getString(R.string.BATCH_API_KEY_LIVE)));

        // Notification channels exist only from API 26, so older versions skip this step, because
        // the channel classes are not available there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setNotificationChannelForAndroid8();
        }
    }

    private void setNotificationChannelForAndroid8() {

        try {
            String channelName = getString(R.string.notification_channel_name);
            String channelID = getString(R.string.notification_channel_id);
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(channelID, channelName, importance);
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Context getAppContext() {
        return mContext;
    }

}
