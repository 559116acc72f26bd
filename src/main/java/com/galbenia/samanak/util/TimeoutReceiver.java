package com.galbenia.samanak.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the "com.galbenia.samanak.timeout" alarm that TimeoutScheduler sets when a screen is
 * left. It flags the session as timed out and clears the notifications, so the next screen that
 * resumes (BaseActivity) goes back to Login.
 */
class TimeoutReceiver extends BroadcastReceiver {
    final TimeoutService service;

    TimeoutReceiver(TimeoutService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        service.clearNotifications(context);
    }
}
