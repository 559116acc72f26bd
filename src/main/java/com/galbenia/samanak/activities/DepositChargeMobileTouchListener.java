/*
 * Touching the mobile field checks the mobile_number radio option, clears the activity's fields
 * and asks for the keyboard on that field.
 */
package com.galbenia.samanak.activities;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;

import com.galbenia.samanak.R;

class DepositChargeMobileTouchListener implements View.OnTouchListener {
	final SearchDepositChargeActivity activity;
	final InputMethodManager inputMethodManager;

	DepositChargeMobileTouchListener(SearchDepositChargeActivity activity, InputMethodManager inputMethodManager) {
		this.activity = activity;
		this.inputMethodManager = inputMethodManager;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		((CompoundButton)activity.findViewById(R.id.mobile_number)).setChecked(true);
		activity.clearFields();
		inputMethodManager.showSoftInput(activity.mobileEditText, 0);
		// Returning true consumes every event of the gesture, not just the down, so these steps
		// repeat on each move and the field's own touch handling does not run.
		return true;
	}
}
