/*
 * Forwards any tap on its view to the owning fund transfer activity's showMyAccounts method,
 * whichever view was tapped.
 */
package com.galbenia.samanak.activities;

import android.view.View;

class CardDepositFundTransferClickListener2 implements View.OnClickListener {

    final CardDepositFundTransfer activity;

    @Override
    public void onClick(View v) {

        activity.showMyAccounts();
    }
    CardDepositFundTransferClickListener2(CardDepositFundTransfer activity) {
        this.activity = activity;
    }
}
