/*
 * A bound service that listens for the timeout broadcast action through a TimeoutReceiver built
 * with this service. onCreate registers the receiver and onDestroy unregisters it, so the receiver
 * lives exactly as long as the service. onBind hands every client the same binder.
 */
package com.galbenia.samanak.util;

import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.galbenia.samanak.activities.SamanakApplication;

public class TimeoutService extends Service {

    private final IBinder binder = new TimeoutBinder(this);
    private BroadcastReceiver timeoutReceiver;

    public TimeoutService() {
    }

    /**
     * Marks the application as in the foreground through SamanakApplication.markForeground()
     * first, then cancels all notifications this app has posted.
     */
    final void clearNotifications(Context context) {
        SamanakApplication.markForeground();
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        timeoutReceiver = new TimeoutReceiver(this);
        final IntentFilter filter = new IntentFilter();
        filter.addAction("com.galbenia.samanak.timeout");
        registerReceiver(timeoutReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(timeoutReceiver);
    }
}
