/*
 * On click, removes every entry from the Login screen's passPrefs store and then closes the given
 * dialog.
 */
package com.galbenia.samanak.activities;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

class ClearPreferencesClickListener implements View.OnClickListener {
    final Login login;
    final Dialog dialog;

    ClearPreferencesClickListener(Login login, Dialog dialog) {
        this.login = login;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        SharedPreferences.Editor preferenceEditor = this.login.passPrefs.edit();
        preferenceEditor.clear();
        // apply saves in the background, so the dialog closes without waiting for the write to
        // finish.
        preferenceEditor.apply();
        dialog.dismiss();
    }
}
