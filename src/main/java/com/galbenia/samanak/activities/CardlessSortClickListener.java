/*
 * Switches the cardless history between ascending and descending datetime order on each click,
 * then redraws the list.
 */
package com.galbenia.samanak.activities;

import android.view.View;

import java.util.Collections;

class CardlessSortClickListener implements View.OnClickListener {
    final HistoryDepositCardLess activity;

    /**
     * False before the first click, so the first click sorts ascending and the second sorts
     * descending.
     */
    private boolean descending;

    CardlessSortClickListener(HistoryDepositCardLess activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Reversing before the stable sort swaps records that share a datetime on each click.
        Collections.reverse(activity.cardlessPayments);
        Collections.sort(activity.cardlessPayments, new CardlessDatetimeComparator(this));
        if (descending) {
            Collections.reverse(activity.cardlessPayments);
        }
        descending = !descending;
        activity.setListAdapter(new CardlessRequestAdapter(activity, activity.getApplicationContext(), 0, activity.cardlessPayments,activity.maxItems));
    }

}
