/*
 * Switches the Fingerprint login form to the net bank channel when that option is picked in the
 * chooser dialog. It highlights the net bank label and image and greys the other channel. It also
 * empties both fields, sets them to plain text input and sets AppState.requestCount to 1. Finally
 * it stores netBank true in the given preferences and closes the dialog.
 */
package com.galbenia.samanak.activities;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.text.InputType;
import android.view.View;

import com.galbenia.samanak.R;
import com.galbenia.samanak.util.AppState;

class NetBankSelectedClickListener implements View.OnClickListener {

    final Fingerprint fingerprint;
    final SharedPreferences preferences;
    final Dialog dialog;

    NetBankSelectedClickListener(Fingerprint fingerprint, SharedPreferences preferences, Dialog dialog) {
        this.fingerprint = fingerprint;
        this.preferences = preferences;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        fingerprint.netBankText.setTextColor(fingerprint.getResources().getColor(R.color.blue));
        fingerprint.samanakText.setTextColor(fingerprint.getResources().getColor(R.color.black_txt));

        fingerprint.samanakImage.setImageResource(R.drawable.samanak_gray);
        fingerprint.netBankImage.setImageResource(R.drawable.netbank_light);


        fingerprint.usernameField.setText("");
        fingerprint.passwordField.setText("");
        fingerprint.usernameField.setInputType(InputType.TYPE_CLASS_TEXT);
        fingerprint.passwordField.setInputType(InputType.TYPE_CLASS_TEXT);
        // FingerprintAuthCallback later saves this value under "channel" when authentication
        // succeeds.
        AppState.requestCount = 1;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("netBank", true);
        editor.apply();
        this.dialog.dismiss();
    }
}
