/*
 * Checks under Robolectric that the app object built from the manifest is a UniApplication, that
 * getAppContext returns that same object, and that start-up created the notification channel named
 * by R.string.notification_channel_id.
 */
package com.caldavel.unistyleapp.application;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.NotificationManager;
import android.content.Context;

import com.caldavel.unistyleapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UniApplicationTest {

    @Test
    public void startsFromTheManifestAndCreatesItsNotificationChannel() {
        Context context = RuntimeEnvironment.getApplication();
        assertSame(UniApplication.class, context.getClass());
        assertSame(context, UniApplication.getAppContext());

        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // getNotificationChannel gives null for an id that was never created, so a non-null result
        // shows the channel exists.
        assertNotNull(manager.getNotificationChannel(context.getString(R.string.notification_channel_id)));
    }
}
