/*
 * Touching this field checks the fromAccount radio button, asks the input method to show the
 * keyboard for the second recipient-card field, and then focuses that field. Returning true
 * consumes the touch, so the field gets no default touch handling and its focus has to be
 * requested here.
 */
package com.galbenia.samanak.activities;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;

import com.galbenia.samanak.R;

class SearchDepositPhoneSecondFieldFocusListener implements View.OnTouchListener {
	
	final InputMethodManager inputMethodManager;
    final SearchDepositPhoneTransferActivity s;

    SearchDepositPhoneSecondFieldFocusListener(SearchDepositPhoneTransferActivity s, InputMethodManager inputMethodManager) {
        this.s = s;
        this.inputMethodManager = inputMethodManager;
    }

    @Override
    public boolean onTouch(View v, MotionEvent mEvent) {
        ((CompoundButton) s.findViewById(R.id.fromAccount)).setChecked(true);
        inputMethodManager.showSoftInput(s.recipientCardPart2, 0);
        s.recipientCardPart2.requestFocus();
        return true;
    }
}
