/*
 * Touching the company field checks the company radio button and calls the activity's clearFields.
 * Only after that does it focus companyNoEdit and ask the input method to show the keyboard, so
 * the clearing happens before the field takes focus.
 */
package com.galbenia.samanak.activities;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;

import com.galbenia.samanak.R;

class SearchTransferPayerCompanyTouchListener implements View.OnTouchListener {
	final SearchTransferPayerActivity s;
	final InputMethodManager inputMethodManager;
	SearchTransferPayerCompanyTouchListener(SearchTransferPayerActivity activity,
			InputMethodManager inputMethodManager) {
		s = activity;
		this.inputMethodManager = inputMethodManager;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		((CompoundButton)s.findViewById(R.id.company)).setChecked(true);
        s.clearFields();
		s.companyNoEdit.requestFocus();
		inputMethodManager.showSoftInput(s.companyNoEdit, 0);
		// The touch is consumed, so focus is requested explicitly above.
		return true;
	}

}
