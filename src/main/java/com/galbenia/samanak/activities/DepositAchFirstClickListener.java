/*
 * Forwards every click on its view to selectNewMode of the DepositAchFundTransfer it was built
 * with.
 */
package com.galbenia.samanak.activities;

import android.view.View;

class DepositAchFirstClickListener implements View.OnClickListener {
    final DepositAchFundTransfer transfer;

    DepositAchFirstClickListener(DepositAchFundTransfer transfer) {
        this.transfer = transfer;
    }

    @Override
    public void onClick(View v) {
        transfer.selectNewMode();
    }
}
