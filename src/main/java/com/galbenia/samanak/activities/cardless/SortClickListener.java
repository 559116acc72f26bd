/*
 * Reorders the history list by datetime each time the sort button is clicked, alternating
 * ascending and descending order. It works on HistoryDepositCardless.deposits in place, then
 * rebuilds the list adapter over the reordered list.
 */
package com.galbenia.samanak.activities.cardless;

import android.view.View;

import java.util.Collections;

class SortClickListener implements View.OnClickListener {

    private final HistoryDepositCardless activity;

    /**
     * False at first, so the first click gives ascending order, the next descending, and so on.
     */
    private boolean descending;

    SortClickListener(HistoryDepositCardless activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        // Collections.sort is stable, so reversing first also flips the relative order of entries
        // with equal datetimes on each click.
        Collections.reverse(activity.deposits);
        Collections.sort(activity.deposits, new DatetimeComparator(this));
        if (descending) {
            Collections.reverse(activity.deposits);
        }
        descending = !descending;

        // A fresh adapter is set so the list redraws in the new order.
        HistoryDepositAdapter customListAdapter = new HistoryDepositAdapter(activity, activity.getApplicationContext(), 0, activity.deposits);
        activity.setListAdapter(customListAdapter);
    }
}
