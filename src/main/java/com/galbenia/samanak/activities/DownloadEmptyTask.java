/*
 * A Runnable that does nothing when run and only holds its DownloaderActivity.
 */
package com.galbenia.samanak.activities;

class DownloadEmptyTask implements Runnable {

    final DownloaderActivity activity;

    DownloadEmptyTask(final DownloaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

    }
}
