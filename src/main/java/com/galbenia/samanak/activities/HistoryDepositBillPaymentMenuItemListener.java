package com.galbenia.samanak.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.PopupMenu;

import java.io.Serializable;
import java.util.Collections;

class HistoryDepositBillPaymentMenuItemListener implements PopupMenu.OnMenuItemClickListener {

    final HistoryDepositBillPaymentClickListener clickListener;

    HistoryDepositBillPaymentMenuItemListener(HistoryDepositBillPaymentClickListener clickListenerIn) {
        clickListener = clickListenerIn;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Every choice sorts first, search (order 500) included. For 500 the comparator uses
        // datetime order and leaves maxItems unchanged. An empty list is never compared, so
        // maxItems stays as it was.
        Collections.sort(clickListener.activity.billPayments, new HistoryDepositBillPaymentSortComparator(this, item));

        // A single item is never compared, so the column has to be set here
        if (clickListener.activity.billPayments.size() == 1)
            switch (item.getOrder()) {
                case 100:
                    clickListener.activity.maxItems = 100;
                    break;
                case 200:
                    clickListener.activity.maxItems = 200;
                    break;
                case 300:
                    clickListener.activity.maxItems = 300;
                    break;
                case 400:
                    clickListener.activity.maxItems = 400;
                    break;
            }
        // A new adapter is set so the rows redraw with the new order and column.
        clickListener.activity.setListAdapter(new BillPaymentHistoryAdapter(clickListener.activity.getApplicationContext(), 0, clickListener.activity.billPayments, clickListener.activity.maxItems));
        if (item.getOrder() == 500) {
            Intent i = new Intent(clickListener.activity.getApplicationContext(), SearchDepositBillPaymentActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            Bundle bundle = new Bundle();

            // The runtime list must be Serializable, or this cast throws ClassCastException.
            i.putExtra("data", (Serializable) clickListener.activity.billPayments);
            i.putExtras(bundle);

            clickListener.activity.startActivity(i);
        }

        // Returning true marks the click as handled.
        return true;
    }
}
