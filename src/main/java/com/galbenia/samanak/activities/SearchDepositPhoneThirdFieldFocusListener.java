/*
 * Touching this field checks the fromAccount radio button, focuses the third recipient-card field
 * and asks the input method to show the keyboard for it. Returning true consumes the touch, so the
 * field gets no default touch handling and its focus has to be requested here.
 */
package com.galbenia.samanak.activities;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;

import com.galbenia.samanak.R;

class SearchDepositPhoneThirdFieldFocusListener implements View.OnTouchListener {
	
	final InputMethodManager inputMethodManager;
    final SearchDepositPhoneTransferActivity s;

    SearchDepositPhoneThirdFieldFocusListener(SearchDepositPhoneTransferActivity s, InputMethodManager inputMethodManager) {
        this.s = s;
        this.inputMethodManager = inputMethodManager;
    }

    @Override
    public boolean onTouch(View v, MotionEvent mEvent) {
        ((CompoundButton) s.findViewById(R.id.fromAccount)).setChecked(true);
        s.recipientCardPart3.requestFocus();
        inputMethodManager.showSoftInput(s.recipientCardPart3, 0);
        return true;

    }

}
