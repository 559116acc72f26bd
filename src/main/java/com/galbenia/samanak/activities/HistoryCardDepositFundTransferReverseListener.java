package com.galbenia.samanak.activities;

import android.view.View;

import java.util.Collections;

class HistoryCardDepositFundTransferReverseListener implements View.OnClickListener {

    final HistoryCardDepositFundTransfer activity;

    HistoryCardDepositFundTransferReverseListener(HistoryCardDepositFundTransfer activityIn) {
        activity = activityIn;
    }

    @Override
    public void onClick(View v) {
        // Collections.sort is stable, so reversing first only flips the order of entries with
        // equal datetimes. The list always ends up ascending by datetime.
        Collections.reverse(activity.transfers);
        Collections.sort(activity.transfers, new HistoryCardDepositFundTransferDateComparator(this));
        activity.setListAdapter(new HistoryCardDepositFundTransferAdapter(activity, activity.getApplicationContext(), 0, activity.transfers, activity.pageSize));
    }
}
