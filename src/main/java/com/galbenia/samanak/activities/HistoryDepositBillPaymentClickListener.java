/*
 * Opens the sort and search popup for the deposit bill payment history. Each click inflates
 * bill_menu into a themed PopupMenu and passes the chosen item to a new
 * HistoryDepositBillPaymentMenuItemListener built from this listener.
 */
package com.galbenia.samanak.activities;

import android.view.ContextThemeWrapper;
import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;

import com.galbenia.samanak.R;

class HistoryDepositBillPaymentClickListener implements View.OnClickListener {

    final HistoryDepositBillPayment activity;

    HistoryDepositBillPaymentClickListener(HistoryDepositBillPayment activityIn) {
        activity = activityIn;
    }

    @Override
    public void onClick(View v) {

        ContextThemeWrapper ctw = new ContextThemeWrapper(v.getContext(), R.style.PopupMenu);
        // The popup is anchored to the activity's filterButton, whichever view was clicked.
        final PopupMenu popupMenu = new PopupMenu(ctw, activity.filterButton);
        MenuInflater inflater = popupMenu.getMenuInflater();
        inflater.inflate(R.menu.bill_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new HistoryDepositBillPaymentMenuItemListener(this));
        popupMenu.show();
    }
}
