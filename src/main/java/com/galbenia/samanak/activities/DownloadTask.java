/*
 * Downloads an update APK in the background for DownloaderActivity. It fetches activity.apkUrl
 * over HTTP, writes the body to a fixed file in the app's download folder on external storage, and
 * reports progress to the activity roughly every four percent. The file then goes to installApk.
 * The activity's installEnabled flag is polled during the copy, and any exception ends in a toast
 * and the activity finishing on the UI thread.
 */
package com.galbenia.samanak.activities;

import android.os.AsyncTask;
import android.os.Environment;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import com.galbenia.samanak.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

class DownloadTask extends AsyncTask {

    final DownloaderActivity activity;

    DownloadTask(DownloaderActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object... params) {
        Log.i("DownloaderActivity", "prepare downloading ");
        // This resolves to external storage/Android/data/package name/download, and mkdirs creates
        // any missing parent folders.
        File downloadDir = new File(Environment.getExternalStorageDirectory(),
                "/Android/data/" + this.activity.getApplicationContext().getPackageName() + "/download");
        if (!downloadDir.exists()) {
            downloadDir.mkdirs();
        }

        FileOutputStream outputStream = null;
        InputStream inputStream = null;

        try {
            File outputFile;
            HttpGet httpGet;
            DefaultHttpClient client;

            SystemClock.sleep(1000L);

            // doInBackground runs off the UI thread, so the progress bar is changed through
            // runOnUiThread.
            this.activity.runOnUiThread(new ProgressIndeterminateRunnable(this));

            outputFile = new File(downloadDir, "SamanakAndroid.apk");
            httpGet = new HttpGet(this.activity.apkUrl);
            HttpParams httpParameters = new BasicHttpParams();
            // Waits up to 12 s to connect and up to 15 s for socket data. Exceeding either throws
            // into the catch below.
            HttpConnectionParams.setConnectionTimeout(httpParameters, 12000);
            HttpConnectionParams.setSoTimeout(httpParameters, 15000);
            client = new DefaultHttpClient(httpParameters);
            HttpResponse response = client.execute(httpGet);
            // Only statuses below 300 are downloaded. Any other status skips the copy, and the
            // task ends without a message.
            if (response.getStatusLine().getStatusCode() < 300) {
                long contentLength = this.activity.getContentLength(response);
                outputStream = new FileOutputStream(outputFile, false);
                inputStream = response.getEntity().getContent();

                // With no length from getContentLength, available() supplies the bytes readable
                // right now, which can be fewer than the whole file.
                if (contentLength == 0)
                    contentLength = inputStream.available();

                Log.i("DownloaderActivity", "content length is " + contentLength);
                // Example: a length of 2,000,000 bytes gives chunkSize 20,000 and fourPercent
                // 80,000, so totalRead / chunkSize runs from 0 to 100. A length of 0 gives
                // chunkSize 1 and no progress reports, because the check below requires a positive
                // length.
                int chunkSize = (int) Math.max(contentLength / 100, 1);
                int fourPercent = (int) (contentLength / 25);
                Log.i("DownloaderActivity", "chunk size  is " + chunkSize);
                byte[] buffer = new byte[chunkSize];
                int bytesRead = inputStream.read(buffer);
                int totalRead = 0;
                int unreportedRead = 0;
                while (bytesRead != -1) {
                    // Clearing installEnabled on the activity stops the copy before the next chunk
                    // is written.
                    if (!this.activity.installEnabled)
                        break;
                    outputStream.write(buffer, 0, bytesRead);
                    totalRead += bytesRead;
                    unreportedRead += bytesRead;
                    int progress = totalRead / chunkSize;
                    // report progress roughly every four percent
                    if (contentLength > 0 && unreportedRead > fourPercent) {
                        this.activity.updateProgress(progress);
                        unreportedRead = 0;
                    }
                    bytesRead = inputStream.read(buffer, 0, chunkSize);
                }
                inputStream.close();
                outputStream.flush();
                outputStream.close();
                response.getEntity().consumeContent();
                this.activity.installApk(outputFile);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The user is told, and the screen closes as its cancel button does.
            this.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(activity, R.string.connection_error, Toast.LENGTH_LONG).show();
                    activity.finish();
                }
            });
        } finally {
            // Closes any stream an exception left open; the null checks cover failures that happen
            // before either stream was opened.
            try {
                if (inputStream != null)
                    inputStream.close();
                if (outputStream != null)
                    outputStream.close();
            } catch (IOException closeException) {
                closeException.printStackTrace();
            }
        }

        return null;
    }
}
