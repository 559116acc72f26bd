/*
 * Click listener that selects tab index 1 in the Login screen's resideMenu on each click.
 */
package com.galbenia.samanak.activities;

import android.view.View;

class LoginTabClickListener implements View.OnClickListener {
    final Login login;

    LoginTabClickListener(Login login) {
        this.login = login;
    }

    @Override
    public void onClick(View view) {
        login.resideMenu.selectTab(1);
    }
}
