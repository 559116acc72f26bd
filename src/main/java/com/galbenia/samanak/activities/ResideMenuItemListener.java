/*
 * SideMenuListener for the Login screen whose two callbacks are empty, so side menu events cause
 * no action through this listener.
 */
package com.galbenia.samanak.activities;

import com.galbenia.samanak.ResideMenu.SideMenuListener;

class ResideMenuItemListener implements SideMenuListener {
    final Login login;

    ResideMenuItemListener(Login login) {
        this.login = login;
    }

    @Override
    public void a() {
    }

    @Override
    public void b() {
    }
}
