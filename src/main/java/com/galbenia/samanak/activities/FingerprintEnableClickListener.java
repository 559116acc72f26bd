/*
 * Proceeds to Fingerprint.selectChannel when SamanakApplication.isNotificationsEnabled() is true.
 * Otherwise it posts NetBankWarningFromEnableRunnable to the UI thread to show a warning.
 */
package com.galbenia.samanak.activities;

import android.view.View;

class FingerprintEnableClickListener implements View.OnClickListener {

    final Fingerprint fingerprint;

    FingerprintEnableClickListener(Fingerprint fingerprint) {
        this.fingerprint = fingerprint;
    }

    @Override
    public void onClick(View v) {
        if (SamanakApplication.isNotificationsEnabled()) {
            fingerprint.selectChannel();
        } else {
            fingerprint.runOnUiThread(new NetBankWarningFromEnableRunnable(this));
        }
    }
}
