/*
 * When run, this shows a non-cancelable TimeoutDialog with the app's no-connection message over
 * the given activity, so it must run on that activity's UI thread.
 */
package com.galbenia.samanak.util;

import android.app.Activity;

import com.galbenia.samanak.R;
import com.galbenia.samanak.activities.SamanakApplication;
import com.galbenia.samanak.ui.widgets.TimeoutDialog;

final class NoConnectionRunnable implements Runnable {
    final Activity activity;

    NoConnectionRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        TimeoutDialog alert=new TimeoutDialog(this.activity, SamanakApplication.getInstance().getString(R.string.no_connection));
        alert.setCancelable(false);
        alert.show();
        return;
    }
}
