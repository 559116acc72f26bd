package com.galbenia.samanak.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * Arms and disarms one timeout alarm, identified by its broadcast action.
 */
public class TimeoutScheduler {

    public static void scheduleTimeout(Context appContext) {
        // تأكد من الـ Service يعمل
        appContext.startService(new Intent(appContext, TimeoutService.class));

        // جدولة Alarm افتراضي
        long intervalMillis = 10 * 60 * 1000; // 10 دقائق
        // Wall-clock trigger time: 10 * 60 * 1000 = 600000 ms from now.
        long triggerAt = System.currentTimeMillis() + intervalMillis;

        AlarmManager alarmManager = (AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = createTimeoutIntent(appContext);
        // AlarmManager.RTC is wall-clock time that does not wake a sleeping device, so
        // delivery can wait until it wakes.
        alarmManager.set(AlarmManager.RTC, triggerAt, pendingIntent);
    }

    /**
     * Same request code and action every time, so the alarm set here is matched by the intent
     * built in cancel.
     */
    private static PendingIntent createTimeoutIntent(Context context) {
        return PendingIntent.getBroadcast(context, 0,
                new Intent("com.galbenia.samanak.timeout"),
                PendingIntent.FLAG_CANCEL_CURRENT);
    }

    public static void cancel(Context appContext) {
        // إلغاء الـ Alarm
        AlarmManager alarmManager = (AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = createTimeoutIntent(appContext);
        alarmManager.cancel(pendingIntent);

        // startService on a running service does not create a second instance; it only delivers
        // another start command.
        appContext.startService(new Intent(appContext, TimeoutService.class));
    }
}
