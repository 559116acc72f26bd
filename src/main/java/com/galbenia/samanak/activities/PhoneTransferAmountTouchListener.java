/*
 * Touching the amount field checks the amount radio option, asks for the keyboard on that field
 * and then clears the activity's fields.
 */
package com.galbenia.samanak.activities;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;

import com.galbenia.samanak.R;

class PhoneTransferAmountTouchListener implements View.OnTouchListener{
	final SearchDepositPhoneTransferActivity activity;
	final InputMethodManager inputMethodManager;

	PhoneTransferAmountTouchListener(SearchDepositPhoneTransferActivity activity, InputMethodManager inputMethodManager) {
		this.activity = activity;
		this.inputMethodManager = inputMethodManager;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		((CompoundButton)activity.findViewById(R.id.amount)).setChecked(true);
		inputMethodManager.showSoftInput(activity.amountEditText, 0);
		activity.clearFields();
		// Returning true consumes every event of the gesture, so these steps repeat on each move
		// and the field's own touch handling does not run.
		return true;
	}
}
