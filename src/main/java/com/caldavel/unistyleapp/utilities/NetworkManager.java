package com.caldavel.unistyleapp.utilities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.caldavel.unistyleapp.R;

/**
 * Every request checks isOnline first; offline, the caller shows showNetworkNotAvaliable instead
 * of sending it.
 */
public class NetworkManager {

    /**
     * True while an active network is connected or connecting.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        return network != null && network.isConnectedOrConnecting();
    }

    /**
     * A toast, so it also works from a fragment's or an adapter's context.
     */
    public static void showNetworkNotAvaliable(Context context) {
        Toast.makeText(context, R.string.network_error, Toast.LENGTH_SHORT).show();
    }
}
