/*
 * On a long press, shows an indefinite snackbar asking whether to make a shortcut; its yes action
 * runs ShortcutConfirmListener for the pressed view.
 */
package com.galbenia.samanak.activities;

import android.support.design.widget.Snackbar;
import android.view.View;

import com.galbenia.samanak.R;

class ShortcutLongClickListener implements View.OnLongClickListener {
    final DepositServices activity;

    ShortcutLongClickListener(DepositServices activity) {
        this.activity = activity;

    }

    @Override
    public boolean onLongClick(View v) {

        // Storing the snackbar in activity.snackbar lets ServicesTouchListener dismiss it on the
        // next touch. Returning true stops a normal click from following.
        activity.snackbar = Snackbar.make(v, activity.getResources().getText(R.string.does_shortcut), Snackbar.LENGTH_INDEFINITE).setAction(activity.getResources().getText(R.string.msg_yes), new ShortcutConfirmListener(this, v));

        activity.snackbar.show();
        return true;
    }
}
