/*
 * Keeps a reference to its DepositFundTransfer and ignores the clicked view, so one instance can
 * serve several views.
 */
package com.galbenia.samanak.activities;

import android.view.View;

/**
 * Forwards a click to the screen's showFavorites().
 */
class FundTransferResetListener implements View.OnClickListener {

    final DepositFundTransfer transfer;

    FundTransferResetListener(DepositFundTransfer transfer) {
        this.transfer = transfer;
    }

    @Override
    public void onClick(View v) {
        transfer.showFavorites();
    }
}
