package com.galbenia.samanak.activities;

import android.app.Activity;
import android.os.Bundle;

import com.galbenia.samanak.util.CloseDialogWatcher;
import com.galbenia.samanak.util.DialogEventListener;

public class ThemeActivity extends Activity {
    CloseDialogWatcher themeHelper;
    /**
     * This is false until setSessionChecked is called.
     */
    private boolean sessionChecked = false;


    private void exitApp() {
        try {
            Thread.sleep(100);
        } catch (final InterruptedException e) {
            e.printStackTrace();
        }
        finish();
        SamanakApplication.markForeground();
    }

    public void setSessionChecked(final boolean sessionChecked) {
        this.sessionChecked = sessionChecked;
    }

    public boolean getSessionChecked() {
        return sessionChecked;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The time-based theme must be set before super.onCreate so it applies to inflated views.
        setTheme(SamanakApplication.getInstance().getThemeForTime());
        super.onCreate(savedInstanceState);

        themeHelper = new CloseDialogWatcher(this);
        themeHelper.setListener(new ThemeHelperCallback(this));
        // If the watcher fails to start, the error is ignored and the activity still opens.
        try {
            themeHelper.startWatching();
        } catch (final Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        // The watcher may already be stopped by the callback, or may never have started.
        try {
            themeHelper.stopWatching();
        } catch (final Exception e) {
        }
        super.onDestroy();
    }

    /**
     * Home or recent apps pressed: stops watching and leaves through exitApp, so the next resume
     * goes back to Login. Nested because exitApp is private: subclasses declare methods of that
     * name with other meanings, so it cannot be widened.
     */
    static final class ThemeHelperCallback implements DialogEventListener {

        final ThemeActivity activity;

        ThemeHelperCallback(ThemeActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onRecentAppsPressed() {
            activity.themeHelper.stopWatching();
            activity.exitApp();
        }

        @Override
        public void onHomePressed() {
            activity.themeHelper.stopWatching();
            activity.exitApp();
        }
    }
}
