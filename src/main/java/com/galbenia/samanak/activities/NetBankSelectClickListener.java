/*
 * Switches the Login screen into net bank mode when clicked: highlights the net bank tab and
 * image, greys the Samanak ones, empties both inputs and makes them plain text fields, then
 * records the choice in the given preferences and closes the dialog.
 */
package com.galbenia.samanak.activities;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.text.InputType;
import android.view.View;

import com.galbenia.samanak.R;
import com.galbenia.samanak.util.AppState;

class NetBankSelectClickListener implements View.OnClickListener {
    final Login login;
    final SharedPreferences preferences;
    final Dialog dialog;

    NetBankSelectClickListener(Login login, SharedPreferences preferences, Dialog dialog) {
        this.login = login;
        this.preferences = preferences;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        login.netbankTab.setTextColor(login.getResources().getColor(R.color.blue));
        login.samanakTab.setTextColor(login.getResources().getColor(R.color.black_txt));
        login.samanakImage.setImageResource(R.drawable.samanak_gray);
        login.netbankImage.setImageResource(R.drawable.netbank_light);
        login.usernameInput.setText("");
        login.passwordInput.setText("");
        // TYPE_CLASS_TEXT replaces whatever input type the fields had before, so both accept free
        // text rather than only the input they took in the Samanak tab.
        login.usernameInput.setInputType(InputType.TYPE_CLASS_TEXT);
        login.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT);

        // Sets AppState.requestCount to 1 before the netBank flag is stored.
        AppState.requestCount = 1;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("netBank", true);
        // apply saves the netBank flag in the background, so the dialog closes without waiting for
        // the write.
        editor.apply();
        dialog.dismiss();
    }
}
