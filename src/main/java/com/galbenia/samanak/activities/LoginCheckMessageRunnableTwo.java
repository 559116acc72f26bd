/*
 * Runnable that shows a fixed MessageDialog on the Login screen reached through its parent
 * listener; runOnUiThread runs it so the dialog is built on the UI thread.
 */
package com.galbenia.samanak.activities;

import com.galbenia.samanak.ui.widgets.MessageDialog;

class LoginCheckMessageRunnableTwo implements Runnable {
    final LoginCheckClickListenerTwo parent;

    LoginCheckMessageRunnableTwo(LoginCheckClickListenerTwo parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        new MessageDialog(parent.login, " لطفا برای برای استفاده نت بانک از ارتباط اینترنتی استفاده شود").show();
    }
}
