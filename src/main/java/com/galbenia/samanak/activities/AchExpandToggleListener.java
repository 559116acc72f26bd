/*
 * Toggles the favorites list of a DepositAchFundTransfer on each click. It flips the listExpanded
 * flag, animates the list open or shut to match, and swaps the toggle icon between the up and down
 * drawables.
 */
package com.galbenia.samanak.activities;

import android.view.View;

import com.galbenia.samanak.R;

class AchExpandToggleListener implements View.OnClickListener {

    final DepositAchFundTransfer transfer;

    AchExpandToggleListener(DepositAchFundTransfer transfer) {
        this.transfer = transfer;
    }

    @Override
    public void onClick(View v) {

        // The flag is flipped before the test, so the branch below acts on the new state.
        transfer.listExpanded = !transfer.listExpanded;

        if (transfer.listExpanded) {
            transfer.animateView(transfer.favoritesList, "expand");
            transfer.favoritesToggle.setImageResource(R.drawable.dropup);
        } else {
            transfer.animateView(transfer.favoritesList, "collaps");
            transfer.favoritesToggle.setImageResource(R.drawable.dropdown);
        }

    }
}
