/*
 * Click listener that forwards the clicked view to DownloaderActivity.reject, leaving all handling
 * to that method.
 */
package com.galbenia.samanak.activities;

import android.view.View;

class DownloadRejectListener implements View.OnClickListener {

    final DownloaderActivity activity;

    DownloadRejectListener(DownloaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.reject(v);
    }
}
