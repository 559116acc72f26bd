/*
 * Switches the fund transfer history between ascending and descending datetime order on each
 * click, then redraws the list.
 */
package com.galbenia.samanak.activities;

import android.view.View;

import java.util.Collections;

class TransferSortClickListener implements View.OnClickListener {
    final HistoryDepositFundTransfer activity;

    /**
     * False before the first click, so the first click sorts ascending and the next one
     * descending.
     */
    private boolean descending;

    TransferSortClickListener(HistoryDepositFundTransfer activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Reversing before the stable sort swaps records that share a datetime on each click.
        Collections.reverse(activity.transfers);
        Collections.sort(activity.transfers, new TransferDatetimeComparator(this));
        if (descending) {
            Collections.reverse(activity.transfers);
        }
        descending = !descending;
        activity.setListAdapter(new DepositFundHistoryAdapter(activity.getApplicationContext(), 0, activity.transfers, activity.maxItems));
    }

}
