/*
 * Touching this field checks the toAccount radio button, focuses the second source-card field and
 * asks the input method to show the keyboard for it. Returning true consumes the touch, so the
 * field gets no default touch handling and its focus has to be requested here.
 */
package com.galbenia.samanak.activities;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;

import com.galbenia.samanak.R;

class SearchDepositToCardSixthFieldFocusListener implements View.OnTouchListener {
	
	final InputMethodManager inputMethodManager;
    final SearchDepositToCardFundTransferActivity s;

    SearchDepositToCardSixthFieldFocusListener(SearchDepositToCardFundTransferActivity s, InputMethodManager inputMethodManager) {
        this.s = s;
        this.inputMethodManager = inputMethodManager;
    }

    @Override
    public boolean onTouch(View v, MotionEvent mEvent) {
        ((CompoundButton) s.findViewById(R.id.toAccount)).setChecked(true);
        s.sourceCardPart2.requestFocus();
        inputMethodManager.showSoftInput(s.sourceCardPart2, 0);
        return true;
    }
}
