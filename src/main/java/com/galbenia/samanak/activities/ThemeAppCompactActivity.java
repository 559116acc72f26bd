package com.galbenia.samanak.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.galbenia.samanak.util.CloseDialogWatcher;
import com.galbenia.samanak.util.DialogEventListener;

/**
 * This class sets no theme, so each subclass calls setTheme itself before super.onCreate.
 */
public class ThemeAppCompactActivity extends AppCompatActivity {
    private CloseDialogWatcher closeDialogWatcher;

    private void exitApp() {
        try {
            Thread.sleep(100);
        } catch (final InterruptedException e) {
            e.printStackTrace();
        }
        finish();
        SamanakApplication.markForeground();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final CloseDialogWatcher themeHelper =
                new CloseDialogWatcher(this);
        themeHelper.setListener(new ThemeAppCompactCallback(this, themeHelper));
        closeDialogWatcher = themeHelper;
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
            closeDialogWatcher.stopWatching();
        } catch (final Exception e) {
        }
        super.onDestroy();
    }

    /**
     * Home or recent apps pressed: stops the watcher and leaves through exitApp, so the next
     * resume goes back to Login. Nested because exitApp is private: subclasses declare methods of
     * that name with other meanings, so it cannot be widened.
     */
    static final class ThemeAppCompactCallback implements DialogEventListener {

        final ThemeAppCompactActivity activity;
        final CloseDialogWatcher watcher;

        ThemeAppCompactCallback(ThemeAppCompactActivity activity, CloseDialogWatcher watcher) {
            this.activity = activity;
            this.watcher = watcher;
        }

        @Override
        public void onRecentAppsPressed() {
            watcher.stopWatching();
            activity.exitApp();
        }

        @Override
        public void onHomePressed() {
            watcher.stopWatching();
            activity.exitApp();
        }
    }
}
