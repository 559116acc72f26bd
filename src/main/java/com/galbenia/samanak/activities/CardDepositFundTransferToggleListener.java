/*
 * Flips the shared listExpanded flag of a CardDepositFundTransfer on each click, then expands or
 * collapses its favoritesList through animateView and swaps showListButton's arrow icon to match.
 * The flag is flipped first, so a click on a collapsed list (false) sets it to true and takes the
 * expand branch.
 */
package com.galbenia.samanak.activities;

import android.view.View;

import com.galbenia.samanak.R;

class CardDepositFundTransferToggleListener implements android.view.View.OnClickListener {
    final CardDepositFundTransfer transfer;

    CardDepositFundTransferToggleListener(CardDepositFundTransfer transfer) {
        this.transfer = transfer;
    }

    @Override
    public void onClick(View v) {
        transfer.listExpanded = !transfer.listExpanded;

        if (transfer.listExpanded) {
            transfer.animateView(transfer.favoritesList, "expand");
            transfer.showListButton.setImageResource(R.drawable.dropup);
        } else {
            transfer.animateView(transfer.favoritesList, "collaps");
            transfer.showListButton.setImageResource(R.drawable.dropdown);
        }

    }
}
