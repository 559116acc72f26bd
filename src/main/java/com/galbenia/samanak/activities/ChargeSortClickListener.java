package com.galbenia.samanak.activities;

import android.view.View;

import java.util.Collections;

class ChargeSortClickListener implements View.OnClickListener {
    final HistoryDepositCharge activity;

    ChargeSortClickListener(HistoryDepositCharge activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Reversing before the stable sort swaps entries that share a datetime on each click. All
        // other entries stay ascending.
        Collections.reverse(activity.chargeList);
        Collections.sort(activity.chargeList, new ChargeDatetimeComparator(this));
        activity.setListAdapter(new DepositTopupHistoryAdapter(activity.getApplicationContext(), 0, activity.chargeList,activity.maxItems));
    }

}
