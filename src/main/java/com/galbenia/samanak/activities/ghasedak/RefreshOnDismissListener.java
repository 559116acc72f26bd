/*
 * On dismissal, closes the stored dialog too and notifies the activity's adapter that data
 * changed, so the list redraws; it behaves the same as DialogDismissRefreshListener.
 */
package com.galbenia.samanak.activities.ghasedak;

import android.app.Dialog;
import android.content.DialogInterface;

class RefreshOnDismissListener
        implements DialogInterface.OnDismissListener {
    final NotificationActivity activity;
    final Dialog dialog;

    RefreshOnDismissListener(NotificationActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onDismiss(DialogInterface dialog) {
        this.dialog.dismiss();
        this.activity.adapter.notifyDataSetChanged();
    }
}
