/*
 * Opens a date picker when the date control is clicked, after checking the date radio option and
 * clearing the activity's fields. The activity supplies the picker's starting values and receives
 * the chosen date.
 */
package com.galbenia.samanak.activities;

import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;

import com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog;
import com.galbenia.samanak.R;

class BillDateClickListener implements View.OnClickListener {
	final SearchDepositBillPaymentActivity activity;
	final com.mohamadamin.persianmaterialdatetimepicker.a.b_2 date;
	final InputMethodManager inputMethodManager;

	BillDateClickListener(SearchDepositBillPaymentActivity activity, com.mohamadamin.persianmaterialdatetimepicker.a.b_2 date, InputMethodManager inputMethodManager) {
		this.activity = activity;
		this.date = date;
		this.inputMethodManager = inputMethodManager;
	}

	@Override
	public void onClick(View v) {
		((CompoundButton)activity.findViewById(R.id.date)).setChecked(true);
		activity.clearFields();
		// From here on the date field cannot take focus from this tap.
		activity.dateEditText.setFocusable(false);
		FragmentManager fragmentManager =  activity.getSupportFragmentManager();
		// newInstance gets the activity as its date-set callback, and date.b(), date.c() and
		// date.e() in that order as its starting values.
		DatePickerDialog datePicker = DatePickerDialog.newInstance(activity, date.b(), date.c(), date.e());
		datePicker.setThemeDark(false);
		datePicker.show(fragmentManager, "DatePickerDialog");
		inputMethodManager.showSoftInput(activity.dateEditText, 0);
		// The activity is also set as the date-set listener after show, besides being passed to
		// newInstance.
		datePicker.setOnDateSetListener(activity);
	}
}
