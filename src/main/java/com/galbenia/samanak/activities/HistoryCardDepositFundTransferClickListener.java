/*
 * Opens the sort and search popup for the card deposit transfer history. Each click inflates
 * transfer_menu into a PopupMenu themed with the PopupMenu style and routes the chosen item to a
 * new HistoryCardDepositFundTransferMenuItemListener that reaches the activity through this
 * listener.
 */
package com.galbenia.samanak.activities;

import android.view.ContextThemeWrapper;
import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;

import com.galbenia.samanak.R;

class HistoryCardDepositFundTransferClickListener implements View.OnClickListener {

    final HistoryCardDepositFundTransfer activity;

    HistoryCardDepositFundTransferClickListener(HistoryCardDepositFundTransfer activityIn) {
        activity = activityIn;
    }

    @Override
    public void onClick(View v) {

        ContextThemeWrapper ctw = new ContextThemeWrapper(v.getContext(), R.style.PopupMenu);
        // The popup is anchored to the activity's rightMenuButton, whichever view was clicked.
        final PopupMenu popupMenu = new PopupMenu(ctw, activity.rightMenuButton);
        MenuInflater inflater = popupMenu.getMenuInflater();
        inflater.inflate(R.menu.transfer_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new HistoryCardDepositFundTransferMenuItemListener(HistoryCardDepositFundTransferClickListener.this));
        popupMenu.show();
    }
}
