/*
 * Switches the CardDepositFundTransfer screen into its new-account mode when the bound view is
 * clicked.
 */
package com.galbenia.samanak.activities;

import android.view.View;

class CardDepositTransferClickListener implements View.OnClickListener {

    final CardDepositFundTransfer transfer;

    CardDepositTransferClickListener(CardDepositFundTransfer transfer) {
        this.transfer = transfer;
    }

    @Override
    public void onClick(View v) {
        this.transfer.showNewAccountMode();
    }
}
