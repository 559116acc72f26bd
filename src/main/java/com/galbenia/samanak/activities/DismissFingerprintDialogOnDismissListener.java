/*
 * Reacts to a dismiss event from any dialog it is registered on by dismissing the dialog supplied
 * at construction.
 */
package com.galbenia.samanak.activities;

import android.app.Dialog;
import android.content.DialogInterface;

class DismissFingerprintDialogOnDismissListener implements DialogInterface.OnDismissListener {

    final Fingerprint fingerprint;
    final Dialog dialog;

    DismissFingerprintDialogOnDismissListener(Fingerprint fingerprint, Dialog dialog) {
        this.fingerprint = fingerprint;
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The parameter shadows the field, so this.dialog is needed to reach the stored dialog
        // rather than the one reporting the event.
        this.dialog.dismiss();
    }
}
