/*
 * Each click flips DepositFundTransfer.expanded and animates favoritesList with "expand" or
 * "collaps" to match. It shows the dropup icon when the list opens and the dropdown icon when it
 * closes.
 */
package com.galbenia.samanak.activities;

import android.view.View;

import com.galbenia.samanak.R;

class FundTransferPanelToggleListener implements View.OnClickListener {

    final DepositFundTransfer transfer;

    FundTransferPanelToggleListener(DepositFundTransfer transfer) {
        this.transfer = transfer;
    }

    @Override
    public void onClick(View v) {

        transfer.expanded = !transfer.expanded;

        if (transfer.expanded) {
            transfer.animatePanel(transfer.favoritesList, "expand");
            transfer.dropdownIcon.setImageResource(R.drawable.dropup);
        } else {
            transfer.animatePanel(transfer.favoritesList, "collaps");
            transfer.dropdownIcon.setImageResource(R.drawable.dropdown);
        }

    }
}
