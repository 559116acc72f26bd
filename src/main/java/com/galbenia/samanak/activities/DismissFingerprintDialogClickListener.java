/*
 * Dismisses a dialog shown on the Fingerprint screen when the attached view is clicked. The dialog
 * is fixed at construction, not taken from the clicked view.
 */
package com.galbenia.samanak.activities;

import android.app.Dialog;
import android.view.View;

class DismissFingerprintDialogClickListener implements View.OnClickListener {

    final Fingerprint fingerprint;
    final Dialog dialog;

    DismissFingerprintDialogClickListener(Fingerprint fingerprint, Dialog dialog) {
        this.fingerprint = fingerprint;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
