/*
 * Holds the DepositFundTransfer it acts on and ignores the clicked view, so one instance can serve
 * several views.
 */
package com.galbenia.samanak.activities;

import android.view.View;

/**
 * Forwards a click to the screen's showMyAccounts().
 */
class FundTransferClearListener implements View.OnClickListener {

    final DepositFundTransfer transfer;

    FundTransferClearListener(DepositFundTransfer transfer) {
        this.transfer = transfer;
    }

    @Override
    public void onClick(View v) {
        transfer.showMyAccounts();
    }
}
