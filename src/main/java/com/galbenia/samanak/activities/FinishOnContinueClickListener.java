/*
 * Finishes the activity behind FingerprintAuthCallback when the continue button of its success
 * dialog is pressed.
 */
package com.galbenia.samanak.activities;

import android.app.Activity;
import android.content.DialogInterface;

class FinishOnContinueClickListener implements DialogInterface.OnClickListener {

    final FingerprintAuthCallback callback;

    FinishOnContinueClickListener(FingerprintAuthCallback callback) {
        this.callback = callback;
    }

    /**
     * The callback's context must be an Activity, or the cast throws ClassCastException.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((Activity) callback.context).finish();
    }
}
