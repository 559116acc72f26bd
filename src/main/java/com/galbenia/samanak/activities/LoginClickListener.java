/*
 * Click listener that switches the Login screen to its Samanak tab through selectSamanakTab.
 */
package com.galbenia.samanak.activities;

import android.view.View;

class LoginClickListener implements View.OnClickListener {
    final Login login;

    LoginClickListener(Login login) {
        this.login = login;
    }

    @Override
    public void onClick(View view) {
        login.selectSamanakTab();
    }
}
