/*
 * Shows a fixed message dialog over the ListDepositGprs activity; GprsDialogCallback runs it on
 * the UI thread when the status code is 13.
 */
package com.galbenia.samanak.activities;

import com.galbenia.samanak.ui.widgets.MessageDialog;

class NotEligibleMessageRunnable implements Runnable {
    final GprsDialogCallback callback;

    NotEligibleMessageRunnable(GprsDialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // The dialog is tied to the callback's activity, so it shows on that activity's window.
        new MessageDialog(callback.activity, "نمایش لیست حساب حقوقی امکان پذیر نمی باشد").show();
    }
}
