/*
 * Touching the amount field checks the amount radio button, focuses amountEditText and shows its
 * keyboard. It then calls the activity's clearFields, so that method runs on every tap of the
 * field, after focus has already moved.
 */
package com.galbenia.samanak.activities;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;

import com.galbenia.samanak.R;

class SearchDepositToCardAmountTouchListener implements View.OnTouchListener {
	
	final InputMethodManager inputMethodManager;
    final SearchDepositToCardFundTransferActivity s;

    SearchDepositToCardAmountTouchListener(SearchDepositToCardFundTransferActivity s, InputMethodManager inputMethodManager) {
        this.s = s;
        this.inputMethodManager = inputMethodManager;
    }

    @Override
    public boolean onTouch(View v, MotionEvent mEvent) {
        ((CompoundButton)s.findViewById(R.id.amount)).setChecked(true);
		s.amountEditText.requestFocus();
		inputMethodManager.showSoftInput(s.amountEditText, 0);
        s.clearFields();
        // The touch is consumed, and focus is moved to the amount field here.
        return true;
    }

}
