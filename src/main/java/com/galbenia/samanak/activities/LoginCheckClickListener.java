/*
 * On click, switches Login to the net bank tab when notifications are enabled; otherwise posts
 * LoginCheckMessageRunnable to the UI thread to show a message.
 */
package com.galbenia.samanak.activities;

import android.view.View;

class LoginCheckClickListener implements View.OnClickListener {
    final Login login;

    LoginCheckClickListener(Login login) {
        this.login = login;
    }

    @Override
    public void onClick(View view) {
        if (SamanakApplication.isNotificationsEnabled()) {
            login.selectNetbankTab();
        } else {
            login.runOnUiThread(new LoginCheckMessageRunnable(this));
        }
    }
}
