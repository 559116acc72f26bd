/*
 * Click listener that hands the clicked view to DownloaderActivity.reject, behaving the same as
 * DownloadRejectListener.
 */
package com.galbenia.samanak.activities;

import android.view.View;

class DownloadRejectAltListener implements View.OnClickListener {

    final DownloaderActivity activity;

    DownloadRejectAltListener(DownloaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.reject(v);
    }
}
