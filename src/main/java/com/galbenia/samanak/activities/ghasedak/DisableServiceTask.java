/*
 * Background job that unregisters this device from messaging and returns the app to login. It
 * opens a RabbitMQ connection from the activity's factory. It then declares and deletes the queue
 * named by the mobile number in international form, clears all stored notifications, resets the
 * started flag, stops the service and cancels shown notifications. Last, it restarts at
 * LoginActivity in a cleared task. An IO, timeout or SQL failure stops the sequence at that step
 * and is only printed.
 */
package com.galbenia.samanak.activities.ghasedak;

import android.app.NotificationManager;
import android.content.Intent;

import com.galbenia.samanak.activities.SamanakApplication;
import com.galbenia.samanak.data.DatabaseHelper;
import com.rabbitmq.client.Channel;

import java.io.IOException;
import java.sql.SQLException;
import java.util.concurrent.TimeoutException;

class DisableServiceTask
        implements Runnable {
    final ConfirmDisableListener owner;

    DisableServiceTask(ConfirmDisableListener paramConfirmDisableListener) {
        this.owner = paramConfirmDisableListener;
    }

    public void run() {
        try {
            // The new connection is stored in the activity's httpClient field and replaces any
            // earlier one.
            this.owner.owner.activity.httpClient = this.owner.owner.activity.connectionFactory.newConnection();
            Channel localMessagingSession = this.owner.owner.activity.httpClient.createChannel();
            // Declaring the queue first (durable, not exclusive, not auto-delete) makes sure it
            // exists before the delete on the next line.
            localMessagingSession.queueDeclare(this.owner.owner.activity.toInternationalNumber(this.owner.owner.activity.mobileNumber), true, false, false, null);
            localMessagingSession.queueDelete(this.owner.owner.activity.toInternationalNumber(this.owner.owner.activity.mobileNumber));
            new DatabaseHelper(SamanakApplication.getInstance().getApplicationContext()).getNotificationDao().deleteBuilder().delete();
            // The key is written with this exact spelling, so any reader of the flag must use the
            // same string.
            this.owner.owner.activity.prefs.edit().putBoolean("previosely_started", false).apply();
            this.owner.owner.activity.stopService(SamanakApplication.getInstance().getServiceIntent());
            ((NotificationManager) this.owner.owner.activity.getSystemService("notification")).cancelAll();
            // NEW_TASK together with CLEAR_TASK empties the task, so LoginActivity becomes its
            // only activity; back navigation cannot return here.
            this.owner.owner.activity.startActivity(new Intent(this.owner.owner.activity, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
            this.owner.owner.activity.finish();
            return;
        } catch (IOException localIOException) {
            localIOException.printStackTrace();
            return;
        } catch (TimeoutException localTimeoutException) {
            localTimeoutException.printStackTrace();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
