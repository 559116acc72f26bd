/*
 * Dismiss callback for MainMenu that in turn dismisses the Dialog passed at construction, so
 * closing the watched dialog also closes that one.
 */
package com.galbenia.samanak.activities;

import android.app.Dialog;
import android.content.DialogInterface;

class MainMenuDialogDismissListener implements DialogInterface.OnDismissListener {
    final MainMenu menu;
    final Dialog dialog;

    MainMenuDialogDismissListener(MainMenu menu, Dialog dialog) {
        this.menu = menu;
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        dialog.dismiss();
    }
}
