/*
 * Opens the bill menu as a popup anchored to the activity's rightMenuButton.
 * BillMenuItemClickListener handles the chosen item by re-sorting and re-paging the list.
 */
package com.galbenia.samanak.activities;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.PopupMenu;

import com.galbenia.samanak.R;

class BillMenuClickListener implements View.OnClickListener {

    final HistoryCardBillPayment payment;

    BillMenuClickListener(HistoryCardBillPayment payment) {
        this.payment = payment;
    }

    @Override
    public void onClick(View v) {
        // Wrapping the clicked view's context applies the PopupMenu style to this popup alone.
        ContextThemeWrapper wrapper = new ContextThemeWrapper(v.getContext(), R.style.PopupMenu);
        PopupMenu popup = new PopupMenu(wrapper, this.payment.rightMenuButton);
        popup.getMenuInflater().inflate(R.menu.bill_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(new BillMenuItemClickListener(this));
        popup.show();

    }
}
