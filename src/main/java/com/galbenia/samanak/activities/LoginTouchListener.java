/*
 * When the login help showcase exists and is shown, a touch calls its b(true) and stores
 * login_help as false with apply. The touch is always reported as consumed.
 */
package com.galbenia.samanak.activities;

import android.view.MotionEvent;
import android.view.View;

class LoginTouchListener implements View.OnTouchListener {
    final Login activity;

    LoginTouchListener(Login login) {
        this.activity = login;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.helpShowCase != null && activity.helpShowCase.isShown()) {
            activity.helpShowCase.b(true);
            activity.firstPrefsEditor.putBoolean("login_help", false);
            activity.firstPrefsEditor.apply();
        }
        return true;
    }
}
