package com.galbenia.samanak.activities;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch hook on the favorites list of the sheba transfer screen; the counterpart of
 * ScrollTouchListener on the main scroll.
 */
class ListTouchListener2 implements View.OnTouchListener {

    final DepositAchFundTransfer transfer;

    ListTouchListener2(DepositAchFundTransfer transfer) {
        this.transfer = transfer;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Keeps the enclosing scroll from taking the gesture, so the list itself scrolls.
        // Returning false leaves the event to the list's own handling.
        v.getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    }
}
