/*
 * Touching the view this listener is attached to checks the toAccount radio option, moves focus to
 * sourceCardPart1 and asks for the keyboard there. The activity's fields are not cleared.
 */
package com.galbenia.samanak.activities;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;

import com.galbenia.samanak.R;

class FundTransferToAccountThirdTouchListener implements View.OnTouchListener{
    final SearchDepositFundTransferActivity activity;
    final InputMethodManager inputMethodManager;

    FundTransferToAccountThirdTouchListener(SearchDepositFundTransferActivity activity, InputMethodManager inputMethodManager) {
        this.activity = activity;
        this.inputMethodManager = inputMethodManager;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ((CompoundButton)activity.findViewById(R.id.toAccount)).setChecked(true);
        activity.sourceCardPart1.requestFocus();
        inputMethodManager.showSoftInput(activity.sourceCardPart1, 0);
        // Consuming every event keeps the view's own touch focus handling from running, so focus
        // is requested explicitly above.
        return true;
    }
}
