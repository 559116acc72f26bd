package com.galbenia.samanak.activities;

import android.view.View;

import java.util.Collections;

class HistoryDepositAchFundTransferReverseListener implements View.OnClickListener {

    final HistoryDepositAchFundTransfer activity;

    HistoryDepositAchFundTransferReverseListener(HistoryDepositAchFundTransfer activityIn) {
        activity = activityIn;
    }

    @Override
    public void onClick(View v) {
        // Collections.sort is stable, so reversing first only flips the order of equal datetimes.
        // The result is always ascending by datetime.
        Collections.reverse(activity.achTransfers);
        Collections.sort(activity.achTransfers, new HistoryDepositAchFundTransferDateComparator(this));
        activity.setListAdapter(new DepositAchHistoryAdapter(activity.getApplicationContext(), 0, activity.achTransfers, activity.maxItems));
    }
}
