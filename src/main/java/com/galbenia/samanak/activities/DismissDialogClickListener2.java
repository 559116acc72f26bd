/*
 * Click listener that closes the Dialog passed at construction, whichever view it is attached to.
 */
package com.galbenia.samanak.activities;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener2 implements View.OnClickListener {
    final Login login;
    final Dialog dialog;

    DismissDialogClickListener2(Login login, Dialog dialog) {
        this.login = login;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
