/*
 * Opens the fund transfer history filter popup. The popup is styled through a theme wrapper,
 * anchored at the activity's filterButton, and built from the transfer menu resource. Its
 * selections go to a TransferMenuItemListener built from this listener.
 */
package com.galbenia.samanak.activities;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.PopupMenu;

import com.galbenia.samanak.R;

class TransferMenuClickListener implements View.OnClickListener {
    final HistoryDepositFundTransfer activity;

    TransferMenuClickListener(HistoryDepositFundTransfer activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ContextThemeWrapper wrapper = new ContextThemeWrapper(v.getContext(), R.style.PopupMenu);
        PopupMenu popupMenu = new PopupMenu(wrapper,activity.filterButton);
        popupMenu.getMenuInflater().inflate(R.menu.transfer_menu, popupMenu.getMenu());
        // The item listener reaches the activity's transfers and maxItems through this listener.
        popupMenu.setOnMenuItemClickListener(new TransferMenuItemListener(this));
        popupMenu.show();
    }
}
