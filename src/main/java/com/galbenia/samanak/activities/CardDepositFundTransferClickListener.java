/*
 * Click handler holding the CardDepositFundTransfer activity it was built with; each click just
 * calls showFavoritesMode on it.
 */
package com.galbenia.samanak.activities;

import android.view.View;

class CardDepositFundTransferClickListener implements View.OnClickListener {

    final CardDepositFundTransfer activity;

    CardDepositFundTransferClickListener(CardDepositFundTransfer activityIn) {
        activity = activityIn;
    }

    @Override
    public void onClick(View view) {

        activity.showFavoritesMode();
    }
}
