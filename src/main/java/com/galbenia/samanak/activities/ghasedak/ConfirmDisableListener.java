/*
 * Confirm-button handler for the disable dialog: a click starts a background thread that runs
 * DisableServiceTask, keeps that thread in the activity's refreshThread field, and closes the
 * dialog.
 */
package com.galbenia.samanak.activities.ghasedak;

import android.app.Dialog;
import android.view.View;

class ConfirmDisableListener
        implements View.OnClickListener {
    final Dialog dialog;
    final DisableDialogRunnable owner;

    ConfirmDisableListener(DisableDialogRunnable paramDisableDialogRunnable, Dialog localDialog) {
        this.owner = paramDisableDialogRunnable;
        this.dialog = localDialog;
    }

    public void onClick(View paramView) {
        // The task reaches the activity through owner.owner, so this chain of references has to
        // stay intact.
        this.owner.activity.refreshThread = new Thread(new DisableServiceTask(this));
        this.owner.activity.refreshThread.start();
        this.dialog.dismiss();
    }
}
