/*
 * Turns a local-alert broadcast into a posted notification. It checks the alert type and reads the
 * scheme extra, wraps a view intent for that scheme in a PendingIntent, and posts the notification
 * under ALERT_REQUEST_CODE, so a newer alert replaces the one already shown.
 */
package com.ixvovo.wmacommonkit.receiver;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.ixvovo.wmacommonkit.R;
import com.ixvovo.wmacommonkit.widget.WMALocalNotificationHelper;

/**
 * Gets the local alert that WMALocalNotificationHelper schedules and posts it as a notification
 * showing the scheme; tapping it opens the scheme (a link or one of the app's own URIs).
 */
public class CommonMyBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String scheme = intent.getStringExtra(WMALocalNotificationHelper.ALERT_DATA);
        // Broadcasts of any other type, or with a missing or empty scheme, are dropped before
        // anything is built.
        if (!WMALocalNotificationHelper.LOCALNOTIFICATION_ALERT.equals(intent.getStringExtra(WMALocalNotificationHelper.ALERT_TYPE))
                || TextUtils.isEmpty(scheme)) {
            return;
        }

        Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(scheme));
        // A receiver's context is not an Activity, so the view screen has to start in a new task.
        viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Android 12 and later require PendingIntents to declare mutability, hence FLAG_IMMUTABLE.
        PendingIntent contentIntent = PendingIntent.getActivity(context, WMALocalNotificationHelper.ALERT_REQUEST_CODE, viewIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // On Android O and later the notification shows only if a channel with this id has been
        // created.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, context.getString(R.string.common_local_notification_channel_id))
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setContentText(scheme)
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id replaces the previous alert in the shade instead of adding another.
        manager.notify(WMALocalNotificationHelper.ALERT_REQUEST_CODE, builder.build());
    }
}
