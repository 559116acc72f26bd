/*
 * Opens the phone transfer history filter popup. The popup is styled through a theme wrapper,
 * anchored at the activity's filterButton, and filled from the charge_menu resource. Its
 * selections go to a PhoneTransferMenuItemListener built from this listener.
 */
package com.galbenia.samanak.activities;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.PopupMenu;

import com.galbenia.samanak.R;

class PhoneTransferMenuClickListener implements View.OnClickListener {
    final HistoryDepositPhoneFundTransfer activity;

    PhoneTransferMenuClickListener(HistoryDepositPhoneFundTransfer activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ContextThemeWrapper wrapper = new ContextThemeWrapper(v.getContext(), R.style.PopupMenu);
        PopupMenu popupMenu = new PopupMenu(wrapper,activity.filterButton);
        popupMenu.getMenuInflater().inflate(R.menu.charge_menu, popupMenu.getMenu());
        // The item listener reaches the activity's transfers and maxItems through this listener.
        popupMenu.setOnMenuItemClickListener(new PhoneTransferMenuItemListener(this));
        popupMenu.show();
    }
}
