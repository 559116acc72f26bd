/*
 * Forwards every click on its view to selectFavoritesMode of the DepositAchFundTransfer it was
 * built with, keeping no state of its own.
 */
package com.galbenia.samanak.activities;

import android.view.View;

class DepositAchSecondClickListener implements View.OnClickListener {
    final DepositAchFundTransfer transfer;

    DepositAchSecondClickListener(DepositAchFundTransfer transfer) {
        this.transfer = transfer;
    }

    @Override
    public void onClick(View v) {
        transfer.selectFavoritesMode();
    }
}
