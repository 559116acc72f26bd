package com.galbenia.samanak.activities;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;

import com.galbenia.samanak.R;

/**
 * Selects payer search, clears the fields and shows the keyboard for the payer input.
 */
class SearchTransferPayerPayerTouchListener implements View.OnTouchListener {
	final SearchTransferPayerActivity s;
	final InputMethodManager inputMethodManager;
	SearchTransferPayerPayerTouchListener(SearchTransferPayerActivity activity,
			InputMethodManager inputMethodManager) {
		s = activity;
		this.inputMethodManager = inputMethodManager;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		((CompoundButton)s.findViewById(R.id.payer)).setChecked(true);
        s.clearFields();
		s.payerEdit.requestFocus();
		inputMethodManager.showSoftInput(s.payerEdit, 0);
		// The touch is consumed, so focus is requested explicitly above.
		return true;
	}

}
