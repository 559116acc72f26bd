/*
 * On any touch, dismisses the DepositServices snackbar if one exists and is showing. The null
 * check covers touches before any snackbar was made. Returning true consumes the event.
 */
package com.galbenia.samanak.activities;

import android.view.MotionEvent;
import android.view.View;

class ServicesTouchListener implements View.OnTouchListener {
    final DepositServices activity;

    ServicesTouchListener(DepositServices activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.snackbar != null && activity.snackbar.isShown()) {
            activity.snackbar.dismiss();
        }
        return true;
    }


}
