/*
 * Opens the charge history filter popup. The popup is styled through a theme wrapper, anchored at
 * the activity's filterButton rather than the tapped view, and built from the charge menu
 * resource. Its selections go to a new ChargeMenuItemListener.
 */
package com.galbenia.samanak.activities;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.PopupMenu;

import com.galbenia.samanak.R;

class ChargeMenuClickListener implements View.OnClickListener {
    final HistoryDepositCharge activity;
    ChargeMenuClickListener(HistoryDepositCharge activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        ContextThemeWrapper wrapper = new ContextThemeWrapper(v.getContext(), R.style.PopupMenu);
        PopupMenu popupMenu = new PopupMenu(wrapper,activity.filterButton);
        popupMenu.getMenuInflater().inflate(R.menu.charge_menu, popupMenu.getMenu());
        // The item listener reaches the activity through this listener's activity field.
        popupMenu.setOnMenuItemClickListener(new ChargeMenuItemListener(this));
        popupMenu.show();

    }
}
