package com.galbenia.samanak.activities;

import android.support.v7.app.q;

/**
 * Shows the given dialog; posted through runOnUiThread.
 */
class ShowDialogRunnable implements Runnable {
    final DepositGprsAdapter adapter;
    final q dialog;

    ShowDialogRunnable(DepositGprsAdapter adapter, q dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.show();
    }
}
