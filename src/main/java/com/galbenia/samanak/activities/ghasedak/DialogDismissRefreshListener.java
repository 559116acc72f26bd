/*
 * When a dialog closes, dismisses the stored dialog as well and tells the activity's adapter that
 * its data changed, so the list redraws with current contents.
 */
package com.galbenia.samanak.activities.ghasedak;

import android.app.Dialog;
import android.content.DialogInterface;

class DialogDismissRefreshListener
        implements DialogInterface.OnDismissListener {
    final NotificationActivity activity;
    final Dialog dialog;

    DialogDismissRefreshListener(NotificationActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onDismiss(DialogInterface dialog) {
        this.dialog.dismiss();
        this.activity.adapter.notifyDataSetChanged();
    }
}
