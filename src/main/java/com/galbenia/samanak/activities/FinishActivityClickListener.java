/*
 * A dialog button listener that finishes the Fingerprint activity whichever button was pressed,
 * since it does not read which.
 */
package com.galbenia.samanak.activities;

import android.content.DialogInterface;

class FinishActivityClickListener implements DialogInterface.OnClickListener {

    final Fingerprint fingerprint;

    FinishActivityClickListener(Fingerprint fingerprint) {
        this.fingerprint = fingerprint;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fingerprint.finish();
    }
}
