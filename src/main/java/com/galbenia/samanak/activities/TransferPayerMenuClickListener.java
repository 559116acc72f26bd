/*
 * Opens the payer transfer history filter popup. The popup is styled through a theme wrapper,
 * anchored at the activity's filterButton, and built from the transfer_payre_menu resource. Its
 * selections go to a TransferPayerMenuItemListener built from this listener.
 */
package com.galbenia.samanak.activities;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.PopupMenu;

import com.galbenia.samanak.R;

class TransferPayerMenuClickListener implements View.OnClickListener {
    final HistoryDepositTransferPayer activity;

    TransferPayerMenuClickListener(HistoryDepositTransferPayer activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ContextThemeWrapper wrapper = new ContextThemeWrapper(v.getContext(), R.style.PopupMenu);
        PopupMenu popupMenu = new PopupMenu(wrapper,activity.filterButton);
        popupMenu.getMenuInflater().inflate(R.menu.transfer_payre_menu, popupMenu.getMenu());
        // The item listener reaches the activity's transferPayers and maxItems through this
        // listener.
        popupMenu.setOnMenuItemClickListener(new TransferPayerMenuItemListener(this));
        popupMenu.show();
    }
}
