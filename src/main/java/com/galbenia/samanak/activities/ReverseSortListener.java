/*
 * Toggles the sort order of the payer history by date and time on each click, then puts a new
 * adapter on the list. The first click sorts ascending, the next descending, and so on.
 */
package com.galbenia.samanak.activities;

import android.view.View;

import java.util.Collections;

class ReverseSortListener implements View.OnClickListener {
    final HistoryDepositTransferPayer payer;

    private boolean descending;

    ReverseSortListener(HistoryDepositTransferPayer payer) {
        this.payer = payer;
    }

    @Override
    public void onClick(View view) {
        // The sort is stable, so this reverse makes records with equal date and time appear in the
        // opposite order to the one they had before the click.
        Collections.reverse(payer.transferPayers);
        Collections.sort(payer.transferPayers, new DatetimeComparator(this));
        // With descending false the list stays ascending; with it true, the ascending result is
        // reversed. For dates 1, 3 and 2, the first click gives 1, 2, 3 and the second gives 3, 2,
        // 1.
        if (descending) {
            Collections.reverse(payer.transferPayers);
        }
        descending = !descending;
        // Passes payer.maxItems as the adapter's mode, which decides which field labels each row.
        payer.setListAdapter(
                new HistoryDepositTransferAdapter(this.payer,
                        payer.getApplicationContext(), 0, payer.transferPayers, payer.maxItems));
    }
}
