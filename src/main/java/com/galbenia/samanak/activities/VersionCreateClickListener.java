/*
 * On click, creates a version record with version 0 in the local database, then either sends
 * request 82 with device info or sets AppState.retryCount to 1, and closes the dialog.
 */
package com.galbenia.samanak.activities;

import android.app.Dialog;
import android.view.View;

import com.galbenia.samanak.data.DatabaseHelper;
import com.galbenia.samanak.dto.VersionDTO;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;

import java.sql.SQLException;

class VersionCreateClickListener implements View.OnClickListener {
    final MainMenu menu;
    final boolean useLocalFlag;
    final Dialog dialog;

    VersionCreateClickListener(MainMenu menu, boolean useLocalFlag, Dialog dialog) {
        this.menu = menu;
        this.useLocalFlag = useLocalFlag;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The new object stays in menu.appVersion, which VersionUpdateClickListener later passes
        // to the DAO update.
        menu.appVersion = new VersionDTO();
        menu.appVersion.setVersion(0);
        DatabaseHelper helper = new DatabaseHelper(menu.getApplicationContext());
        try {
            helper.getVersionDao().create(menu.appVersion);
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            // The helper is closed in finally, so it is released even when create fails; the
            // failure is only logged and the flow continues.
            helper.close();
        }

        if (!useLocalFlag) {
            // The request text is "82;" followed by the semicolon-separated device info; both
            // flags passed to sendOrQueueRequest are false.
            String sessionInfo = "82;" + AppUtils2.buildDeviceInfoCodeSemicolon();
            AppUtils2.sendOrQueueRequest(menu, sessionInfo, false, false);
        } else {
            AppState.retryCount = 1;
        }
        dialog.dismiss();
    }
}
