/*
 * On any touch, asks the favorites list's parent to allow touch interception again. It then
 * returns false, so the touched view still handles the event normally.
 */
package com.galbenia.samanak.activities;

import android.view.MotionEvent;
import android.view.View;

class FundTransferTouchListener implements View.OnTouchListener {

    final DepositFundTransfer transfer;

    FundTransferTouchListener(DepositFundTransfer transfer) {
        this.transfer = transfer;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        transfer.favoritesList.getParent().requestDisallowInterceptTouchEvent(false);
        return false;
    }
}
