package com.galbenia.samanak.activities;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;

import com.galbenia.samanak.R;

class BillIdTouchListener implements View.OnTouchListener {
	final SearchDepositBillPaymentActivity activity;
	final InputMethodManager inputMethodManager;

	BillIdTouchListener(SearchDepositBillPaymentActivity activity, InputMethodManager inputMethodManager) {
		this.activity = activity;
		this.inputMethodManager = inputMethodManager;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			((CompoundButton)activity.findViewById(R.id.bill_id)).setChecked(true);
			activity.clearFields();
			inputMethodManager.showSoftInput(activity.billIdEditText, 0);
		}
		// Returning false lets the field's own touch handling run, so it gains focus and a cursor.
		// This body acts only on the down event of a gesture.
		return false;
	}
}
