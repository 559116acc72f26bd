/*
 * Shows the given dialog when run; showEditDialog posts it with runOnUiThread so the show happens
 * on the UI thread.
 */
package com.galbenia.samanak.activities;

import android.support.v7.app.AlertDialog;

class ShowDialogRunnable implements Runnable {
    final DepositGprsAdapter adapter;
    final AlertDialog dialog;

    ShowDialogRunnable(DepositGprsAdapter adapter, AlertDialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.show();
    }
}
