package com.galbenia.samanak.activities;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;

import com.galbenia.samanak.R;

/**
 * Touching the pay ID field selects its radio option, clears the fields and asks for the keyboard.
 * This runs on the down event only, and the touch is passed on so the field takes focus.
 */
class PayIdTouchListener implements View.OnTouchListener{
	final SearchDepositBillPaymentActivity activity;
	final InputMethodManager inputMethodManager;

	PayIdTouchListener(SearchDepositBillPaymentActivity activity, InputMethodManager inputMethodManager) {
		this.activity = activity;
		this.inputMethodManager = inputMethodManager;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			((CompoundButton)activity.findViewById(R.id.pay_Id)).setChecked(true);
			activity.clearFields();
			inputMethodManager.showSoftInput(activity.payIdEditText, 0);
		}
		return false;
	}
}
