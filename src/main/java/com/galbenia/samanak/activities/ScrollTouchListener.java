package com.galbenia.samanak.activities;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch hook on the main scroll of the sheba transfer screen.
 */
class ScrollTouchListener implements View.OnTouchListener {

    final DepositAchFundTransfer transfer;

    ScrollTouchListener(DepositAchFundTransfer transfer) {
        this.transfer = transfer;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Lets the list's parent intercept touches again, so the outer view can scroll.
        // Returning false leaves the event unconsumed.
        transfer.favoritesList.getParent().requestDisallowInterceptTouchEvent(false);
        return false;
    }
}
