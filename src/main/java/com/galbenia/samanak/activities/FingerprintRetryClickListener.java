/*
 * Resets the Fingerprint form through resetForm so the user can try the entry again.
 */
package com.galbenia.samanak.activities;

import android.view.View;

class FingerprintRetryClickListener implements View.OnClickListener {

    final Fingerprint fingerprint;

    FingerprintRetryClickListener(Fingerprint fingerprint) {
        this.fingerprint = fingerprint;
    }

    @Override
    public void onClick(View v) {
        fingerprint.resetForm();
    }
}
