/*
 * Closes the help dialog that HelpDialogRunnable builds; it is attached to that dialog's OK
 * button.
 */
package com.galbenia.samanak.activities;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {

    final HelpDialogRunnable outer;
    final Dialog dialog;

    DismissDialogClickListener(HelpDialogRunnable outer, Dialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
