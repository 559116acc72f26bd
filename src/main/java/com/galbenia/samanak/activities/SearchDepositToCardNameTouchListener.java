package com.galbenia.samanak.activities;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;

import com.galbenia.samanak.R;

/**
 * Touching the name field checks the name radio button, focuses nameEditText and shows its
 * keyboard. It then calls the activity's clearFields, so that method runs on every tap of the
 * field, after focus has already moved.
 */
class SearchDepositToCardNameTouchListener implements View.OnTouchListener {
	
	final InputMethodManager inputMethodManager;
    final SearchDepositToCardFundTransferActivity s;

    SearchDepositToCardNameTouchListener(SearchDepositToCardFundTransferActivity s, InputMethodManager inputMethodManager) {
        this.s = s;
        this.inputMethodManager = inputMethodManager;
    }

    @Override
    public boolean onTouch(View v, MotionEvent mEvent) {
        ((CompoundButton)s.findViewById(R.id.name)).setChecked(true);
        s.nameEditText.requestFocus();
        inputMethodManager.showSoftInput(s.nameEditText, 0);
        s.clearFields();
        // The touch is consumed, and focus is moved to the name field here.
        return true;
    }

}
