/*
 * Collapses or expands the favorites list of a DepositFundTransfer on each click. It keeps the
 * expanded flag in step with the dropdown icon: up when the list is open, down when it is shut.
 */
package com.galbenia.samanak.activities;

import android.view.View;

import com.galbenia.samanak.R;

/**
 * Does the same as FundTransferPanelToggleListener: it flips expanded and animates favoritesList.
 */
class FundTransferDetailsToggleListener implements View.OnClickListener {

    final DepositFundTransfer transfer;

    FundTransferDetailsToggleListener(DepositFundTransfer transfer) {
        this.transfer = transfer;
    }

    @Override
    public void onClick(View v) {

        // Flipping before the test means the first click on a collapsed list expands it.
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
