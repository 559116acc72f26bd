/*
 * Touch listener that dismisses MainMenu's snackbar when it exists and is showing; returning true
 * consumes every touch, so the view gets no further handling.
 */
package com.galbenia.samanak.activities;

import android.view.MotionEvent;
import android.view.View;

class MainMenuTouchListener implements View.OnTouchListener {
    final MainMenu menu;

    MainMenuTouchListener(MainMenu menu) {
        this.menu = menu;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (menu.snackbar != null && menu.snackbar.isShown()) {
            menu.snackbar.dismiss();
        }
        return true;
    }
}
