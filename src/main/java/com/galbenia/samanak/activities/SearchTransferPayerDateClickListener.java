/*
 * A click checks the date radio button, calls clearFields and makes dateEdit unfocusable. It then
 * opens a DatePickerDialog through the activity's support fragment manager, seeded from the
 * datePicker held since construction. The activity is both the dialog's callback and its date-set
 * listener, so the chosen date returns to the activity rather than to this listener.
 */
package com.galbenia.samanak.activities;

import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;

import com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog;
import com.galbenia.samanak.R;

class SearchTransferPayerDateClickListener implements View.OnClickListener {
	final SearchTransferPayerActivity s;
	final com.mohamadamin.persianmaterialdatetimepicker.a.b_2 datePicker;
	final InputMethodManager inputMethodManager;
	SearchTransferPayerDateClickListener(SearchTransferPayerActivity activity,
			com.mohamadamin.persianmaterialdatetimepicker.a.b_2 datePicker,
			InputMethodManager inputMethodManager) {
		s = activity;
		this.datePicker = datePicker;
		this.inputMethodManager = inputMethodManager;
	}

	@Override
	public void onClick(View v) {
        ((CompoundButton)s.findViewById(R.id.date)).setChecked(true);
        s.clearFields();
        // Once dateEdit cannot take focus, its text can no longer be typed in and has to come from
        // the date callback.
        s.dateEdit.setFocusable(false);
        FragmentManager fm = s.getSupportFragmentManager();
        // The b(), c() and e() results of datePicker are read fresh on each click and passed to
        // newInstance after the activity.
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(s, datePicker.b(), datePicker.c(), datePicker.e());
        datePickerDialog.setThemeDark(false);
        datePickerDialog.show(fm, "DatePickerDialog");
        inputMethodManager.showSoftInput(s.dateEdit, 0);
        datePickerDialog.setOnDateSetListener(s);
	}

}
