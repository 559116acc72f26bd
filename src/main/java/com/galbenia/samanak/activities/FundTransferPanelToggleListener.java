package com.galbenia.samanak.activities;

import android.view.View;

import com.galbenia.samanak.R;

/**
 * Toggles the transfer panel open or closed, and swaps the arrow icon to match.
 */
class FundTransferPanelToggleListener implements View.OnClickListener {

    final DepositFundTransfer transfer;

    FundTransferPanelToggleListener(DepositFundTransfer transfer) {
        this.transfer = transfer;
    }

    @Override
    public void onClick(View v) {

        // Flipped before the check, so the branch uses the new state.
        transfer.panelExpanded = !transfer.panelExpanded;

        if (transfer.panelExpanded) {
            transfer.animateView(transfer.panelView, "expand");
            transfer.toggleIcon.setImageResource(R.drawable.dropup);
        } else {
            transfer.animateView(transfer.panelView, "collaps");
            transfer.toggleIcon.setImageResource(R.drawable.dropdown);
        }

    }
}
