package com.caldavel.unistyleapp.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.caldavel.unistyleapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NetworkManagerTest {

    @Test
    public void withoutANetworkItReportsOfflineAndShowsTheNotice() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(NetworkManager.isOnline(context));

        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertFalse(NetworkManager.isOnline(context));

        NetworkManager.showNetworkNotAvaliable(context);
        assertEquals(context.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
    }
}
