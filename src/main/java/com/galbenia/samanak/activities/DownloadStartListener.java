/*
 * Click listener that forwards the clicked view to DownloaderActivity.download, leaving all the
 * work to that method.
 */
package com.galbenia.samanak.activities;

import android.view.View;

class DownloadStartListener implements View.OnClickListener {

    final DownloaderActivity activity;

    DownloadStartListener(DownloaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.download(v);
    }
}
