package com.galbenia.samanak.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.galbenia.samanak.util.CloseDialogWatcher;

/**
 * This class sets no theme, so each subclass calls setTheme itself before super.onCreate.
 */
public class ThemeAppCompactActivity extends AppCompatActivity {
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
        // If the watcher fails to start, the error is ignored and the activity still opens.
        try {
            themeHelper.startWatching();
        } catch (final Exception e) {
        }
    }
}
