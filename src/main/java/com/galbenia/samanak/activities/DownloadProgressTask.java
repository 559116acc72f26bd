/*
 * A Runnable that shows a download percentage on the DownloaderActivity's dlProgress bar and
 * dlPercent label; since it touches views, it must run on the UI thread.
 */
package com.galbenia.samanak.activities;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.galbenia.samanak.R;

class DownloadProgressTask implements Runnable {
    final DownloaderActivity activity;
    final int percent;

    DownloadProgressTask(final DownloaderActivity activity, final int percent) {
        this.activity = activity;
        this.percent = percent;
    }

    /**
     * With percent 42, the bar is set to 42 and the label reads "42%".
     */
    @Override
    public void run() {
        ((ProgressBar) activity.findViewById(R.id.dlProgress)).setProgress(percent);
        ((TextView) activity.findViewById(R.id.dlPercent)).setText(percent + "%");
    }
}
