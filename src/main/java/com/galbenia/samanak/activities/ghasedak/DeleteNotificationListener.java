/*
 * Click handler that deletes one stored notification, chosen by list position, through a new
 * DatabaseHelper. It then reloads the activity's list and closes the dialog.
 */
package com.galbenia.samanak.activities.ghasedak;

import android.app.Dialog;
import android.view.View;

import com.galbenia.samanak.activities.SamanakApplication;
import com.galbenia.samanak.data.DatabaseHelper;
import com.galbenia.samanak.dto.NotificationDTO;

import java.sql.SQLException;

class DeleteNotificationListener
        implements View.OnClickListener {
    final NotificationActivity activity;
    final int position;
    final Dialog dialog;

    DeleteNotificationListener(NotificationActivity activity, int position, Dialog dialog) {
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
    }

    public void onClick(View paramView) {
        // The position is resolved at click time, so it has to still point at the same entry in
        // notifications; if the list changed, a different row is deleted.
        NotificationDTO localNotificationDTO = this.activity.notifications.get(this.position);
        try {
            new DatabaseHelper(SamanakApplication.getInstance().getApplicationContext()).getNotificationDao().delete(localNotificationDTO);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // The reload runs even when the delete threw an SQLException, so the list is refreshed
        // either way.
        this.activity.loadNotifications();
        this.dialog.dismiss();
    }
}
