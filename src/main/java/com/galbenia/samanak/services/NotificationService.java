/*
 * Sticky background service that receives pushed messages for the stored user. Each start command
 * reloads broker settings and the mobile number, then starts one polling thread if a number is
 * stored and no thread is alive. That thread saves messages and posts them to a handler, which
 * calls showNotification to set the launcher badge from the unread count and post a notification
 * opening the notification list.
 */
package com.galbenia.samanak.services;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.galbenia.samanak.R;
import com.galbenia.samanak.activities.SamanakApplication;
import com.galbenia.samanak.activities.ghasedak.NotificationActivity;
import com.galbenia.samanak.data.DatabaseHelper;
import com.galbenia.samanak.dto.NotificationDTO;
import com.galbenia.samanak.util.AesCrypto;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.SessionData;
import com.rabbitmq.client.ConnectionFactory;

import java.security.GeneralSecurityException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.LinkedBlockingDeque;

import me.leolin.shortcutbadger.ShortcutBadger;

public class NotificationService extends Service {

    
    /**
     * Set to the service itself in loadSettings; the handler reads it for the foreground check.
     */
    Context context;
    
    private Thread thread;
    private String logTag = NotificationService.class.getName();
    private BlockingDeque<String> pendingQueue = new LinkedBlockingDeque<String>();
    /**
     * Shared with the polling task, which opens its connection from this factory, so
     * configureClient has to run before a thread starts.
     */
    ConnectionFactory client = new ConnectionFactory();
    private SharedPreferences preferences = null;
    String mobileNumber = "";
    private final String bankName = "ExampleBank";

    /**
     * Replaces the first character of mobileNumber with 98, e.g. "0123" becomes "98123";
     * mobileNumber must be non-empty or substring throws.
     */
    String toInternationalNumber(String arg) {
        return ("98" + mobileNumber.substring(1));
    }

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    /**
     * Credentials go into the factory first, then the stored number is read; a missing number
     * becomes an empty string, which blocks polling in onStartCommand.
     */
    private void loadSettings() {
        configureClient();
        preferences = getSharedPreferences("payamresan_pref", Context.MODE_PRIVATE);
        mobileNumber = preferences.getString("mobile_number", "");
        Log.d(logTag, mobileNumber);
        context = this;
    }

    /**
     * On API 21 and later, scans running processes for one at foreground importance whose package
     * list holds this app; earlier releases compare the package of the first running task's top
     * activity. Returns false when nothing matches.
     */
    public static boolean isAppInForeground(Context context) {
        boolean isForegroundApp = false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            for (ActivityManager.RunningAppProcessInfo appProcess : am.getRunningAppProcesses()) {
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    for (String activeProcess : appProcess.pkgList) {
                        if (activeProcess.equals(context.getPackageName())) {
                            isForegroundApp = true;
                        }
                    }
                    if (isForegroundApp) break;
                }
            }
        } else {
            List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
            ComponentName componentInfo = taskInfo.get(0).topActivity;
            if (componentInfo.getPackageName().equals(context.getPackageName())) {
                isForegroundApp = true;
            }
        }
        return isForegroundApp;
    }

    /**
     * Decrypts user name, password and host from session data into the factory with the root
     * virtual host; a decryption failure is logged and leaves the remaining fields as they were.
     */
    private void configureClient() {
        try {
            client.setUsername(AesCrypto.decrypt(new String(SessionData.scratchBuffer), SessionData.userName));
            client.setPassword(AesCrypto.decrypt(new String(SessionData.scratchBuffer), SessionData.password));
            client.setVirtualHost("/");
            client.setHost(AesCrypto.decrypt(new String(SessionData.scratchBuffer), SessionData.userIdentifier));
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
    }

    final void showNotification() {
        List<NotificationDTO> notificationDTOs = new ArrayList<NotificationDTO>();
        Intent notifyIntent = new Intent(this, NotificationActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(NotificationService.this, (int) System.currentTimeMillis(), notifyIntent, 0);
        Notification notify = new Notification.Builder(this).setContentTitle(getString(R.string.bank_saman)).setContentText(getString(R.string.bank_saman_transaction_message)).setSmallIcon(R.drawable.noti).setContentIntent(pendingIntent).build();
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notify.flags |= Notification.FLAG_AUTO_CANCEL;
        // Random notification id from 1000 to 9999, so each call usually adds a new notification
        // instead of replacing the last one.
        int randomInt = new Random().nextInt(8999) + 1000;
        DatabaseHelper databaseHelper = null;
        try {
            databaseHelper = new DatabaseHelper(SamanakApplication.getInstance().getApplicationContext());
            // Only rows whose read flag is false are counted; if the query fails the list stays
            // empty and the badge becomes zero.
            notificationDTOs = databaseHelper.getNotificationDao().queryBuilder().where().eq("readed", false).query();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            if (databaseHelper != null) {
                databaseHelper.close();
            }
        }
        // launcher badge shows the unread count, capped
        if (notificationDTOs.size() > AppState.defaultBankIndex) {
            ShortcutBadger.applyCount(getApplicationContext(), AppState.defaultBankIndex);
        } else {
            ShortcutBadger.applyCount(getApplicationContext(), notificationDTOs.size());
        }
        notificationManager.notify(randomInt, notify);
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        loadSettings();
        // The alive check keeps repeated start commands, such as those from the network and boot
        // receivers, from creating a second consumer.
        if (mobileNumber.length() > 1 && (thread == null || !thread.isAlive()))
            startPolling(new NotificationHandler(this));
        return Service.START_STICKY;
    }

    void startPolling(Handler notificationHandler) {
        thread = new Thread(new NotificationPollingTask(this, notificationHandler));
        thread.start();
    }

    
}
