/*
 * On each connectivity broadcast, checks whether Wi-Fi or mobile data is available and, if either
 * is, starts the notification service so it can resume listening for messages.
 */
package com.galbenia.samanak.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mwifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mnetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // either network type may be absent on the device
        if ((mwifi != null && mwifi.isAvailable()) || (mnetInfo != null && mnetInfo.isAvailable())) {
            Intent pushIntent = new Intent(context,
                    NotificationService.class);
            // If the service is already running this only delivers another start command, and the
            // service checks its polling thread before creating a new one.
            context.startService(pushIntent);
        }
    }
}
