/*
 * Clears the Fingerprint screen's form through resetForm when the attached view is clicked.
 */
package com.galbenia.samanak.activities;

import android.view.View;

class FingerprintAuthClickListener implements View.OnClickListener {

    final Fingerprint fingerprint;

    FingerprintAuthClickListener(Fingerprint fingerprint) {
        this.fingerprint = fingerprint;
    }

    @Override
    public void onClick(View v) {
        fingerprint.resetForm();
    }
}
