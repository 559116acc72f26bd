/*
 * Dismiss callback that in turn dismisses the Dialog passed at construction, so closing the
 * watched dialog also closes that one.
 */
package com.galbenia.samanak.activities;

import android.app.Dialog;
import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnDismissListener {
    final Login login;
    final Dialog dialog;

    DialogDismissListener(Login login, Dialog dialog) {
        this.login = login;
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        dialog.dismiss();
    }
}
