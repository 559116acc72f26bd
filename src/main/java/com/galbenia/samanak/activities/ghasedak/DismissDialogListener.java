/*
 * Cancel-button handler for the disable dialog: a click dismisses the dialog and does nothing
 * else, so no disable task is started.
 */
package com.galbenia.samanak.activities.ghasedak;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener
        implements View.OnClickListener {
    final DisableDialogRunnable owner;
    final Dialog dialog;

    DismissDialogListener(DisableDialogRunnable paramDisableDialogRunnable, Dialog localDialog) {
        this.owner = paramDisableDialogRunnable;
        this.dialog = localDialog;
    }

    public void onClick(View paramView) {
        this.dialog.dismiss();
    }
}
