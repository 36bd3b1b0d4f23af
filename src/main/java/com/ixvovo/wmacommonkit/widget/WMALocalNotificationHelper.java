/*
 * Schedules a one-off local alert. enableSchemeAlert first makes sure a high-importance
 * notification channel exists. It then sets an exact alarm ten seconds ahead that broadcasts to
 * CommonMyBroadcastReceiver, with LOCALNOTIFICATION_ALERT under ALERT_TYPE and the scheme under
 * ALERT_DATA.
 */
package com.ixvovo.wmacommonkit.widget;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.ixvovo.wmacommonkit.R;
import com.ixvovo.wmacommonkit.receiver.CommonMyBroadcastReceiver;

import java.util.Calendar;

public class WMALocalNotificationHelper {

    /**
     * A fixed request code together with FLAG_UPDATE_CURRENT makes every call reuse the same
     * PendingIntent and replace its extras, so only the newest scheme is pending.
     */
    public static final int ALERT_REQUEST_CODE = 6688;
    public static final String ALERT_TYPE = "ALERT_TYPE";
    public static final String ALERT_DATA = "ALERT_DATA";
    public static final String LOCALNOTIFICATION_ALERT = "LocalNotification_ALERT";

    /**
     * Failures while creating the channel are logged and not rethrown, so the alarm is still
     * scheduled.
     */
    private static void createNotificationChannel2(Context context) {
        // Notification channels only exist from Android O on
        if (Build.VERSION.SDK_INT < 26) {
            return;
        }
        try {
            NotificationChannel channel = new NotificationChannel(context.getString(R.string.common_local_notification_channel_id),
                    context.getString(R.string.common_local_notification_channel_name), NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.enableVibration(true);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void enableSchemeAlert(Context context, String scheme) {
        createNotificationChannel2(context);

        // 使用「BroadcastReceiver」 定義反击動作
        Intent alertIntent = new Intent(context, CommonMyBroadcastReceiver.class);

        alertIntent.putExtra(WMALocalNotificationHelper.ALERT_TYPE, LOCALNOTIFICATION_ALERT);
        alertIntent.putExtra(ALERT_DATA, scheme);

        PendingIntent sender = PendingIntent.getBroadcast(context, ALERT_REQUEST_CODE, alertIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        // 取得系統時間服務
        AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Calendar calendar = Calendar.getInstance();

        // Cancelling first means a call replaces any alarm still pending from an earlier call,
        // since they share the same PendingIntent.
        alarm.cancel(sender);
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.add(Calendar.SECOND, 10); // Alert 10 sec later.

        // The alarm is set only if the target is still in the future, which fails only when more
        // than ten seconds pass between the two time reads.
        if (Calendar.getInstance().getTimeInMillis() < calendar.getTimeInMillis()) {
            // setExactAndAllowWhileIdle exists only from API 23, where it also lets the alarm fire
            // while the device is idle; older versions use setExact.
            if (Build.VERSION.SDK_INT < 23) {
                alarm.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);
            } else {
                alarm.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);
            }
        }
    }
}
