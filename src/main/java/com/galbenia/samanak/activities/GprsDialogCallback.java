/*
 * Handles the two option buttons of a sheet for ListDepositGprs, and turns back navigation on
 * again whether the sheet is clicked or dismissed. Option 0 either shows a not-eligible message
 * when AppState.statusCode is 13, or sends a "96;" request with the device id while a progress bar
 * is shown. Option 1 reloads the accounts with filter 0.
 */
package com.galbenia.samanak.activities;

import android.view.View;

import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;
import com.widget.sheet.OptionSheet;
import com.widget.sheet.OptionSheetListener;

class GprsDialogCallback implements OptionSheetListener {
    final ListDepositGprs activity;

    GprsDialogCallback(ListDepositGprs activity) {
        this.activity = activity;
    }

    @Override
    public void onOtherButtonClick(OptionSheet dialog, int which) {
        // Set back to true first, so back navigation works again whichever option was chosen.
        activity.backEnabled = true;
        switch (which) {
            case 0:
                if (AppState.statusCode == 13) {
                    // A status code of 13 blocks the request; the message dialog is posted to the
                    // UI thread.
                    activity.runOnUiThread(new NotEligibleMessageRunnable(this));
                } else {
                    activity.selectedFilter = 1;
                    activity.progressBar.setVisibility(View.VISIBLE);
                    // The progress bar is hidden again only when the send fails; after a
                    // successful send it stays visible.
                    boolean success = AppUtils2.sendOrQueueRequest(activity, "96;" + AppState.deviceId, false, false);
                    if (!success) {
                        activity.progressBar.setVisibility(View.INVISIBLE);
                    }
                }
                break;
            // Option 1 sets selectedFilter to 0 before loading, so any later reload with
            // selectedFilter uses the same filter.
            case 1:
                activity.selectedFilter = 0;
                activity.loadAccounts(300, (short) 0);
                break;
        }
    }

    @Override
    public void onDismiss(OptionSheet dialog, boolean cancelled) {
        activity.backEnabled = true;
        dialog.dismiss();
    }
}
