/*
 * Touching the name field checks the name radio option, asks for the keyboard on that field and
 * then clears the activity's fields.
 */
package com.galbenia.samanak.activities;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;

import com.galbenia.samanak.R;

class FundTransferNameTouchListener implements View.OnTouchListener{
	final SearchDepositFundTransferActivity activity;
	final InputMethodManager inputMethodManager;

	FundTransferNameTouchListener(SearchDepositFundTransferActivity activity, InputMethodManager inputMethodManager) {
		this.activity = activity;
		this.inputMethodManager = inputMethodManager;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		((CompoundButton)activity.findViewById(R.id.name)).setChecked(true);
		inputMethodManager.showSoftInput(activity.nameEditText, 0);
		activity.clearFields();
		// Returning true consumes every event of the gesture, so these steps repeat on each move
		// and the field's own touch handling does not run.
		return true;
	}
}
