/*
 * After boot completes, starts the notification service if the device has an active network; any
 * failure is shown to the user as a long toast with the exception message.
 */
package com.galbenia.samanak.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

public class StartBootReceiver extends BroadcastReceiver {

    /**
     * Checks only that an active network exists; its connection state is not looked at.
     */
    private boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // Broadcasts with any other action are ignored.
            if (isNetworkAvailable(context) && intent.getAction().equals("android.intent.action.BOOT_COMPLETED")) {
                Intent pushIntent = new Intent("com.galbenia.samanak.services.NotificationService");
                // From API 21 a service intent must name its class.
                pushIntent.setClass(context, NotificationService.class);
                context.startService(pushIntent);
            }
        } catch (Exception e) {
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
