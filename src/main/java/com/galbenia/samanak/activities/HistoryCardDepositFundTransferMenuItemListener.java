/*
 * Handles a choice from the card deposit transfer popup. It sorts the activity's transfers in
 * place by the chosen column and installs a new adapter. For the search entry, it also opens
 * SearchDepositToCardFundTransferActivity with the list. The sort comparator writes the column
 * code into the activity's pageSize, and the new adapter reads that code to pick the shown field.
 */
package com.galbenia.samanak.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.PopupMenu;

import java.io.Serializable;
import java.util.Collections;

class HistoryCardDepositFundTransferMenuItemListener implements PopupMenu.OnMenuItemClickListener {

    final HistoryCardDepositFundTransferClickListener clickListener;

    HistoryCardDepositFundTransferMenuItemListener(HistoryCardDepositFundTransferClickListener clickListenerIn) {
        clickListener = clickListenerIn;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // For orders outside 100 to 400, 500 included, the comparator keeps datetime order and
        // leaves pageSize alone. An empty list is never compared, so pageSize stays unchanged.
        Collections.sort(clickListener.activity.transfers, new HistoryCardDepositFundTransferSortComparator(this, item));

        // A single item is never compared, so the column has to be set here
        if (clickListener.activity.transfers.size() == 1)
            switch (item.getOrder()) {
                case 100:
                    clickListener.activity.pageSize = 100;
                    break;
                case 200:
                    clickListener.activity.pageSize = 200;
                    break;
                case 300:
                    clickListener.activity.pageSize = 300;
                    break;
                case 400:
                    clickListener.activity.pageSize = 400;
                    break;
            }
        // The adapter wraps the same sorted list and takes pageSize as it stands after the steps
        // above.
        clickListener.activity.setListAdapter(new HistoryCardDepositFundTransferAdapter(clickListener.activity, clickListener.activity.getApplicationContext(), 0, clickListener.activity.transfers, clickListener.activity.pageSize));
        // Order 500 is the search entry. Its list was already sorted by datetime above.
        if (item.getOrder() == 500) {
            Intent i = new Intent(clickListener.activity.getApplicationContext(), SearchDepositToCardFundTransferActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            Bundle bundle = new Bundle();

            // The cast needs the transfers list to be Serializable at runtime, otherwise it throws
            // ClassCastException.
            i.putExtra("data", (Serializable) clickListener.activity.transfers);
            i.putExtras(bundle);

            clickListener.activity.startActivity(i);
        }

        return true;
    }
}
