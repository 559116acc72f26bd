package com.galbenia.samanak.activities;

import android.view.View;

import com.galbenia.samanak.R;

/**
 * Does the same as FundTransferPanelToggleListener: it flips panelExpanded and animates panelView.
 */
class FundTransferDetailsToggleListener implements View.OnClickListener {

    final DepositFundTransfer transfer;

    FundTransferDetailsToggleListener(DepositFundTransfer transfer) {
        this.transfer = transfer;
    }

    @Override
    public void onClick(View v) {

        // Flipped first; the branch below reads the updated value.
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
