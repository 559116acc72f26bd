package com.galbenia.samanak.activities;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;

import com.galbenia.samanak.R;

/**
 * Touching the pay ID field selects its radio option, clears the fields and asks for the keyboard.
 * The touch is consumed, and each event of a gesture repeats this.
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
		((CompoundButton)activity.findViewById(R.id.pay_Id)).setChecked(true);
		activity.clearFields();
		inputMethodManager.showSoftInput(activity.payIdEditText, 0);
		return true;
	}
}
