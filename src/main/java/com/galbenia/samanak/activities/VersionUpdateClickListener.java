/*
 * Closes its dialog first, then, when updateFlag is set, copies the version from
 * AppState.loginResponse into menu.appVersion and saves it in the local database; otherwise it
 * calls MainMenu.showUpdateDialog(true).
 */
package com.galbenia.samanak.activities;

import android.app.Dialog;
import android.view.View;

import com.galbenia.samanak.data.DatabaseHelper;
import com.galbenia.samanak.util.AppState;

import java.sql.SQLException;

class VersionUpdateClickListener implements View.OnClickListener {
    final MainMenu menu;
    final Dialog dialog;
    final boolean updateFlag;

    VersionUpdateClickListener(MainMenu menu, Dialog dialog, boolean updateFlag) {
        this.menu = menu;
        this.dialog = dialog;
        this.updateFlag = updateFlag;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (updateFlag) {
            // menu.appVersion and AppState.loginResponse must both be set before this branch runs.
            menu.appVersion.setVersion(AppState.loginResponse.getVersion());
            DatabaseHelper helper = new DatabaseHelper(menu.getApplicationContext());
            try {
                helper.getVersionDao().update(menu.appVersion);
            } catch (SQLException e) {
                e.printStackTrace();
            } finally {
                // Closed in finally, so the helper is released even when the update fails; a
                // failure is only logged.
                helper.close();
            }
        } else {
            menu.showUpdateDialog(true);
        }
    }
}
