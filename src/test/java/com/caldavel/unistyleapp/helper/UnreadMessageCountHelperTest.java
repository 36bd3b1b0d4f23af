package com.caldavel.unistyleapp.helper;

import static com.caldavel.unistyleapp.network.StubServerHelper.await;
import static com.caldavel.unistyleapp.network.StubServerHelper.signIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.provider.Settings;

import com.caldavel.unistyleapp.network.StubServerHelper;
import com.caldavel.unistyleapp.network.request.PublicPushHistoryRequest;
import com.caldavel.unistyleapp.network.request.PushHistoryRequest;
import com.caldavel.unistyleapp.utilities.MemberHelper;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home badge counts the unread messages of both inbox tabs. */
@RunWith(RobolectricTestRunner.class)
public class UnreadMessageCountHelperTest {

    @Test
    public void theBadgeCountIsThePrivatePlusThePublicUnreadCount() throws Exception {
        StubServerHelper.start();
        Context context = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        String token = signIn("0912345678", "abcd1234");
        MemberHelper.saveUserToken(token);
        int expected = Integer.parseInt(await(new PushHistoryRequest(token, "", 0).loadDataFromNetwork()).getNotReadCount())
                + Integer.parseInt(await(new PublicPushHistoryRequest(token, "", 0).loadDataFromNetwork()).getNotReadCount());

        AtomicInteger count = new AtomicInteger(-1);
        UnreadMessageCountHelper.getInstance().getUnreadMessageCount(context, count::set);
        long deadline = System.currentTimeMillis() + 10_000;
        while (count.get() < 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertEquals(expected, count.get());
    }
}
