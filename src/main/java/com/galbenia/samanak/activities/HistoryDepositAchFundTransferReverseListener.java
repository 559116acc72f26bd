package com.galbenia.samanak.activities;

import android.view.View;

import java.util.Collections;

class HistoryDepositAchFundTransferReverseListener implements View.OnClickListener {

    final HistoryDepositAchFundTransfer activity;

    private boolean descending;

    HistoryDepositAchFundTransferReverseListener(HistoryDepositAchFundTransfer activityIn) {
        activity = activityIn;
    }

    @Override
    public void onClick(View v) {
        // Collections.sort is stable, so reversing first only flips the order of equal datetimes.
        // Every other click then reverses the sorted list, so the order toggles by datetime.
        Collections.reverse(activity.achTransfers);
        Collections.sort(activity.achTransfers, new HistoryDepositAchFundTransferDateComparator(this));
        if (descending) {
            Collections.reverse(activity.achTransfers);
        }
        descending = !descending;
        activity.setListAdapter(new DepositAchHistoryAdapter(activity.getApplicationContext(), 0, activity.achTransfers, activity.maxItems));
    }
}
