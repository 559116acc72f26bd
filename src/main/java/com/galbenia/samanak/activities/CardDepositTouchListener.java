/*
 * Touch listener that lets the parent of the transfer screen's favoritesList intercept touch
 * events again, and returns false so the touch is not consumed.
 */
package com.galbenia.samanak.activities;

import android.view.MotionEvent;
import android.view.View;

class CardDepositTouchListener implements View.OnTouchListener {
    final CardDepositFundTransfer transfer;

    CardDepositTouchListener(CardDepositFundTransfer transfer) {
        this.transfer = transfer;
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        transfer.favoritesList.getParent().requestDisallowInterceptTouchEvent(false);
        return false;
    }
}
