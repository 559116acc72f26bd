package com.galbenia.samanak.activities;

import android.view.View;

import java.util.Collections;

class HistoryCardFundTransferReverseListener implements View.OnClickListener {

    final HistoryCardFundTransfer activity;

    private boolean descending;

    HistoryCardFundTransferReverseListener(HistoryCardFundTransfer activityIn) {
        activity = activityIn;
    }

    @Override
    public void onClick(View v) {
        // Collections.sort is stable, so reversing first only flips the order of equal datetimes.
        // Every other click then reverses the sorted list, so the order toggles by datetime.
        Collections.reverse(activity.transfers);
        Collections.sort(activity.transfers, new HistoryCardFundTransferDateComparator(this));
        if (descending) {
            Collections.reverse(activity.transfers);
        }
        descending = !descending;
        activity.setListAdapter(new CardFundHistoryAdapter(activity.getApplicationContext(), 0, activity.transfers, activity.pageSize));
    }
}
