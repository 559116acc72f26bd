/*
 * Run on the UI thread for DownloadTask, it switches the dlProgress bar to determinate mode so the
 * bar shows a concrete download level.
 */
package com.galbenia.samanak.activities;

import android.widget.ProgressBar;

import com.galbenia.samanak.R;

class ProgressIndeterminateRunnable implements Runnable {

    final DownloadTask task;

    ProgressIndeterminateRunnable(DownloadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        ((ProgressBar) this.task.activity.findViewById(R.id.dlProgress)).setIndeterminate(false);
    }
}
