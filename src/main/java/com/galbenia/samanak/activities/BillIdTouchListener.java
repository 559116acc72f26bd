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
		((CompoundButton)activity.findViewById(R.id.bill_id)).setChecked(true);
		activity.clearFields();
		inputMethodManager.showSoftInput(activity.billIdEditText, 0);
		// Returning true consumes the event, so the field's own touch handling never runs. This
		// body repeats for every down, move and up event of a gesture.
		return true;
	}
}
