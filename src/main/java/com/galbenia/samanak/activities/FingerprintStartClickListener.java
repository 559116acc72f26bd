/*
 * Proceeds to Fingerprint.selectChannel when SamanakApplication.isNotificationsEnabled() is true.
 * Otherwise it posts NetBankWarningFromStartRunnable to the UI thread to show a warning.
 */
package com.galbenia.samanak.activities;

import android.view.View;

class FingerprintStartClickListener implements View.OnClickListener {

    final Fingerprint fingerprint;

    FingerprintStartClickListener(Fingerprint fingerprint) {
        this.fingerprint = fingerprint;
    }

    @Override
    public void onClick(View v) {
        if (SamanakApplication.isNotificationsEnabled()) {
            fingerprint.selectChannel();
        } else {
            fingerprint.runOnUiThread(new NetBankWarningFromStartRunnable(this));
        }

    }
}
