package com.galbenia.samanak.activities;

import android.view.View;

import com.galbenia.samanak.data.DatabaseHelper;
import com.galbenia.samanak.dto.VersionDTO;
import com.galbenia.samanak.util.AppUtils2;

import java.sql.SQLException;

/**
 * Asks for the app update from the settings screen, as VersionCreateClickListener does from the
 * dashboard: stores a new version row with version 0, then sends "82;" plus the device info. The
 * reply (83) opens DownloaderActivity.
 */
class UpdateClickListener implements View.OnClickListener {
    final SettingServices settings;

    UpdateClickListener(SettingServices settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View view) {
        VersionDTO appVersion = new VersionDTO();
        appVersion.setVersion(0);
        DatabaseHelper helper = new DatabaseHelper(settings.getApplicationContext());
        try {
            // A failed insert is only logged, and the flow continues.
            helper.getVersionDao().create(appVersion);
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            helper.close();
        }

        String sessionInfo = "82;" + AppUtils2.buildDeviceInfoCodeSemicolon();
        AppUtils2.sendOrQueueRequest(settings, sessionInfo, false, false);
    }
}
