/*
 * Shows what is new in an app version and, when asked, downloads and installs the package.
 * onCreate builds the download URL from the login response and fills the change list from the
 * first stored version row, or from a fixed list if there is none. download switches panes,
 * prepares a folder in external storage and starts a DownloadTask. updateProgress and installApk
 * pass their UI work to the main thread through runOnUiThread. installEnabled is the shared flag
 * that cancel clears, so a later installApk call does nothing.
 */
package com.galbenia.samanak.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;
import com.galbenia.samanak.R;
import com.galbenia.samanak.data.DatabaseHelper;
import com.galbenia.samanak.dto.VersionDTO;
import com.galbenia.samanak.ui.widgets.PersianButton;
import com.galbenia.samanak.util.AppState;

import java.io.File;
import java.sql.SQLException;

import org.apache.http.Header;
import org.apache.http.HttpResponse;

public class DownloaderActivity extends Activity {

    final String TAG = "DownloaderActivity";
    String[] changes;
    DownloadTask downloadTask;

    int versionCode;
    String versionName;
    String apkUrl;
    PersianButton downloadButton, cancelButton, stopButton;
    boolean installEnabled = true;

    /**
     * Finds Content-Length by a case-insensitive scan of all headers and returns 0 when the header
     * is absent; a non-numeric value makes parseLong throw.
     */
    long getContentLength(HttpResponse response) {
        for (Header header : response.getAllHeaders()) {
            if (header.getName().equalsIgnoreCase("Content-Length")) {
                return Long.parseLong(header.getValue());
            }
        }
        return 0;
    }

    /**
     * Runs one shimmer pass over the changes text view, starting after half a second and lasting
     * two seconds.
     */
    private void animateChanges() {
        Shimmer shimmer = new Shimmer();
        shimmer.setDuration(2000L);
        shimmer.setStartDelay(500L);
        shimmer.setRepeatCount(1);
        shimmer.start((ShimmerTextView) findViewById(R.id.changes));
    }

    /**
     * Posts the percentage to the main thread, so callers on a background thread can report
     * progress.
     */
    void updateProgress(int loadedPercent) {
        DownloaderActivity.this.runOnUiThread(new DownloadProgressTask(this,loadedPercent));
    }

    /**
     * Builds an install intent for the file and starts it, but only while cancel has not cleared
     * installEnabled.
     */
    void installApk(File file) {
        if (installEnabled) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // From API level 24 up, the file is shared through a FileProvider content URI whose
            // authority is the package name plus .provider, so it must match a provider the app
            // declares; older versions use a plain file URI.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                Uri contentUri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getApplicationContext().getPackageName() + ".provider", file);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                intent.setFlags(64);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(1074266112);
            } else {
                Uri fileUri = Uri.fromFile(file);
                intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
            }
            // Runs the UI task before the installer starts; this activity then finishes so it does
            // not stay behind the installer.
            runOnUiThread(new DownloadEmptyTask(this));
            startActivity(intent);
            finish();
        }
    }

    public void cancel(View v) {
        // Clearing the flag matters only after a download has started, so that the download's
        // later installApk call skips the installer.
        if (downloadTask != null) {
            installEnabled = false;
        }
        finish();
    }

    public void download(View v) {
        findViewById(R.id.infoPane).setVisibility(View.INVISIBLE);
        findViewById(R.id.downloadPane).setVisibility(View.VISIBLE);
        File SDCardRoot = Environment.getExternalStorageDirectory();
        // Creates the app's download folder under external storage if it is missing.
        File externDir = new File(SDCardRoot, "/Android/data/" + getApplicationContext().getPackageName() + "/download");
        if (!externDir.exists())
            externDir.mkdirs();
        downloadTask = new DownloadTask(this);
        downloadTask.execute();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.download_activity);

        // The package file name is appended directly to the URL from the login response.
        apkUrl = AppState.loginResponse.getUrl() + "SamanakAndroid.apk";
        // versionCode defaults to 1 when the extra is missing.
        versionCode = getIntent().getIntExtra("versionCode", 1);
        versionName = getIntent().getStringExtra("versionName");
        changes = getIntent().getStringArrayExtra("changes");

        downloadButton = (PersianButton) findViewById(R.id.btnDownload);
        cancelButton = (PersianButton) findViewById(R.id.btnCancel);
        stopButton = (PersianButton) findViewById(R.id.stop);
        cancelButton.setOnClickListener(new DownloadRejectListener(this));
        stopButton.setOnClickListener(new DownloadRejectAltListener(this));
        downloadButton.setOnClickListener(new DownloadStartListener(this));

        String str = "امکانات جدید " + "\n";

        ((ShimmerTextView) findViewById(R.id.changes)).setText(str);

        String[] userActivities;

        DatabaseHelper db = null;
        VersionDTO versionDTO = null;
        // Reads the first stored version row; on a SQL error versionDTO stays null and the fixed
        // list below is shown, and the helper is closed in both cases.
        try {
            db = new DatabaseHelper(getApplicationContext());
            versionDTO = db.getVersionDao().queryBuilder().queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            if (db != null) db.close();
        }

        userActivities = new String[1];
        userActivities[0] = "";
        if (versionDTO != null) {
            // Changes are stored as one string, split on semicolons and numbered from 1, so "a;b"
            // becomes "1) a" and "2) b".
            userActivities = versionDTO.getChanges().split(";");
            for (int i = 0; i < userActivities.length; i++) {
                userActivities[i] = (i + 1) + ") " + userActivities[i];
            }
        } else {
            userActivities = new String[4];
            userActivities[0] = "1) برداشت وجه بدون کارت";
            userActivities[1] = "2) انتقال وجه با شناسه ";
            userActivities[2] = "3) راهنما";
            userActivities[3] = "4) گردش حساب نمودار";
        }

        ListView listView = (ListView) findViewById(R.id.list);
        listView.setAdapter(new ArrayAdapter<String>(this, R.layout.change_item, userActivities));
        animateChanges();
    }

    public void reject(View v) {
        finish();
    }


}
