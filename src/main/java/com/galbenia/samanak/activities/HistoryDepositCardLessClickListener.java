/*
 * Opens the filter popup for the cardless deposit history. Each click inflates
 * transfer_cardless_menu into a themed PopupMenu anchored on the activity's filterButton. The
 * chosen item goes to a new CardlessHistoryMenuListener built from this listener.
 */
package com.galbenia.samanak.activities;

import android.view.ContextThemeWrapper;
import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;

import com.galbenia.samanak.R;

class HistoryDepositCardLessClickListener implements View.OnClickListener {

    final HistoryDepositCardLess activity;

    HistoryDepositCardLessClickListener(HistoryDepositCardLess activityIn) {
        activity = activityIn;
    }

    @Override
    public void onClick(View v) {

        ContextThemeWrapper ctw = new ContextThemeWrapper(v.getContext(), R.style.PopupMenu);
        final PopupMenu popupMenu = new PopupMenu(ctw, activity.filterButton);
        MenuInflater inflater = popupMenu.getMenuInflater();
        inflater.inflate(R.menu.transfer_cardless_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new CardlessHistoryMenuListener(this));
        popupMenu.show();
    }
}
