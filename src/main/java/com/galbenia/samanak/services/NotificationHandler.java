/*
 * Turns each message posted by the polling task into user feedback on the handler's looper thread:
 * it asks the owning service to post its notification, then plays the default notification
 * ringtone.
 */
package com.galbenia.samanak.services;

import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

class NotificationHandler extends Handler {

    /**
     * Owning service; supplies the context for the foreground check and the application context
     * for the ringtone.
     */
    final NotificationService service;

    NotificationHandler(NotificationService service) {
        this.service = service;
    }

    @Override
    public void handleMessage(Message item) {

        final String txt = item.getData().getString("msg");

        if (!NotificationService.isAppInForeground(service.context)) {
            service.showNotification();
            try {
                // A ringtone that cannot be obtained or played raises an exception that is caught
                // and logged, so the notification already posted still stands.
                Uri notificationUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                Ringtone ringToneObject = null;
                ringToneObject = RingtoneManager.getRingtone(service.getApplicationContext(), notificationUri);
                ringToneObject.play();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            service.showNotification();
            try {
                Uri notificationUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                Ringtone ringToneObject = null;
                ringToneObject = RingtoneManager.getRingtone(service.getApplicationContext(), notificationUri);
                ringToneObject.play();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
