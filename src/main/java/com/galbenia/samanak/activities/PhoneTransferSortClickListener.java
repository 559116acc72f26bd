/*
 * Switches the phone transfer history between ascending and descending datetime order on each
 * click, then redraws the list.
 */
package com.galbenia.samanak.activities;

import android.view.View;

import java.util.Collections;

class PhoneTransferSortClickListener implements View.OnClickListener {
    final HistoryDepositPhoneFundTransfer activity;

    /**
     * False before the first click, so the first click sorts ascending and the next one
     * descending.
     */
    private boolean descending;

    PhoneTransferSortClickListener(HistoryDepositPhoneFundTransfer activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Example: with datetimes [2,1], the first click yields [1,2] and the second yields [2,1].
        Collections.reverse(activity.transfers);
        Collections.sort(activity.transfers, new PhoneTransferDatetimeComparator(this));
        if (descending) {
            Collections.reverse(activity.transfers);
        }
        descending = !descending;
        activity.setListAdapter(new DepositFundHistoryAdapter2(activity.getApplicationContext(), 0, activity.transfers, activity.maxItems));
    }

}
