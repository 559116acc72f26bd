package com.galbenia.samanak.activities;

import android.view.View;

import java.util.Collections;

class ChargeSortClickListener implements View.OnClickListener {
    final HistoryDepositCharge activity;

    private boolean descending;

    ChargeSortClickListener(HistoryDepositCharge activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Reversing before the stable sort swaps entries that share a datetime on each click.
        // Every other click then reverses the sorted list, so the order toggles by datetime.
        Collections.reverse(activity.chargeList);
        Collections.sort(activity.chargeList, new ChargeDatetimeComparator(this));
        if (descending) {
            Collections.reverse(activity.chargeList);
        }
        descending = !descending;
        activity.setListAdapter(new DepositTopupHistoryAdapter(activity.getApplicationContext(), 0, activity.chargeList,activity.maxItems));
    }

}
