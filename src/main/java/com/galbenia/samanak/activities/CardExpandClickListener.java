/*
 * Toggles the favorites list on a CardDepositFundTransfer screen between expanded and collapsed on
 * each click, keeping the shared listExpanded flag and the arrow icon in step with the animation.
 */
package com.galbenia.samanak.activities;

import android.view.View;

import com.galbenia.samanak.R;

class CardExpandClickListener implements View.OnClickListener {
    final CardDepositFundTransfer transfer;

    CardExpandClickListener(CardDepositFundTransfer transfer) {
        this.transfer = transfer;
    }

    @Override
    public void onClick(View view) {

        // The flag is flipped first, so the branch below acts on the new state: expanded shows the
        // up arrow, collapsed the down arrow.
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
